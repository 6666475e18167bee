/*
 * Shows one meter reading's photo in a dialog almost as wide as the screen, with a button that
 * closes it. The record and base URL are stored in the fragment arguments and read back through
 * getters on every access. The photo address is built from them the same way the record list
 * builds its thumbnails. Glide's placeholder and error drawable, plus a catch around setting up
 * the request, fall back to the no-image icon.
 */
package com.prilatix.siap.ui.cater

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.prilatix.siap.R
import com.prilatix.siap.data.network.customer.SelfMeterRecordResDto
import com.prilatix.siap.databinding.DialogMeterRecordPhotoBinding

/**
 * The fragment manager uses the no-argument constructor when it re-creates the dialog, and the
 * arguments then restore its content.
 */
class MeterRecordPhotoDialog() : DialogFragment() {
    // The record and the server travel in the arguments, so the system can re-create the dialog after a rotation.
    constructor(selfMeterRecord: SelfMeterRecordResDto, baseURL: String) : this() {
        arguments = bundleOf("selfMeterRecord" to selfMeterRecord, "baseURL" to baseURL)
    }

    /**
     * Read from the arguments each time rather than cached. requireArguments or the cast throws if
     * the dialog was built without the two-argument constructor.
     */
    private val selfMeterRecord get() = requireArguments().getSerializable("selfMeterRecord") as SelfMeterRecordResDto
    private val baseURL get() = requireArguments().getString("baseURL")
    private lateinit var binding: DialogMeterRecordPhotoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogMeterRecordPhotoBinding.inflate(inflater)
        val context = binding.root.context
        try {
            Glide.with(context).applyDefaultRequestOptions(
                RequestOptions()
                    .placeholder(R.drawable.ic_no_image)
                    .error(R.drawable.ic_no_image)
            )

            .load("$baseURL/rpi/customer/self/meter/record/photo/${selfMeterRecord.id}")
                .into(binding.imgMeterRecordPhoto)
        } catch (e: Exception) {
            // Reached only when building or starting the request throws at once; a download that
            // fails later is covered by the error drawable.
            binding.imgMeterRecordPhoto.setImageDrawable(ActivityCompat.getDrawable(context, R.drawable.ic_no_image))
        }

        binding.btnCloseMeterRecordPhoto.setOnClickListener {
            dismiss()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Uses 98% of the screen width, so 1080 px gives 1058.4, truncated to 1058 px. The height
        // follows the content.
        val width = (resources.displayMetrics.widthPixels * 0.98)
        // Done in onStart because the dialog's window exists by then. The !! assumes the fragment
        // is shown as a dialog and not embedded in a layout.
        dialog!!.window?.setLayout(width.toInt(), LinearLayout.LayoutParams.WRAP_CONTENT)
        dialog!!.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }
}
