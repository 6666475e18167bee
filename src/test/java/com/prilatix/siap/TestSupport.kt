package com.prilatix.siap

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stub.UtilityServer

/** Runs the paused main looper (letting the IO threads answer) until cond() holds. */
fun waitFor(what: String, timeoutMs: Long = 15_000, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!cond()) {
        if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(5)
    }
}

/** The stub server SiapTestRunner started for this JVM. */
val stubServer: UtilityServer get() = System.getProperties()["siap.stub"] as UtilityServer

fun <A : Activity> start(cls: Class<A>, intent: Intent? = null): A =
    Robolectric.buildActivity(cls, intent ?: Intent(RuntimeEnvironment.getApplication(), cls)).setup().get()

/** The next activity the app starts, built and resumed as the device would. */
fun startedActivity(): Activity {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    waitFor("an activity to be started") { app.peekNextStartedActivity() != null }
    val intent = app.nextStartedActivity
    @Suppress("UNCHECKED_CAST")
    return start(Class.forName(intent.component!!.className) as Class<Activity>, intent)
}

/** The DataStore of UserPreferences outlives a test's application: each test starts with none. */
fun clearPreferences() = runBlocking { com.prilatix.siap.data.local.UserPreferences(RuntimeEnvironment.getApplication()).clear() }

/** The text of the snackbar the activity shows now, waiting for it to appear. */
fun snackbarText(activity: Activity): String {
    var text: String? = null
    waitFor("a snackbar") {
        text = activity.window.decorView.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
        text != null
    }
    return text!!
}

fun Activity.type(id: Int, text: String) = findViewById<android.widget.EditText>(id)!!.setText(text)

fun Activity.tap(id: Int) = findViewById<android.view.View>(id)!!.performClick()

private var pressed: android.app.AlertDialog? = null

/** Presses a button of the next alert dialog the app shows. */
fun pressDialogButton(which: Int) {
    val latest = { org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() }
    waitFor("an alert dialog") { latest().let { it != null && it !== pressed && it.isShowing } }
    pressed = latest()
    pressed!!.getButton(which).performClick()
}
