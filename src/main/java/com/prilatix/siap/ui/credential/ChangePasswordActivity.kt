/*
 * Lets a customer replace their password. Text watchers on the old, new and confirm fields enable
 * the submit button only when all three hold text. The button checks the old password against the
 * customer passed in the intent and checks that new and confirm match, then asks the view model to
 * change it. The view model's changePassword LiveData drives a progress bar; on success the stored
 * customer is updated, the session is logged out and a dialog returns the user to login. The
 * intent must carry a serializable customer under the "customer" key, because onCreate casts it
 * directly.
 */
package com.prilatix.siap.ui.credential

import android.app.AlertDialog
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
import com.prilatix.siap.databinding.ActivityChangePasswordBinding
import com.prilatix.siap.ui.Util
import com.prilatix.siap.ui.login.LoginActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class ChangePasswordActivity : Hilt_ChangePasswordActivity() {

    private val viewModel: ChangePasswordViewModel by viewModels()
    private lateinit var binding: ActivityChangePasswordBinding

    /**
     * Source of the stored password that the old-password check compares against, and the object
     * persisted with the new password after a successful change.
     */
    private lateinit var customer: Customer
    /**
     * Holds the latest trimmed field value, rewritten by every watcher and by the click handler.
     */
    private lateinit var oldPassword: String
    private lateinit var newPassword: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // get customer data from the intent
        customer = intent.getSerializableExtra("customer") as Customer

        //---------- Handle Response

        Util.visible(binding.progressbar, false)
        // The button starts disabled, and only the text watchers below turn it back on.
        Util.enable(binding.btnChangePassword, false)

        // The progress bar shows only while the state is Loading, so both success and failure hide
        // it again.
        viewModel.changePassword.observe(this) {
            Util.visible(binding.progressbar, it is Resource.Loading)
            when (it) {
                is Resource.Success -> {
                    // newPassword was assigned by the click handler just before it called
                    // changePassword. The customer copy takes that value so updateCustomer stores
                    // it.
                    customer.password = newPassword
                    viewModel.updateCustomer(customer)
                    successChangePassword()
                }
                is Resource.Failure -> {
                    // This branch leaves the button state unchanged, so the user can correct the
                    // fields and submit again.
                    Util.handleApiError(this, binding.btnChangePassword, it)
                }
                else -> {
                }
            }
        }

        //---------- Handle UI

        binding.etPassword.addTextChangedListener (object: TextWatcher {

            // Fires for the confirm field. Old and new are trimmed before the emptiness test, so
            // an old field of only spaces still keeps the button disabled.
            override fun afterTextChanged(s: Editable?) {
                oldPassword = binding.etOldPassword.text.toString().trim()
                newPassword = binding.etNewPassword.text.toString().trim()
                val confirmNewPassword = s.toString()

                Util.enable(binding.btnChangePassword, oldPassword.isNotEmpty() && newPassword.isNotEmpty() && confirmNewPassword.isNotEmpty())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

        })

        // One watcher serves both the old and new fields and reads the confirm field directly, so
        // an edit to any of the three fields reruns the same three-way check.
        val passwordWatcher = object: TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                oldPassword = binding.etOldPassword.text.toString().trim()
                newPassword = binding.etNewPassword.text.toString().trim()
                val confirmNewPassword = binding.etPassword.text.toString()

                Util.enable(binding.btnChangePassword, oldPassword.isNotEmpty() && newPassword.isNotEmpty() && confirmNewPassword.isNotEmpty())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

        }
        binding.etNewPassword.addTextChangedListener(passwordWatcher)
        binding.etOldPassword.addTextChangedListener(passwordWatcher)

        binding.btnChangePassword.setOnClickListener {

            oldPassword = binding.etOldPassword.text.toString().trim()
            newPassword = binding.etNewPassword.text.toString().trim()
            val confirmNewPassword = binding.etPassword.text.toString().trim()

            // Checked locally before any request. For example, a stored "abc" matches a typed "
            // abc " after trimming. Only when this check and the match check both pass is
            // changePassword called; each failure shows its own snackbar instead.
            if (oldPassword != customer.password) {
                Util.snackbar(binding.btnChangePassword, "Password lama tidak valid.")
            } else if (newPassword != confirmNewPassword) {
                Util.snackbar(binding.btnChangePassword, "Password baru dan ulang pasword baru tidak sesuai.")
            } else {
                viewModel.changePassword(oldPassword, newPassword)
            }

        }

        binding.imgShowOldPassword.setOnClickListener {
            // Compares by identity against the shared PasswordTransformationMethod instance. A
            // masked field switches to plain text with the open-eye icon; any other state goes
            // back to masking. The new and confirm fields repeat this pattern.
            if (binding.etOldPassword.transformationMethod == PasswordTransformationMethod.getInstance()) {
                binding.imgShowOldPassword.setImageResource(R.drawable.ic_show_eye)
                binding.etOldPassword.transformationMethod = HideReturnsTransformationMethod.getInstance();
            } else {
                binding.imgShowOldPassword.setImageResource(R.drawable.ic_hide_eye)
                binding.etOldPassword.transformationMethod = PasswordTransformationMethod.getInstance();
            }
        }

        binding.imgShowNewPassword.setOnClickListener {
            if (binding.etNewPassword.transformationMethod == PasswordTransformationMethod.getInstance()) {
                binding.imgShowNewPassword.setImageResource(R.drawable.ic_show_eye)
                binding.etNewPassword.transformationMethod = HideReturnsTransformationMethod.getInstance();
            } else {
                binding.imgShowNewPassword.setImageResource(R.drawable.ic_hide_eye)
                binding.etNewPassword.transformationMethod = PasswordTransformationMethod.getInstance();
            }
        }

        binding.imgShowPassword.setOnClickListener {
            if (binding.etPassword.transformationMethod == PasswordTransformationMethod.getInstance()) {
                binding.imgShowPassword.setImageResource(R.drawable.ic_show_eye)
                binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance();
            } else {
                binding.imgShowPassword.setImageResource(R.drawable.ic_hide_eye)
                binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance();
            }
        }

    }

    /**
     * Logs out before showing the dialog. The user stays on this screen until they press OK.
     */
    private fun successChangePassword() {

        viewModel.logout()

        AlertDialog.Builder(this)
            .setMessage(
                "Proses ganti password berhasil dilakukan. "
                    + "Silahkan login kembali menggunakan password anda yang baru."
            )
            .setPositiveButton("OK") { _, _ ->
                Util.startNewActivity(this, LoginActivity::class.java)
                // Closes this screen so it is not left on the back stack under the login screen.
                finish()
            }
            .show()

    }

}
