/*
 * Checks the home screen against the stub server. It covers the logged-out and logged-in states,
 * the invoice summary and its show/hide panel, the headline pager, the menu's target screens, the
 * WhatsApp chat entry and money formatting. Every test starts from cleared preferences. Values
 * loaded from the server are polled with waitFor, while taps that only start an activity are
 * checked through the next started intent or its class.
 */
package com.prilatix.siap

import android.content.Intent
import android.content.pm.PackageInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.prilatix.siap.data.network.customer.CustomerResponseDto
import com.prilatix.siap.ui.Util
import com.prilatix.siap.ui.home.HomeActivity
import me.relex.circleindicator.CircleIndicator3
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(SiapTestRunner::class)
class HomeTest {
    @Before
    fun setUp() = clearPreferences()

    /**
     * !! fails the test at once when the view is missing, rather than comparing against null.
     */
    private fun HomeActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun HomeActivity.menu() = rows(findViewById(R.id.rv_menu)!!)

    @Test
    fun loggedOutMeterReadingAsksToLogIn() {
        val home = start(HomeActivity::class.java)
        // Logged out, this entry first asks through a yes/no dialog. Confirming it leads to the
        // login screen.
        home.tapMenu("Catat Meter Mandiri")
        home.tapInDialog("DialogYesNo", R.id.btn_submit)
        assertEquals("LoginActivity", nextStartedClass())
    }

    @Test
    fun loggedInHomeShowsSummaryMenuAndHeadlines() {
        val home = loggedInHome("A0001")
        assertEquals("Budi Santoso", home.text(R.id.tv_customer_name))
        assertEquals("Selamat datang", home.text(R.id.tv_welcome))
        // The summary arrives asynchronously, so it is polled. The month count is read only after
        // the total matches, so both come from the same response.
        waitFor("summary") { home.text(R.id.tv_total_invoice) == "Rp 215.000" }
        assertEquals("2 bulan", home.text(R.id.tv_total_month))
        // FirebaseMessaging yields no token here; the update it would send reaches the stub
        androidx.lifecycle.ViewModelProvider(home)[com.prilatix.siap.ui.home.HomeViewModel::class.java].updateFirebaseToken("fcm-1", "1.0")
        // Polls the stub until the token sent by the call above has been stored.
        waitFor("token stored") { stubServer.firebaseToken("A0001") == "fcm-1" }

        val panel = home.findViewById<android.view.View>(R.id.panel_invoice)!!
        // The first tap opens the panel and flips the label to "hide". The second tap closes it
        // again and sets "show".
        home.tap(R.id.tv_show_hide)
        assertTrue(panel.isShown)
        assertEquals("hide", home.text(R.id.tv_show_hide))
        home.tap(R.id.tv_show_hide)
        assertTrue(!panel.isShown && home.text(R.id.tv_show_hide) == "show")
        home.tap(R.id.tv_detail_invoice)
        val invoice = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The invoice screen receives the logged-in customer as a serializable extra.
        assertEquals("A0001", (invoice.getSerializableExtra("customer") as CustomerResponseDto).id)

        val pager = home.findViewById<ViewPager2>(R.id.view_pager)!!
        waitFor("headlines") { pager.adapter?.itemCount == 4 }
        // The indicator draws one child per page, so four headlines give four children.
        assertEquals(4, home.findViewById<CircleIndicator3>(R.id.circle_indicator)!!.childCount)

        assertEquals(listOf("Tagihan", "Catat Meter Mandiri", "Berita Informasi", "Profil", "Pengaturan", "Chat"),
            home.menu().map { it.findViewById<TextView>(R.id.tv_menu)!!.text.toString() })
        // Menu taps are checked only after groupsLoaded reports true.
        waitFor("group loaded") { home.groupsLoaded() }
        for ((name, screen) in listOf("Tagihan" to "CustomerActivity", "Catat Meter Mandiri" to "CustomerCaterActivity",
                "Berita Informasi" to "InfoActivity", "Profil" to "ProfileActivity", "Pengaturan" to "SettingActivity")) {
            home.tapMenu(name)
            // The menu name is the failure message, so a failure says which entry went to the
            // wrong screen.
            assertEquals(name, screen, nextStartedClass())
        }
    }

    @Test
    fun aHeadlinePageOpensItsNews() {
        val home = start(HomeActivity::class.java)
        val pager = home.findViewById<ViewPager2>(R.id.view_pager)!!
        // ViewPager2's first child is its internal RecyclerView. A child inside it means a page
        // has been laid out and can be clicked.
        waitFor("a page") { (pager.getChildAt(0) as RecyclerView).childCount > 0 }
        (pager.getChildAt(0) as RecyclerView).getChildAt(0).performClick()
        assertEquals("InfoDetailActivity", nextStartedClass())
    }

    @Test
    fun noInvoicesShowsADash() {
        val home = loggedInHome("A0003")
        waitFor("summary") { home.text(R.id.tv_total_invoice) == "Rp 0" }
        assertEquals("-", home.text(R.id.tv_total_month))
    }

    @Test
    fun chatOpensWhatsAppWithTheCsNumberOrSaysItIsMissing() {
        val home = start(HomeActivity::class.java)
        home.tapMenu("Chat")
        home.tapInDialog("DialogYesNo", R.id.btn_submit)
        // Logged out and with no WhatsApp package installed, confirming only shows this toast.
        waitFor("toast") { ShadowToast.getTextOfLatestToast() == "Maaf, aplikasi WhatsApp tidak terinstall." }

        // After this, the package manager reports WhatsApp as installed, so the app builds a view
        // intent instead of showing the toast.
        shadowOf(home.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        val loggedIn = loggedInHome("A0001")
        // The support number loads after login. Chat is tapped only once the number is filled, or
        // the link would lack it.
        waitFor("cs number") { loggedIn.csPhoneNumber.isNotEmpty() }
        loggedIn.tapMenu("Chat")
        loggedIn.tapInDialog("DialogYesNo", R.id.btn_submit)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("http://api.whatsapp.com/send?phone=6281100002222&text=", intent.dataString)
    }

    @Test
    fun formatStringGroupsThousandsWithDots() {
        // Dots group thousands and a comma marks the decimals, cut to two digits, so "1234567.891"
        // becomes "1.234.567,89". A whole number such as "1500" gets no decimal part.
        assertEquals("1.234.567,89", Util.formatString("1234567.891"))
        assertEquals("1.500", Util.formatString("1500"))
    }
}
