/*
 * Signs a customer in. The button stays disabled until both fields have text, and a click records
 * the trimmed credentials and asks LoginViewModel to log in. The observed loginResponse drives the
 * rest: a success builds and saves a Customer, opens either the change-password or the home
 * screen, and closes this one, while failures go to handleApiError.
 */
package com.prilatix.siap.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.prilatix.siap.R
import com.prilatix.siap.data.local.customer.Customer
import com.prilatix.siap.data.network.Resource
import com.prilatix.siap.databinding.ActivityLoginBinding
import com.prilatix.siap.ui.Util.enable
import com.prilatix.siap.ui.Util.handleApiError
import com.prilatix.siap.ui.Util.visible
import com.prilatix.siap.ui.credential.ChangePasswordActivity
import com.prilatix.siap.ui.credential.ForgotPasswordActivity
import com.prilatix.siap.ui.home.HomeActivity
import com.prilatix.siap.ui.register.RegisterActivity
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable

@AndroidEntryPoint(AppCompatActivity::class)
class LoginActivity : Hilt_LoginActivity() {
    private lateinit var binding: ActivityLoginBinding
    private val viewModel: LoginViewModel by viewModels()
    /**
     * Assigned only in the login click handler and read when a Success arrives, so the stored
     * credentials are the ones the user actually submitted.
     */
    private lateinit var username: String
    private lateinit var password: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        visible(binding.progressbar, false)
        enable(binding.btnLogin, false)

        viewModel.loginResponse.observe(this, {
            // Shown only while the state is Loading, so any Success or Failure hides it again.
            visible(binding.progressbar, it is Resource.Loading)
            when (it) {
                is Resource.Success -> {
                    // The remember-me choice is saved only after a successful login.
                    viewModel.saveRememberMe(binding.checkRememberMe.isChecked)
                    // Profile fields come from the response, each converted with toString.
                    // Username and password are the trimmed values captured on click.
                    val customer = Customer(
                        id = it.value.id.toString(),
                        controlNumber = it.value.controlNumber.toString(),
                        name = it.value.name.toString(),
                        address = it.value.address.toString(),
                        phone = it.value.phone.toString(),
                        email = it.value.email.toString(),
                        type = it.value.type.toString(),
                        regionCode = it.value.regionCode.toString(),
                        regionName = it.value.regionName.toString(),
                        username = username,
                        password = password,
                    )
                    viewModel.saveCustomer(customer)

                    // A first login forces a password change before the home screen, and both
                    // paths hand over the same saved Customer.
                    if (it.value.firstLogin) {
                        changePassword(customer)
                    } else {
                        successLogin(customer)
                    }
                }
                is Resource.Failure -> handleApiError(this, binding.btnLogin, it)
                else -> {}
            }
        })

        // Both fields re-check the button, so it follows whichever one the user fills in last.
        val loginWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Only the username is trimmed here, so a username of only spaces keeps the button
                // disabled. The password is checked as typed.
                val username = binding.etUsername.text.toString().trim()
                enable(binding.btnLogin, username.isNotEmpty() && binding.etPassword.text.toString().isNotEmpty())
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        binding.etPassword.addTextChangedListener(loginWatcher)
        binding.etUsername.addTextChangedListener(loginWatcher)

        binding.btnLogin.setOnClickListener {
            username = binding.etUsername.text.toString().trim()
            password = binding.etPassword.text.toString().trim()
            viewModel.login(username, password)
        }
        binding.btnRegister.setOnClickListener {
            val intent = Intent(this, RegisterActivity::class.java)
            startActivity(intent)
        }

        binding.tvForgotPassword.setOnClickListener {
            val intent = Intent(this, ForgotPasswordActivity::class.java)
            startActivity(intent)
        }

        binding.imgShowPassword.setOnClickListener {
            // Compares against the shared PasswordTransformationMethod instance. If the text is
            // masked, it is shown with the open-eye icon; otherwise it is masked again.
            if (binding.etPassword.transformationMethod.equals(PasswordTransformationMethod.getInstance())) {
                binding.imgShowPassword.setImageResource(R.drawable.ic_show_eye)
                binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.imgShowPassword.setImageResource(R.drawable.ic_hide_eye)
                binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }
    }

    private fun changePassword(customer: Customer) {
        val intent = Intent(this, ChangePasswordActivity::class.java)
        // The cast selects the Serializable overload of putExtra, and the object is stored under
        // the key customer.
        intent.putExtra("customer", customer as Serializable)
        startActivity(intent)
        // Finishing removes the login screen from the back stack.
        finish()
    }

    private fun successLogin(customer: Customer) {
        val intent = Intent(this, HomeActivity::class.java)
        intent.putExtra("customer", customer as Serializable)
        startActivity(intent)
        finish()
    }
}
