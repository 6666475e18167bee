/*
 * Settings screen whose menu rows open dialogs: changing the password for the customer passed in
 * the intent, showing the app name and version, and confirming logout, which clears stored data
 * through SettingViewModel and returns to the login screen.
 */
package com.prilatix.siap.ui.setting

import android.os.Bundle
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.prilatix.siap.R
import com.prilatix.siap.data.local.customer.Customer
import com.prilatix.siap.databinding.ActivitySettingBinding
import com.prilatix.siap.ui.Util
import com.prilatix.siap.ui.dialog.DialogChangePassword
import com.prilatix.siap.ui.dialog.DialogOneButton
import com.prilatix.siap.ui.dialog.DialogYesNo
import com.prilatix.siap.ui.login.LoginActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class SettingActivity : Hilt_SettingActivity() {
    private lateinit var binding : ActivitySettingBinding
    private val viewModel by viewModels<SettingViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Requires the launching intent to carry a Customer under "customer"; if it is absent, the
        // non-null cast throws while the screen is created.
        val customer = intent.getSerializableExtra("customer") as Customer
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->  }
        binding.menuChangePassword.setOnClickListener {
            val dialogChangePassword = DialogChangePassword()
            val bundle = Bundle()
            // Passes the same customer to the dialog through its arguments bundle, under the same
            // key.
            bundle.putSerializable("customer", customer)
            dialogChangePassword.arguments = bundle
            dialogChangePassword.show(supportFragmentManager, "DialogChangePassword")
        }

        binding.menuInfo.setOnClickListener {
            DialogOneButton("Informasi", "${resources.getString(R.string.app_name)} ${resources.getString(R.string.version)}\nPDAM Kota Salatiga - 2024", "OK"){

            }.apply {
                show(supportFragmentManager, "DialogOneButton")
            }
        }

        binding.menuLogout.setOnClickListener {
            DialogYesNo("Konfirmasi", "Apakah anda yakin ingin keluar?", "Ya", "Tidak", {
                // Logout starts in the ViewModel, then LoginActivity is launched and this screen
                // is finished, so Back does not return to settings.
                viewModel.logout()
                Util.startNewActivity(this, LoginActivity::class.java)
                finish()
            }) {}.apply {
                show(supportFragmentManager, "DialogYesNo")
            }
        }

        binding.btnBack.setOnClickListener {
            // Closes the screen without setting any result.
            finish()
        }
    }

}
