/*
 * Registration screen that looks up a customer by ID and then registers that customer with a phone
 * number. The register button is enabled only when both fields have text after trimming. Tapping
 * it sends the ID to `viewModel.checkCustomer`. A successful lookup shows the customer's details
 * for confirmation, and confirming calls `viewModel.register`. A successful registration opens
 * `LoginActivity` and closes this screen. The `customerId` and `phone` fields are shared state:
 * the text watchers and the click handler write them, and the confirmation dialog reads them.
 */
package com.prilatix.siap.ui.register

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.prilatix.siap.data.network.Resource
import com.prilatix.siap.databinding.ActivityRegisterBinding
import com.prilatix.siap.ui.Util
import com.prilatix.siap.ui.login.LoginActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class RegisterActivity: Hilt_RegisterActivity() {

    private lateinit var binding: ActivityRegisterBinding
    private val viewModel: RegisterViewModel by viewModels()
    /**
     * Accessing these before the first write would throw, so the click handler sets both before
     * any lookup can succeed.
     */
    private lateinit var customerId: String
    private lateinit var phone: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Starts with the progress bar hidden and the button disabled, because both inputs are
        // empty at launch.
        Util.visible(binding.progressbar, false)
        Util.enable(binding.btnRegister, false)

        // The progress bar is visible only during Loading; Success and Failure both hide it.
        viewModel.checkCustomer.observe(this, { checkCustomer ->
            Util.visible(binding.progressbar, checkCustomer is Resource.Loading)
            when(checkCustomer) {
                is Resource.Success -> {
                    val customer = checkCustomer.value
                    val message = "ID Pelanggan : ${customer.id}\n" +
                            "Atas Nama : ${customer.name}\n" +
                            "Alamat : ${customer.address}\n" +
                            "Apakah data pelanggan yang dimaksud sudah sesuai ?"
                    val dialog = AlertDialog.Builder(this)
                        .setMessage(message)
                        .setCancelable(false)
                    with(dialog) {
                        // Registers with the `customerId` and `phone` values as last written,
                        // passing an empty string as the third argument.
                        setPositiveButton("Ya") { _, _ ->
                            viewModel.register(customerId, phone, "")
                        }
                        setNegativeButton("Tidak") { neg, _ ->
                            neg.dismiss()
                        }
                        create().show()
                    }
                }
                is Resource.Failure -> {
                    // Failure handling is delegated to `Util.handleApiError` along with the
                    // register button.
                    Util.handleApiError(this, binding.btnRegister, checkCustomer)
                }
                else -> {}
            }
        })

        viewModel.registerResponse.observe(this, { register ->
            Util.visible(binding.progressbar, register is Resource.Loading)
            when(register) {
                is Resource.Success -> {
                    val message = "Proses daftar berhasil dilakukan. Password sudah dikirim melalui WA ke no hp yang sudah didaftarkan."
                    // Unlike the confirmation dialog, this one keeps the default cancelable
                    // behaviour, so dismissing it without tapping OK leaves the user on this
                    // screen.
                    val dialog = AlertDialog.Builder(this).setMessage(message)
                    with(dialog) {
                        setPositiveButton("OK") { _, _ ->
                            Util.startNewActivity(this@RegisterActivity, LoginActivity::class.java)
                            // Finishing removes this screen, so it does not stay under
                            // `LoginActivity`.
                            finish()
                        }
                        show()
                    }
                }
                is Resource.Failure -> {
                    Util.handleApiError(this, binding.btnRegister, register)
                }
                else -> {}
            }
        })

        binding.etCustomerId.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Both fields are normalised the same way, for example " ab12 " becomes "AB12". An
                // input of only spaces trims to empty, which keeps the button disabled.
                customerId = binding.etCustomerId.text.toString().trim().uppercase()
                phone = binding.etPhone.text.toString().trim()
                Util.enable(binding.btnRegister, customerId.isNotEmpty() && phone.isNotEmpty())
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Mirrors the ID watcher, since a change to either field can flip whether both are
        // non-empty.
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                customerId = binding.etCustomerId.text.toString().trim().uppercase()
                phone = binding.etPhone.text.toString().trim()
                Util.enable(binding.btnRegister, customerId.isNotEmpty() && phone.isNotEmpty())
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.btnRegister.setOnClickListener {
            // Re-reads both inputs so the lookup and the later register call use the current
            // normalised text.
            customerId = binding.etCustomerId.text.toString().trim().uppercase()
            phone = binding.etPhone.text.toString().trim()
            viewModel.checkCustomer(customerId)
        }

        binding.tvLogin.setOnClickListener {
            // Closes this screen and returns to the previous one, instead of starting a new
            // `LoginActivity`.
            finish()
        }
    }

}
