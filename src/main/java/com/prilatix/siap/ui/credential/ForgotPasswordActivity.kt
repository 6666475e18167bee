/*
 * Lets a user request a password reset by customer ID. Typed text is trimmed and upper-cased, and
 * the button is enabled only while that value is non-empty. A click passes the ID to the view
 * model, whose forgotPassword LiveData drives the progress bar. On Success, a dialog opens the
 * login screen, and a Failure is handed to Util.handleApiError.
 */
package com.prilatix.siap.ui.credential

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.prilatix.siap.data.network.Resource
import com.prilatix.siap.databinding.ActivityForgotPasswordBinding
import com.prilatix.siap.ui.Util
import com.prilatix.siap.ui.login.LoginActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class ForgotPasswordActivity : Hilt_ForgotPasswordActivity() {

    private lateinit var binding : ActivityForgotPasswordBinding
    private val viewModel: ForgotPasswordViewModel by viewModels()
    private lateinit var customerId : String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The button stays disabled until a text change enables it.
        Util.visible(binding.progressbar, false)
        Util.enable(binding.btnForgotPassword, false)

        viewModel.forgotPassword.observe(this, {
            Util.visible(binding.progressbar, it is Resource.Loading)
            when(it) {
                is Resource.Success -> {
                    AlertDialog.Builder(this)
                        .setMessage("Password sudah dikirimkan melalui WA ke nomor Hp yang terdaftar.")
                        .setPositiveButton("OK"){ _, _ ->
                            Util.startNewActivity(this@ForgotPasswordActivity, LoginActivity::class.java)
                            finish()
                        }
                        .show()
                }
                is Resource.Failure -> Util.handleApiError(this@ForgotPasswordActivity, binding.btnForgotPassword, it)
                else -> {}
            }
        })

        binding.etCustomerId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // This runs on every edit, so whitespace-only input trims to empty and keeps the
                // button disabled.
                customerId = binding.etCustomerId.text.toString().trim().uppercase()
                Util.enable(binding.btnForgotPassword, customerId.isNotEmpty())
            }
        })

        binding.btnForgotPassword.setOnClickListener {
            // The ID is read again from the field because customerId is lateinit and would be
            // unassigned if the watcher had never fired.
            customerId = binding.etCustomerId.text.toString().trim().uppercase()
            viewModel.forgotPassword(customerId, "")
        }

        // This only finishes the activity; unlike the success path, it starts no new login screen.
        binding.tvLogin.setOnClickListener {
            finish()
        }
    }

}
