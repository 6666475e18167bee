/*
 * Turns the base64 text from the constructor into a bitmap when the view is built, and shows it in
 * the dialog. The close button only dismisses.
 */
package com.prilatix.siap.ui.dialog

import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.prilatix.siap.R
import com.prilatix.siap.databinding.DialogImageBinding

/**
 * Shows a photo held as base64 JPEG text, such as the meter photo taken before sending.
 */
class DialogImage(private val imgBase64: String = "") : BaseDialog() {

    /**
     * Assigned in onCreateView; touching it before then throws.
     */
    private lateinit var binding: DialogImageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogImageBinding.inflate(inflater, container, false)

        // Malformed base64 throws and undecodable bytes give null; both show the fallback image.
        val bitmap = try {
            // The text is decoded in one pass, and the whole image is then decoded at full size
            // with no downsampling.
            val bytes = Base64.decode(imgBase64, Base64.DEFAULT)
            // decodeByteArray returns null for bytes that are not an image instead of throwing, so
            // the catch only has to cover the base64 step.
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: IllegalArgumentException) {
            null
        }
        // Either path leaves an image in the view, so the dialog is never shown empty.
        if (bitmap != null) {
            binding.imgFile.setImageBitmap(bitmap)
        } else {
            binding.imgFile.setImageResource(R.drawable.image_not_available)
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        return binding.root
    }
}
