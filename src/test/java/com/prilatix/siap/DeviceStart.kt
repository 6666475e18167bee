/*
 * Drives the app under Robolectric the way a device would. start grants every permission the app
 * requests, installs CameraStandIn, launches the launcher activity and plays each scripted step,
 * calling show after each one. show advances the main looper in short rounds: launch opens any
 * activity the top one started, and settle removes the ones that are finishing. shoot then prints
 * the top screen and saves a picture of it. The stack, the caller map, the finished list, the
 * screen counter and the seen messages are shared by all these calls.
 */
package com.prilatix.siap

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The README's start: plays the device, nothing more. Launches the manifest's launcher activity under
 * Robolectric against the stub server, follows every screen the app opens, prints the texts of each screen's
 * visible views and writes its screenshot under target/screens/. Then plays the user's steps given in
 * -Dsiap.script, e.g. "tap:Masuk;type:et_username=A0001;tap:btn_login" (the README lists the steps).
 */
@RunWith(SiapTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceStart {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * -Dsiap.screens overrides the folder. It is created up front so shoot can write into it
     * without checking.
     */
    private val screens = File(System.getProperty("siap.screens", "target/screens")).apply { mkdirs() }
    /**
     * Holds controllers in launch order. The last one is the top screen, which steps act on and
     * shoot records.
     */
    private val stack = ArrayList<ActivityController<Activity>>()
    /**
     * Maps an activity started for a result to the activity that started it. launch fills it and
     * settle consumes it.
     */
    private val callers = HashMap<Activity, Activity>()
    /**
     * Holds activities taken off the stack. show destroys them only after the screen that replaced
     * them has been shot.
     */
    private val finished = ArrayList<ActivityController<Activity>>()

    @Test
    fun start() {
        // the user allows what the app asks for
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        CameraStandIn.install()
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // Blank steps are dropped, so a missing property plays nothing and a trailing or doubled
        // ';' does no harm.
        val steps = System.getProperty("siap.script", "").split(";").filter { it.isNotBlank() }
        show("start")
        for (step in steps) {
            // limit = 2 keeps any further ':' inside the argument, and a bare verb gets "". For
            // example "back" becomes ("back", "") and "type:et_x=a:b" becomes ("type",
            // "et_x=a:b").
            val (verb, arg) = step.split(":", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            // tap matches visible text or id name and climbs to the nearest clickable ancestor.
            // type sets the text after the first '=' in the field named before it. gps takes
            // "lat,lon". scroll goes to the list's last item. An unknown verb does nothing but is
            // still shown.
            when (verb) {
                "tap" -> (find { (it as? TextView)?.text?.toString() == arg || idName(it) == arg }
                    ?: error("nothing to tap: $arg")).let { v -> generateSequence(v) { it.parent as? View }.first { it.isClickable } }
                    .let { if (it.isEnabled) it.performClick() } // as a touch: a disabled view takes it and does nothing
                "type" -> (find { idName(it) == arg.substringBefore("=") } as EditText).setText(arg.substringAfter("="))
                "gps" -> shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
                    Location(LocationManager.GPS_PROVIDER).apply { latitude = arg.substringBefore(",").toDouble(); longitude = arg.substringAfter(",").toDouble() })
                "scroll" -> (find { idName(it) == arg } as RecyclerView).let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
                "search" -> (find { it is SearchView } as SearchView).setQuery(arg, true)
                "back" -> stack.last().get().onBackPressed()
                "restart" -> { stack.forEach { it.get().finish() }; launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!) }
            }
            // Runs for every step, so each one gets a screen even when nothing changed.
            show(step)
        }
    }

    /** Opens the activity over the top one; with a request code, the top one started it for a result. */
    private fun launch(intent: Intent, requestCode: Int = -1) {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // The covered top leaves the foreground before the new activity comes up, as on a device.
        stack.lastOrNull()?.let { stop(it) }
        val c = Robolectric.buildActivity(cls, intent).setup()
        // launch adds c to the stack only after this line, so stack.last() is still the starter
        // here. Plain starts pass -1 and record no caller.
        if (requestCode >= 0) callers[c.get()] = stack.last().get()
        stack.add(c)
    }

    /** As a device does: a covered or finished activity stops, an uncovered one resumes. */
    private fun stop(c: ActivityController<Activity>) {
        // The state is read once, before any call. A RESUMED activity is paused and then stopped,
        // a STARTED one is only stopped, and one already stopped is left alone.
        val state = (c.get() as LifecycleOwner).lifecycle.currentState
        if (state.isAtLeast(Lifecycle.State.RESUMED)) c.pause()
        if (state.isAtLeast(Lifecycle.State.STARTED)) c.stop()
    }

    private fun settle() {
        // filter copies the list first, so removing from stack inside the loop is allowed.
        stack.filter { it.get().isFinishing }.forEach { c ->
            stop(c)
            // a device hands the result of an activity started for one to the activity that started it
            callers.remove(c.get())?.let { shadowOf(it).receiveResult(c.get().intent, shadowOf(c.get()).resultCode, shadowOf(c.get()).resultIntent) }
            // a device removes the windows a finished activity leaves open (a dialog it never dismissed)
            windows().filter { owner(it) === c.get() }.forEach { c.get().windowManager.removeViewImmediate(it) }
            // it is hidden and leaves the stack now, and is destroyed once the screen in its place has come up
            c.get().window.decorView.visibility = View.INVISIBLE
            // The activity is not destroyed here. show destroys it after its replacement has been
            // shot.
            stack.remove(c); finished.add(c)
        }
        // A stopped new top is brought back. For example, when B finishes over A, A is below
        // STARTED, so restart().resume() returns it to RESUMED. A top that is already started is
        // left as it is.
        stack.lastOrNull()?.let { if (!(it.get() as LifecycleOwner).lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) it.restart().resume() }
    }

    /** Runs the device for a while, showing each screen before the app leaves it, and the last one. */
    private fun show(step: String) {
        // 40 rounds of 100 ms give the looper four seconds per step. The 25 ms real sleep in each
        // round lets work on other threads post its results back.
        for (i in 0 until 40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(25)
            // The shot check keeps a screen from being recorded twice. A started activity opens
            // with its request code, and a plain startActivity carries -1.
            stack.lastOrNull()?.let { top -> shadowOf(top.get()).nextStartedActivityForResult?.let { if (shot !== top.get()) shoot(step); launch(it.intent, it.requestCode) } }
            settle()
            // Snackbars are collected every round because they may be gone by the final shot.
            // Being a set, seen keeps each message once, in the order it first appeared.
            windows().flatMap { all(it) }.filter { it.id == com.google.android.material.R.id.snackbar_text && it.isShown }
                .forEach { seen.add("snackbar: " + (it as TextView).text) }
        }
        shoot(step)
        // Activities that finished during this step are destroyed only now, after the screen in
        // their place was shot.
        finished.forEach { it.destroy() }; finished.clear()
    }

    /**
     * Numbers screens across the whole run. It appears in the printed header and as the file name
     * prefix.
     */
    private var n = 0
    /**
     * Holds the last activity shot, so show skips a second shot of it before a launch.
     */
    private var shot: Activity? = null
    private val seen = LinkedHashSet<String>()

    /** Prints the visible texts of the top screen (and its dialogs) and writes its screenshot; Back on the last one closed the app. */
    private fun shoot(step: String) {
        // also sets shot even when the stack is empty. In that case the app-closed line is printed
        // and n still counts up.
        val top = stack.lastOrNull()?.get().also { shot = it } ?: return println("=== screen ${++n} after '$step': the app is closed")
        println("=== screen ${++n} after '$step': ${top.javaClass.simpleName}")
        // Keeps the top decor and the windows added after it, such as its dialogs. With [A, B, B's
        // dialog] and top B, this gives [B, B's dialog]. If the decor is not in the list, indexOf
        // returns -1, which becomes 0, so every window is kept.
        val windows = windows().let { all -> all.drop(all.indexOf(top.window.decorView).coerceAtLeast(0)) }
        windows.forEach { w -> texts(w).forEach { println("  $it") } }
        // Only the latest toast is picked up. The reset below keeps it from reappearing after the
        // next step.
        ShadowToast.getTextOfLatestToast()?.let { seen.add("toast: $it") }
        seen.forEach { println("  $it") }
        seen.clear()
        ShadowToast.reset()
        val decor = top.window.decorView
        // The picture is the size of the top decor. Each window is drawn at its screen position,
        // so dialogs land over the activity, and anything outside is clipped.
        val bmp = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        windows.forEach { w ->
            val at = IntArray(2).also { w.getLocationOnScreen(it) }
            canvas.save(); canvas.translate(at[0].toFloat(), at[1].toFloat()); w.draw(canvas); canvas.restore()
        }
        // Two-digit counter plus class name, so n = 3 on HomeActivity gives 03-HomeActivity.png.
        // The counter keeps files in order and stops a returning activity from overwriting its
        // earlier picture.
        val file = File(screens, "%02d-%s.png".format(n, top.javaClass.simpleName))
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screenshot: $file")
    }

    /**
     * Unwraps wrapper contexts, such as a dialog's themed context, until it reaches an Activity or
     * a non-wrapper. settle uses this to find the windows a finishing activity left open.
     */
    private fun owner(v: View): Context? {
        var c = v.context
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        return c
    }

    /**
     * Root views of every window in the process, in the window manager's order, with hidden ones
     * dropped. shoot and find depend on this order.
     */
    private fun windows(): List<View> = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }

    /**
     * Depth-first and pre-order: each parent comes before its children, and children follow index
     * order.
     */
    private fun all(v: View): Sequence<View> = sequenceOf(v) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { all(g.getChildAt(it)) } } ?: emptySequence())

    /**
     * Newlines become " / " so each text prints on one line.
     */
    private fun texts(w: View) = all(w).filter { it.isShown && it is TextView && it.text.isNotBlank() }
        .map { (it as TextView).text.toString().replace("\n", " / ") }.toList()

    /**
     * Windows are searched from the last one, so a view in a dialog wins over one in the activity
     * beneath it.
     */
    private fun find(match: (View) -> Boolean): View? = windows().reversed().flatMap { all(it).filter { v -> v.isShown } }.firstOrNull(match)

    /**
     * Views without an id (id <= 0) get null. runCatching covers runtime-generated ids that have
     * no resource entry.
     */
    private fun idName(v: View) = if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
}
