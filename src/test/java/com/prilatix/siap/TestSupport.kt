/*
 * Helpers that drive the app under Robolectric as a user would. They are built around waitFor,
 * which advances the paused main looper until a condition holds. Navigation is followed by reading
 * the next intent queued on the application shadow and building that activity with start, so
 * startApp and loggedInHome chain the splash or login into Home.
 */
package com.prilatix.siap

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import java.time.Duration
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stub.UtilityServer

/** Runs the paused main looper (letting the IO threads answer) until cond() holds. */
fun waitFor(what: String, timeoutMs: Long = 15_000, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!cond()) {
        if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
        // idleFor runs main-looper work that falls due within 50 ms of the looper clock. The short
        // real sleep gives background threads time to post their results before cond() is checked
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(5)
    }
}

/** The stub server SiapTestRunner started for this JVM. */
val stubServer: UtilityServer get() = System.getProperties()["siap.stub"] as UtilityServer

/**
 * setup() takes the activity through create, start, resume and visible. Without an intent, one
 * naming cls is built.
 */
fun <A : Activity> start(cls: Class<A>, intent: Intent? = null): A =
    Robolectric.buildActivity(cls, intent ?: Intent(RuntimeEnvironment.getApplication(), cls)).setup().get()

/** The next activity the app starts, built and resumed as the device would. */
fun startedActivity(): Activity {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    waitFor("an activity to be started") { app.peekNextStartedActivity() != null }
    // Taking the intent removes it from the queue, unlike the peek in the wait, so the next call
    // sees the following one.
    val intent = app.nextStartedActivity
    @Suppress("UNCHECKED_CAST")
    return start(Class.forName(intent.component!!.className) as Class<Activity>, intent)
}

/**
 * The preferencesDataStore delegate keeps its DataStore in static state, which outlives a test's application
 * (and the observers of its activities): each test gets a DataStore of its own, as a fresh install would.
 */
fun clearPreferences() {
    // If the property or its file is renamed, getDeclaredField throws NoSuchFieldException, which
    // fails every test that calls this.
    val delegate = Class.forName("com.prilatix.siap.data.local.UserPreferencesKt").getDeclaredField("dataStore\$delegate")
        .apply { isAccessible = true }.get(null)
    delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
}

/** The text of the snackbar the activity shows now, waiting for it to appear. */
fun snackbarText(activity: Activity): String {
    var text: String? = null
    waitFor("a snackbar") {
        // This is null until a snackbar is attached to the decor view. The first text found is
        // returned, even if more snackbars follow.
        text = activity.window.decorView.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
        text != null
    }
    return text!!
}

fun Activity.type(id: Int, text: String) = findViewById<android.widget.EditText>(id)!!.setText(text)

fun Activity.tap(id: Int) = findViewById<android.view.View>(id)!!.performClick()

/**
 * ShadowAlertDialog keeps reporting a dialog as the latest until another appears, so this stops a
 * second call from pressing the same dialog again.
 */
private var pressed: android.app.AlertDialog? = null

/** Presses a button of the next alert dialog the app shows. */
fun pressDialogButton(which: Int) {
    val latest = { org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() }
    waitFor("an alert dialog") { latest().let { it != null && it !== pressed && it.isShowing } }
    pressed = latest()
    pressed!!.getButton(which).performClick()
}

/** Logs in on the login screen as the user does. */
fun logIn(id: String, password: String, remember: Boolean = false): com.prilatix.siap.ui.login.LoginActivity {
    val login = start(com.prilatix.siap.ui.login.LoginActivity::class.java)
    login.type(R.id.et_username, id)
    login.type(R.id.et_password, password)
    if (remember) login.tap(R.id.check_remember_me)
    login.tap(R.id.btn_login)
    return login
}

/** Home as it opens after a good login of the customer with this id. */
fun loggedInHome(id: String): com.prilatix.siap.ui.home.HomeActivity {
    // Asks the server for the customer's current password, so the login still works after a reset
    // has changed it.
    val login = logIn(id, stubServer.password(id))
    // Home is read as the next started activity only once login is finishing. The cast fails if
    // another screen was started.
    waitFor("login done") { login.isFinishing }
    return startedActivity() as com.prilatix.siap.ui.home.HomeActivity
}

/** Taps a view of the dialog fragment shown under this tag, once it is shown. */
fun androidx.fragment.app.FragmentActivity.tapInDialog(tag: String, id: Int) {
    // The fragment can be added before its dialog exists or shows, so both are awaited. The lookup
    // after the wait casts without a check.
    waitFor("dialog $tag") { (supportFragmentManager.findFragmentByTag(tag) as? androidx.fragment.app.DialogFragment)?.dialog?.isShowing == true }
    (supportFragmentManager.findFragmentByTag(tag) as androidx.fragment.app.DialogFragment).dialog!!.findViewById<android.view.View>(id)!!.performClick()
}

/** The class name of the next activity the app starts, without starting it. */
fun nextStartedClass(): String {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    waitFor("an activity to be started") { app.peekNextStartedActivity() != null }
    // Consumes the intent but builds no activity, and returns only the simple class name.
    return app.nextStartedActivity.component!!.className.substringAfterLast('.')
}

/** The rows a RecyclerView shows, once it shows some. */
fun rows(list: androidx.recyclerview.widget.RecyclerView): List<android.view.View> {
    waitFor("rows") { list.childCount > 0 }
    return (0 until list.childCount).map { list.getChildAt(it) }
}

/**
 * first throws NoSuchElementException if no row on screen carries that label.
 */
fun com.prilatix.siap.ui.home.HomeActivity.tapMenu(name: String) = rows(findViewById(R.id.rv_menu)!!)
    .first { it.findViewById<android.widget.TextView>(R.id.tv_menu)!!.text == name }.performClick()

/** Whether Home has the customer's group, which its menu hands on to the bills and meter screens. */
fun com.prilatix.siap.ui.home.HomeActivity.groupsLoaded() = com.prilatix.siap.ui.home.HomeActivity::class.java
    .getDeclaredField("groups").apply { isAccessible = true }.get(this).let { (it as List<*>).isNotEmpty() }

/** Opens the app again from its launcher activity, the splash, and returns the Home it leads to. */
fun startApp(): com.prilatix.siap.ui.home.HomeActivity {
    val splash = start(com.prilatix.siap.ui.splash.SplashScreenActivity::class.java)
    waitFor("splash finished") { splash.isFinishing }
    // The cast fails with ClassCastException if the splash starts any screen other than Home.
    return startedActivity() as com.prilatix.siap.ui.home.HomeActivity
}
