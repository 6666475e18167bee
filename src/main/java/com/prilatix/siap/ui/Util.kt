package com.prilatix.siap.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.snackbar.Snackbar
import com.prilatix.siap.data.network.Resource
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

object Util {
    // HANDLE ERROR RESPONSE FROM SERVER
    fun handleApiError(
        activity: Activity,
        view: View,
        failure: Resource.Failure
    ) {
        // Network failures get a fixed message. Otherwise the server's error body text is shown.
        if (failure.isNetworkError) {
            snackbar(view, "Gagal koneksi. Silahkan check kembali koneksi jaringan anda")
        } else {
            val error = failure.errorBody
            // A null errorBody makes the snackbar show the text "null".
            snackbar(view, error?.string().toString())
        }
    }

    // START ACTIVITY CLASS BUT CLEAR BACK STACK BEFORE IT STARTS
    fun <A: Activity> startNewActivity(context: Activity, activity: Class<A>) {
        Intent(context, activity).also {
            // The back button cannot return to screens opened before this one.
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(it)
        }
    }

    // SET VIEW VISIBLE OR GONE
    fun visible(view: View, isVisible: Boolean) {
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    // SET VIEW TO BE ENABLED OR DISABLED
    fun enable(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        // Disabled views are drawn at half opacity as a visual cue.
        view.alpha = if (enabled) 1f else 0.5f
    }

    // SHOW LONG SNACK BAR AT THE TOP
    fun snackbar(view: View, message: String) {
        val sb = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
        // The params are copied as FrameLayout params so gravity can move the bar to the top. The
        // margins are pixels, not dp.
        val params = FrameLayout.LayoutParams(sb.view.layoutParams)
        params.gravity = Gravity.TOP

        params.setMargins(
            10, // Left Margin
            20, // Top Margin
            10, // Right Margin
            0 // Bottom Margin
        )

        sb.view.setPadding(0, 0, 0, 0)
        sb.view.layoutParams = params
        sb.animationMode = Snackbar.ANIMATION_MODE_FADE
        sb.show()
    }

    // FUNCTION TO CONVERT IMAGE FROM ABSOLUTE PATH TO STRING
    fun convertImageToString(imagePath: String): String {
        val imageFile = File(imagePath)
        // decodeStream returns null for a file that is not an image, and compress then throws.
        val bitmap = FileInputStream(imageFile).use { BitmapFactory.decodeStream(it) }

        val byteArrayOutputStream = ByteArrayOutputStream()
        // Starts at JPEG quality 60 and lowers it in steps of 10 until the output is at most 400
        // KB, or quality 0 is reached.
        var quality = 60
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream)

        // Integer division means up to 410,623 bytes still counts as 400 KB and stops the loop.
        while (byteArrayOutputStream.toByteArray().size / 1024 > 400 && quality > 0) {
            quality -= 10
            byteArrayOutputStream.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream)
        }

        val byteArrayImage = byteArrayOutputStream.toByteArray()
        // Base64.DEFAULT inserts line breaks into the encoded text.
        return Base64.encodeToString(byteArrayImage, Base64.DEFAULT)
    }

    /**
     * Example: "1234567.891" becomes "1.234.567,89" and "1500" becomes "1.500". Non-numeric input
     * throws NumberFormatException.
     */
    fun formatString(value: String):String {
        val decimalValue = value.toDouble() // convert to a double value
        val symbol = DecimalFormatSymbols()
        symbol.decimalSeparator = ','
        symbol.groupingSeparator = '.'
        val decimalFormat = DecimalFormat("#,##0.##", symbol)
        decimalFormat.groupingSize = 3
        return decimalFormat.format(decimalValue)
    }
}
