/*
 * Styles every dialog that extends it. onCreate drops the title before the dialog is built, and
 * onStart, once the window exists, sets its size and background. Subclasses supply only their
 * layout and listeners.
 */
package com.prilatix.siap.ui.dialog

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.prilatix.siap.R

/**
 * Common base of the app's dialogs: no window title, 90% of the screen wide, and the rounded
 * bg_dialog drawable as the window background. Subclasses only inflate and wire their layout.
 */
abstract class BaseDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created; each layout draws its own header.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onStart() {
        super.onStart()
        // The window exists only from here on. Height follows the content.
        val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
        // When there is no dialog or window, the safe calls skip the styling and the fragment
        // keeps its defaults.
        dialog?.window?.apply {
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawableResource(R.drawable.bg_dialog)
        }
    }
}
