package com.prilatix.siap

import android.Manifest
import android.app.Activity
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.location.LocationManager
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prilatix.siap.data.network.customer.CustomerResponseDto
import com.prilatix.siap.ui.Util
import com.prilatix.siap.ui.camera.CameraActivity
import com.prilatix.siap.ui.cater.BottomSheetMeterRecord
import com.prilatix.siap.ui.cater.CaterActivity
import com.prilatix.siap.ui.cater.CustomerCaterActivity
import java.io.File
import kotlin.random.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog

/** Self meter reading: pick a customer, photo, stand, GPS, send, reset, history, against the stub. */
@RunWith(SiapTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CaterTest {
    /**
     * The Robolectric application, used for permissions, system services and intents.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        clearPreferences()
        // Granted before any screen starts. The GPS test denies location again for itself.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)
        // Installed for every test, so each test's CameraX provider is configured fresh.
        CameraStandIn.install()
    }

    /** Home's menu with the group loaded leads to the customer picker. */
    private fun picker(): CustomerCaterActivity {
        val home = loggedInHome("A0001")
        // Home must have its groups loaded before its menu leads to the picker.
        waitFor("group") { home.groupsLoaded() }
        home.tapMenu("Catat Meter Mandiri")
        return startedActivity() as CustomerCaterActivity
    }

    private fun cater(row: Int): CaterActivity {
        val picker = picker()
        // The row index picks which customer of the group the meter screen opens for.
        rows(picker.findViewById(R.id.rv_customer)!!)[row].performClick()
        return startedActivity() as CaterActivity
    }

    /** Takes the photo on the camera screen and keeps it; the camera screen's result comes back to the meter screen. */
    private fun takePhoto(cater: CaterActivity) {
        cater.tap(R.id.btn_take_photo)
        val camera = startedActivity() as CameraActivity
        // Waits until the viewfinder has a child view, and only then taps capture.
        waitFor("the camera bound") { camera.findViewById<ViewGroup>(R.id.view_finder)!!.childCount > 0 }
        camera.tap(R.id.btn_image_capture)
        waitFor("the photo on the camera screen") { camera.findViewById<View>(R.id.panel_preview)!!.isShown }
        camera.tap(R.id.btn_save_image)
        // Robolectric does not deliver a finished activity's result by itself, so the camera
        // screen's result is passed to the meter screen by hand.
        shadowOf(cater).receiveResult(camera.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        // The saved file's path comes back in the imageUri extra.
        val photo = BitmapFactory.decodeFile(shadowOf(camera).resultIntent.getStringExtra("imageUri"))
        // The meter screen's image counts as this photo when the centre pixels match, which still
        // holds if it is shown at another size.
        waitFor("the photo on the meter screen") {
            (cater.findViewById<ImageView>(R.id.img_result_meter)!!.drawable as? BitmapDrawable)?.bitmap
                ?.let { it.getPixel(it.width / 2, it.height / 2) == photo.getPixel(photo.width / 2, photo.height / 2) } == true
        }
    }

    private fun alertMessage(): String {
        // Waits for a showing alert, returns its message and dismisses it, so the next call waits
        // for a new alert.
        waitFor("alert") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        return shadowOf(dialog).message.toString().also { dialog.dismiss() }
    }

    @Test
    fun sendAReadingAndSeeItInTheHistory() {
        val cater = cater(0)
        assertEquals("A0001", cater.findViewById<TextView>(R.id.tv_customer_id_full_page)!!.text)
        // The location is pushed before the photo, and the screen prints the latitude and
        // longitude as given, joined by " , ".
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = -7.33; longitude = 110.5 })
        val location = cater.findViewById<TextView>(R.id.tv_location)!!
        waitFor("GPS fix shown") { location.isShown && location.text == "-7.33 , 110.5" }
        takePhoto(cater)
        // The stand is between 10000 and 99998, because the upper bound is exclusive. This ties
        // the history row to this run's reading.
        val stand = Random.nextInt(10_000, 99_999)
        cater.type(R.id.et_stand_meter, stand.toString())
        cater.tap(R.id.btn_send)
        // Confirms the send in DialogOneButton. Afterwards the sending dialog must be closed and
        // the screen must end with RESULT_OK.
        cater.tapInDialog("DialogOneButton", R.id.btn_submit)
        assertFalse("sending dialog left open", ShadowAlertDialog.getLatestAlertDialog().isShowing)
        assertEquals(Activity.RESULT_OK, shadowOf(cater).resultCode)

        // A fresh meter screen for the same customer, which reads the history back from the stub.
        val screen = Robolectric.buildActivity(CaterActivity::class.java, Intent(app, CaterActivity::class.java)
            .putExtra("customer", CustomerResponseDto(id = "A0001", name = "Budi Santoso"))).setup()
        var again = screen.get()
        again.tap(R.id.tv_meter_record)
        // The history sheet is found by its tag and waited for until its view exists.
        waitFor("history") { (again.supportFragmentManager.findFragmentByTag("MeterRecordActivity") as? BottomSheetMeterRecord)?.view != null }
        val sheet = again.supportFragmentManager.findFragmentByTag("MeterRecordActivity") as BottomSheetMeterRecord
        val first = rows(sheet.requireView().findViewById<RecyclerView>(R.id.rv_meter_record)!!)[0]
        // The stand is compared after the same Util.formatString the app applies.
        assertEquals(Util.formatString(stand.toString()), first.findViewById<TextView>(R.id.tv_stand_meter)!!.text)
        assertEquals("Menunggu Verifikasi", first.findViewById<TextView>(R.id.tv_status)!!.text)
        // The date is two digits, three capital letters and four digits, joined by dashes.
        assertTrue(first.findViewById<TextView>(R.id.tv_date)!!.text.matches(Regex("\\d\\d-[A-Z]{3}-\\d{4}")))
        first.findViewById<View>(R.id.iv_stand)!!.performClick()
        waitFor("photo dialog") { again.supportFragmentManager.findFragmentByTag("MeterRecordPhoto") != null }

        // recreate goes through the configuration-change path. The history sheet and the photo
        // dialog must both come back on their own, and the history must fill again.
        again = screen.recreate().get()
        val history = (again.supportFragmentManager.findFragmentByTag("MeterRecordActivity") as BottomSheetMeterRecord).requireView()
        waitFor("history after rotation") { rows(history.findViewById(R.id.rv_meter_record)!!).isNotEmpty() }
        assertTrue(again.supportFragmentManager.findFragmentByTag("MeterRecordPhoto")!!.isAdded)
    }

    @Test
    fun gpsStartsOnceLocationIsGrantedAndStopsWhenTheScreenCloses() {
        // Location starts denied, so setup must not register the screen for updates.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val screen = Robolectric.buildActivity(CaterActivity::class.java, Intent(app, CaterActivity::class.java)
            .putExtra("customer", CustomerResponseDto(id = "A0001"))).setup()
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        // The listeners are compared with the activity itself, which registers as the listener.
        assertFalse(gps.locationUpdateListeners.contains(screen.get()))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Called directly with the granted result after the grant. Updates must start from this
        // callback, which the fix shown below confirms.
        screen.get().onRequestPermissionsResult(2, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_GRANTED))
        gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = -7.33; longitude = 110.5 })
        val location = screen.get().findViewById<TextView>(R.id.tv_location)!!
        waitFor("GPS fix shown") { location.text == "-7.33 , 110.5" }
        // After the full teardown, the activity must no longer be listening.
        screen.pause().stop().destroy()
        assertFalse(gps.locationUpdateListeners.contains(screen.get()))
    }

    @Test
    fun pickAnotherCustomerOfTheGroup() {
        val cater = cater(1)
        assertEquals("A0002", cater.findViewById<TextView>(R.id.tv_customer_id_full_page)!!.text)
    }

    @Test
    fun sendChecksPhotoFirstThenStandAndResetClearsBoth() {
        val cater = start(CaterActivity::class.java, Intent(app, CaterActivity::class.java)
            .putExtra("customer", CustomerResponseDto(id = "A0001")))
        // With a stand but no photo, the photo message comes first.
        cater.type(R.id.et_stand_meter, "12")
        cater.tap(R.id.btn_send)
        assertEquals("Foto meter belum diambil.", alertMessage())
        takePhoto(cater)
        // With the photo taken, clearing the stand gives the stand message.
        cater.type(R.id.et_stand_meter, "")
        cater.tap(R.id.btn_send)
        assertEquals("Stand meter belum diisi.", alertMessage())

        cater.type(R.id.et_stand_meter, "12")
        // Reset asks for confirmation in DialogYesNo. Its yes clears the stand and the photo, so
        // the button returns to its initial label and sending asks for a photo again.
        cater.tap(R.id.btn_reset)
        cater.tapInDialog("DialogYesNo", R.id.btn_submit)
        assertEquals("", cater.findViewById<TextView>(R.id.et_stand_meter)!!.text.toString())
        assertEquals("Ambil foto", cater.findViewById<TextView>(R.id.btn_take_photo)!!.text)
        cater.type(R.id.et_stand_meter, "12")
        cater.tap(R.id.btn_send)
        assertEquals("Foto meter belum diambil.", alertMessage())
    }

    @Test
    fun aLargePhotoIsSentAsAtMost400KB() {
        // A fixed seed gives the same noise on every run. Random opaque pixels compress badly, so
        // even at quality 100 the file is over 400 KB.
        val random = Random(7)
        val bitmap = Bitmap.createBitmap(1500, 1500, Bitmap.Config.ARGB_8888)
        // Or-ing with 0xFF shl 24 forces each pixel fully opaque.
        bitmap.setPixels(IntArray(1500 * 1500) { random.nextInt() or (0xFF shl 24) }, 0, 1500, 0, 0, 1500, 1500)
        val file = File(app.cacheDir, "large.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        // Confirms the input really is large; otherwise the check below would prove nothing.
        assertTrue(file.length() > 400 * 1024)
        val sent = Base64.decode(Util.convertImageToString(file.path), Base64.DEFAULT)
        // The check uses integer division, so up to 410623 bytes still passes, since 410623 / 1024
        // = 400.
        assertTrue("${sent.size}", sent.size / 1024 <= 400)
    }
}
