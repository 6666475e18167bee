/*
 * Shows the splash screen for 2.5 seconds, then opens HomeActivity by one of two routes chosen by
 * the remember-me flag. When the flag is true, the stored customer is loaded and its saved
 * credentials are sent to login. The login result observer then forwards that customer to
 * HomeActivity. When the flag is false, HomeActivity opens without a login. The customer is
 * assigned before login is called, because the success branch reads it.
 */
package com.prilatix.siap.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.prilatix.siap.data.local.customer.Customer
import com.prilatix.siap.data.network.Resource
import com.prilatix.siap.databinding.ActivitySplashScreenBinding
import com.prilatix.siap.ui.Util
import com.prilatix.siap.ui.home.HomeActivity
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class SplashScreenActivity : Hilt_SplashScreenActivity() {

    private lateinit var binding: ActivitySplashScreenBinding
    val viewModel by viewModels<SplashScreenViewModel>()
    lateinit var customer: Customer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Loading falls into the empty branch, so only a finished login leaves this screen.
        viewModel.loginResponse.observe(this) {
            when (it) {
                is Resource.Success -> {
                    val intent = Intent(this, HomeActivity::class.java)
                    intent.putExtra("customer", customer as Serializable)
                    startActivity(intent)
                    finish()
                }

                is Resource.Failure -> {
                    // A failed login still opens HomeActivity after the error is shown, but
                    // without the customer extra.
                    Util.handleApiError(this, binding.imageView, it)
                    Util.startNewActivity(this, HomeActivity::class.java)
                    finish()
                }

                else -> {}
            }
        }

        viewModel.checkRememberMe().observe(this) {
            if (it) {
                customer = viewModel.getCustomer()
                lifecycleScope.launch {
                    // The 2500 ms delay keeps the splash visible before the request starts. The
                    // coroutine belongs to lifecycleScope, so it is cancelled if the activity is
                    // destroyed first.
                    delay(2500)
                    viewModel.login(customer.username, customer.password)
                }
            } else {
                lifecycleScope.launch {
                    delay(2500)
                    Util.startNewActivity(this@SplashScreenActivity, HomeActivity::class.java)
                    finish()
                }
            }
        }
    }
}
