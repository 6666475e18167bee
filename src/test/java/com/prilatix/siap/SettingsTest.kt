/*
 * Covers the profile and settings screens against the stub: showing the customer, changing the
 * password, app info and logout. settings logs in with remember on, waits for the login screen to
 * finish and opens Settings from the home menu. dialogView waits until a DialogFragment with the
 * given tag is showing, then returns its window's decor so the test can reach the views inside the
 * dialog.
 */
package com.prilatix.siap

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.prilatix.siap.data.local.UserPreferences
import com.prilatix.siap.ui.home.HomeActivity
import com.prilatix.siap.ui.profile.ProfileActivity
import com.prilatix.siap.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** Profile and settings: change password, app info, logout, against the stub. */
@RunWith(SiapTestRunner::class)
class SettingsTest {
    @Before
    fun setUp() = clearPreferences()

    private fun settings(): SettingActivity {
        val login = logIn("A0001", stubServer.password("A0001"), remember = true)
        waitFor("login done") { login.isFinishing }
        (startedActivity() as HomeActivity).tapMenu("Pengaturan")
        return startedActivity() as SettingActivity
    }

    private fun SettingActivity.dialogView(tag: String): android.view.View {
        // Polled because the fragment transaction that shows the dialog may commit later.
        waitFor("dialog $tag") { (supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true }
        return (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.window!!.decorView
    }

    @Test
    fun profileShowsTheCustomer() {
        loggedInHome("A0001").tapMenu("Profil")
        val profile = startedActivity() as ProfileActivity
        val text = { id: Int -> profile.findViewById<TextView>(id)!!.text.toString() }
        // Each customer field is read by id and compared in the order listed.
        assertEquals(listOf("Budi Santoso", "A0001", "081234560001", "budi@contoh.id", "Jl. Merdeka No. 12", "Wilayah Kota"),
            listOf(R.id.tv_customer_name, R.id.tv_customer_id, R.id.tv_phone, R.id.tv_email, R.id.tv_address, R.id.tv_region_name).map(text))
    }

    @Test
    fun changePasswordFromSettings() {
        val old = stubServer.password("A0001")
        val settings = settings()
        settings.tap(R.id.menu_change_password)
        val dialog = settings.dialogView("DialogChangePassword")
        val field = { id: Int -> dialog.findViewById<TextView>(id)!! }
        val process = dialog.findViewById<android.view.View>(R.id.btn_process)!!
        field(R.id.et_old_password).text = "salah"
        // The button stays disabled with only the old password filled. Entering the new password
        // enables it, even with the retype field still empty.
        assertFalse(process.isEnabled)
        field(R.id.et_new_password).text = "baru-$old"
        assertTrue(process.isEnabled)
        field(R.id.et_retype_new_password).text = "baru-$old"
        process.performClick()
        // The snackbar appears inside the dialog, so it is looked up from the dialog's decor.
        val snackbar = { dialog.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        // The stub rejects the wrong old password.
        waitFor("wrong old password") { snackbar() == "Password lama tidak valid." }
        field(R.id.et_old_password).text = old
        field(R.id.et_retype_new_password).text = "lain"
        process.performClick()
        // With the right old password, a retype that does not match is refused.
        waitFor("retype differs") { snackbar() == "Password baru dan ulang pasword baru tidak sesuai." }
        field(R.id.et_retype_new_password).text = "baru-$old"
        process.performClick()
        // Success shows a one-button dialog. Confirming it leads to login, the stub holds the new
        // password, and the stored access token is emptied.
        settings.dialogView("DialogOneButton").findViewById<android.view.View>(R.id.btn_submit)!!.performClick()
        assertEquals("LoginActivity", nextStartedClass())
        assertEquals("baru-$old", stubServer.password("A0001"))
        assertEquals("", UserPreferences(settings).accessTokenSync)
    }

    @Test
    fun appInfoThenLogoutAndTheNextStartIsLoggedOut() {
        val settings = settings()
        settings.tap(R.id.menu_info)
        // The title joins the app name with its version and the footer, separated by a newline.
        assertEquals("SIAP PDAM 1.0\nPDAM Kota Salatiga - 2024",
            settings.dialogView("DialogOneButton").findViewById<TextView>(R.id.tv_title)!!.text)
        settings.tap(R.id.menu_logout)
        settings.tapInDialog("DialogYesNo", R.id.btn_submit)
        assertEquals("LoginActivity", nextStartedClass())
        // Preferences are cleared asynchronously, so the remember-me flag is polled until it turns
        // off.
        waitFor("preferences cleared") { !UserPreferences(settings).rememberMeSync }
        // A fresh app start then shows the logged-out prompt in the customer name field.
        assertEquals("Silahkan Login Dahulu", startApp().findViewById<TextView>(R.id.tv_customer_name)!!.text)
    }
}
