/*
 * Checks a first launch with empty preferences: the splash leads to Home, which shows the
 * logged-out greeting and four menu entries in a fixed order, and starts no further activity.
 */
package com.prilatix.siap

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(SiapTestRunner::class)
class StartTest {
    @Before
    fun setUp() = clearPreferences()

    @Test
    fun startReachesHomeLoggedOut() {
        val home = startApp()
        assertEquals("Silahkan Login Dahulu", home.findViewById<TextView>(R.id.tv_customer_name)!!.text.toString())
        val menu = home.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_menu)!!
        // The rows exist only after layout runs on the paused main looper, which waitFor advances.
        waitFor("menu laid out") { menu.childCount == 4 }
        val names = (0 until menu.childCount).map { menu.getChildAt(it).findViewById<TextView>(R.id.tv_menu)!!.text.toString() }
        assertEquals(listOf("Tagihan", "Catat Meter Mandiri", "Berita Informasi", "Chat"), names)
        assertTrue(shadowOf(home).nextStartedActivity == null)
    }
}
