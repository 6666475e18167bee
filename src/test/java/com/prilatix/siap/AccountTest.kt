/*
 * Drives the account screens end to end under the app's Robolectric runner. The tests type into
 * fields and tap views. They then check snackbars, dialog buttons, the next started activity, the
 * stored preferences and the passwords the stub server holds. Asynchronous outcomes are checked
 * through waitFor with a condition; the rest is asserted right after the tap.
 */
package com.prilatix.siap

import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.widget.TextView
import com.prilatix.siap.data.local.UserPreferences
import com.prilatix.siap.data.local.customer.CustomerRepository
import com.prilatix.siap.ui.credential.ChangePasswordActivity
import com.prilatix.siap.ui.credential.ForgotPasswordActivity
import com.prilatix.siap.ui.home.HomeActivity
import com.prilatix.siap.ui.login.LoginActivity
import com.prilatix.siap.ui.register.RegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** Log in, remember me, register, forgot password and the first-login password change, against the stub. */
@RunWith(SiapTestRunner::class)
class AccountTest {
    /**
     * Runs before each test, so a token or remember-me flag stored by one test never decides which
     * screen the next one opens.
     */
    @Before
    fun setUp() = clearPreferences()

    /**
     * The !! fails the test at once if Home has no customer-name view.
     */
    private fun customerName(home: HomeActivity) = home.findViewById<TextView>(R.id.tv_customer_name)!!.text.toString()

    @Test
    fun logInOpensHomeAndStoresTheCustomer() {
        // The password is read from the stub, not written into the test, and remember = true is
        // what the preference check below verifies.
        val login = logIn("A0001", stubServer.password("A0001"), remember = true)
        // The login screen finishes itself once it has moved on, so isFinishing marks the end of
        // the asynchronous login.
        waitFor("login done") { login.isFinishing }
        assertEquals("Budi Santoso", customerName(startedActivity() as HomeActivity))
        assertTrue(UserPreferences(login).rememberMeSync)
        // The stored token already carries its Bearer prefix.
        assertTrue(UserPreferences(login).accessTokenSync.startsWith("Bearer "))
    }

    @Test
    fun loginButtonWaitsForBothFieldsAndAWrongPasswordShowsThe401Message() {
        val login = start(LoginActivity::class.java)
        val button = login.findViewById<android.view.View>(R.id.btn_login)!!
        // The button stays disabled until both fields hold text; the password alone is not enough.
        assertFalse(button.isEnabled)
        login.type(R.id.et_password, "salah")
        assertFalse(button.isEnabled)
        login.type(R.id.et_username, "A0001")
        login.type(R.id.et_password, "salah")
        assertTrue(button.isEnabled)
        login.tap(R.id.btn_login)
        // A wrong password shows the 401 message in a snackbar, and the login screen stays open.
        assertEquals("Username dan password tidak valid", snackbarText(login))
        assertFalse(login.isFinishing)
        val password = login.findViewById<TextView>(R.id.et_password)!!
        // The eye icon toggles the transformation: the first tap shows the text, and the second
        // brings the password mask back.
        login.tap(R.id.img_show_password)
        assertTrue(password.transformationMethod is android.text.method.HideReturnsTransformationMethod)
        login.tap(R.id.img_show_password)
        assertTrue(password.transformationMethod is android.text.method.PasswordTransformationMethod)
    }

    /** Logs in, then opens the app again: the name Home shows. */
    private fun nameAfterRestart(remember: Boolean): String {
        // remember decides whether the second start comes up logged in. startedActivity() takes
        // the Home opened by the login before startApp() builds a new one, whose name label is
        // read.
        val login = logIn("A0001", stubServer.password("A0001"), remember)
        waitFor("login done") { login.isFinishing }
        startedActivity()
        return customerName(startApp())
    }

    @Test
    fun rememberedStartLogsInAgain() = assertEquals("Budi Santoso", nameAfterRestart(remember = true))

    /**
     * Without remember-me, the restarted Home shows its logged-out prompt where the name would be.
     */
    @Test
    fun withoutRememberMeTheStartIsLoggedOut() = assertEquals("Silahkan Login Dahulu", nameAfterRestart(remember = false))

    @Test
    fun register() {
        // Captured first, so a changed password afterwards proves the registration reached the
        // stub.
        val before = stubServer.password("A0002")
        val register = start(RegisterActivity::class.java)
        register.type(R.id.et_customer_id, "X9")
        register.type(R.id.et_phone, "0812")
        register.tap(R.id.btn_register)
        // An id the stub does not know gives the not-found snackbar and no dialog.
        assertEquals("ID Pelanggan tidak ditemukan", snackbarText(register))
        // Typed in lower case and still accepted, so the id lookup ignores case.
        register.type(R.id.et_customer_id, "a0002")
        register.tap(R.id.btn_register)
        pressDialogButton(BUTTON_POSITIVE) // "Ya" on the customer shown
        pressDialogButton(BUTTON_POSITIVE) // "OK" on the success message
        assertTrue(startedActivity() is LoginActivity)
        assertNotEquals(before, stubServer.password("A0002"))
    }

    @Test
    fun forgotPassword() {
        // Saved before the request, so the assertion below shows the stub issued a new password.
        val before = stubServer.password("A0003")
        val forgot = start(ForgotPasswordActivity::class.java)
        // Lower case is accepted here too.
        forgot.type(R.id.et_customer_id, "a0003")
        forgot.tap(R.id.btn_forgot_password)
        pressDialogButton(BUTTON_POSITIVE)
        assertTrue(startedActivity() is LoginActivity)
        assertNotEquals(before, stubServer.password("A0003"))
    }

    @Test
    fun firstLoginChangesThePassword() {
        val old = stubServer.password("A0004")
        // A0004 logs in with its current password but is sent to the password change screen
        // instead of Home.
        val login = logIn("A0004", old)
        waitFor("login done") { login.isFinishing }
        val change = startedActivity() as ChangePasswordActivity
        // With a wrong old password and a matching new pair, the old password is what gets
        // rejected.
        change.type(R.id.et_old_password, "salah")
        change.type(R.id.et_new_password, "baru-$old")
        change.type(R.id.et_password, "baru-$old")
        change.tap(R.id.btn_change_password)
        assertEquals("Password lama tidak valid.", snackbarText(change))
        change.type(R.id.et_old_password, old)
        // With the old password now right but a confirmation that differs from the new one, the
        // mismatch message is expected instead.
        change.type(R.id.et_password, "lain")
        change.tap(R.id.btn_change_password)
        waitFor("second message") { snackbarText(change) == "Password baru dan ulang pasword baru tidak sesuai." }
        change.type(R.id.et_password, "baru-$old")
        change.tap(R.id.btn_change_password)
        pressDialogButton(BUTTON_POSITIVE)
        assertTrue(startedActivity() is LoginActivity)
        // After the change the stub holds the new password and the local token is empty, so the
        // user must log in again. The final login with the new password reaches Home.
        assertEquals("baru-$old", stubServer.password("A0004"))
        assertEquals("", UserPreferences(change).accessTokenSync)
        val again = logIn("A0004", "baru-$old")
        waitFor("login with the new password") { again.isFinishing }
        assertTrue(startedActivity() is HomeActivity)
    }
}
