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

/** The activity the app started last, built and resumed as the device would. */
fun startedActivity(): Activity {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        ?: error("no activity was started")
    @Suppress("UNCHECKED_CAST")
    return start(Class.forName(intent.component!!.className) as Class<Activity>, intent)
}

/** The DataStore of UserPreferences outlives a test's application: each test starts with none. */
fun clearPreferences() = runBlocking { com.prilatix.siap.data.local.UserPreferences(RuntimeEnvironment.getApplication()).clear() }
