/*
 * Lets the customer change their password inside a dialog. The customer arrives as a serialized
 * argument under "customer". Two text watchers enable the process button only while both trimmed
 * password fields are non-empty. A click checks the old password against the customer and the new
 * one against its retype, then calls the view model. The view model's changePassword result drives
 * the progress bar; on success the customer copy is updated and saved, the session is logged out
 * and a one-button dialog leads back to login.
 */
package com.prilatix.siap.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.prilatix.siap.data.local.customer.Customer
import com.prilatix.siap.data.network.Resource
import com.prilatix.siap.databinding.DialogChangePasswordBinding
import com.prilatix.siap.ui.Util.enable
import com.prilatix.siap.ui.Util.handleApiError
import com.prilatix.siap.ui.Util.snackbar
import com.prilatix.siap.ui.Util.startNewActivity
import com.prilatix.siap.ui.Util.visible
import com.prilatix.siap.ui.credential.ChangePasswordViewModel
import com.prilatix.siap.ui.login.LoginActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseDialog::class)
class DialogChangePassword : Hilt_DialogChangePassword() {

    private val viewModel: ChangePasswordViewModel by viewModels()

    private lateinit var binding: DialogChangePasswordBinding
    private lateinit var customer: Customer
    /**
     * Assigned by the watchers and the click handler; changePassword is only called after the
     * click assigns newPassword, so it is set before a Success is handled.
     */
    private lateinit var oldPassword: String
    private lateinit var newPassword: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogChangePasswordBinding.inflate(inflater, container, false)

        // The cast is non-nullable, so a missing or wrong "customer" argument throws here.
        customer = arguments?.getSerializable("customer") as Customer

        visible(binding.progressbar, false)
        // Both fields are empty when the view is created, so the button starts disabled until a
        // watcher enables it.
        enable(binding.btnProcess, false)

        viewModel.changePassword.observe(this) {
            visible(binding.progressbar, it is Resource.Loading)
            when (it) {
                is Resource.Success -> {
                    // The saved customer takes the new password so later old-password checks
                    // compare against it.
                    customer.password = newPassword
                    viewModel.updateCustomer(customer)
                    successChangePassword()
                }
                is Resource.Failure -> handleApiError(requireActivity(), binding.root, it)
                else -> {}
            }
        }

        binding.etOldPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                oldPassword = binding.etOldPassword.text.toString().trim()
                newPassword = binding.etNewPassword.text.toString().trim()
                // Blank input counts as empty after trimming, so "  " in either field keeps the
                // button disabled.
                val enable = !(oldPassword.isEmpty() || newPassword.isEmpty() || s.toString().isEmpty())
                enable(binding.btnProcess, enable)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Same rule as the old-password watcher, so editing either field re-evaluates the button;
        // the retype field has no watcher and does not affect enabling.
        binding.etNewPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                oldPassword = binding.etOldPassword.text.toString().trim()
                newPassword = binding.etNewPassword.text.toString().trim()
                val enable = !(oldPassword.isEmpty() || newPassword.isEmpty() || s.toString().isEmpty())
                enable(binding.btnProcess, enable)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.btnProcess.setOnClickListener {
            oldPassword = binding.etOldPassword.text.toString().trim()
            newPassword = binding.etNewPassword.text.toString().trim()
            val newPassword2 = binding.etRetypeNewPassword.text.toString().trim()
            when {
                // The old password is checked first, against the customer's held password, and a
                // mismatch shows a snackbar without calling the view model.
                oldPassword != customer.password -> snackbar(binding.root, "Password lama tidak valid.")
                newPassword != newPassword2 -> snackbar(
                    binding.root,
                    "Password baru dan ulang pasword baru tidak sesuai."
                )
                else -> viewModel.changePassword(oldPassword, newPassword)
            }
        }

        return binding.root
    }

    private fun successChangePassword() {
        // Logout is requested before the confirmation appears; its OK action then opens
        // LoginActivity via startNewActivity.
        viewModel.logout()
        DialogOneButton(
            "Ganti Password Berhasil",
            "Proses ganti password berhasil dilakukan. Silahkan login kembali menggunakan password anda yang baru.",
            "OK",
        ) {
            startNewActivity(requireActivity(), LoginActivity::class.java)
        }.show(requireActivity().supportFragmentManager, "DialogOneButton")
    }

}
