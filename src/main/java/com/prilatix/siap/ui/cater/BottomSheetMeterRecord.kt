/*
 * Shows a customer's last self-submitted meter records in a bottom sheet. It takes the customer
 * from its arguments, asks the view model to load records by that customer's id, and renders each
 * observed result. While loading, a progress bar shows and the information text hides. A success
 * fills the list, or shows a not-found message when the list is empty, and a failure goes to the
 * shared API error handler.
 */
package com.prilatix.siap.ui.cater

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilatix.siap.data.network.Resource
import com.prilatix.siap.data.network.customer.CustomerResponseDto
import com.prilatix.siap.databinding.BottomSheetMeterRecordBinding
import com.prilatix.siap.ui.Util
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class BottomSheetMeterRecord() : Hilt_BottomSheetMeterRecord() {
    // The customer travels in the arguments, so the system can re-create the sheet after a rotation.
    constructor(customer: CustomerResponseDto) : this() {
        arguments = bundleOf("customer" to customer)
    }

    /**
     * Read from the arguments on every access, so this throws if the sheet was built with the
     * no-argument constructor and no arguments were set.
     */
    val customer get() = requireArguments().getSerializable("customer") as CustomerResponseDto

    private val viewModel: CaterViewModel by viewModels()

    private lateinit var meterRecordAdapter: MeterRecordAdapter
    private lateinit var binding: BottomSheetMeterRecordBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetMeterRecordBinding.inflate(layoutInflater)

        meterRecordAdapter = MeterRecordAdapter(parentFragmentManager)
        binding.rvMeterRecord.setItemViewCacheSize(10)

        // The fragment itself is the lifecycle owner here, not the view's lifecycle owner.
        viewModel.lastSelfMeterRecord.observe(this) {
            Util.visible(binding.progressbar, it is Resource.Loading)
            Util.visible(binding.tvInformation, it !is Resource.Loading)

            when (it) {
                is Resource.Success -> {
                    // The adapter is attached only once data arrives, so the list stays empty
                    // until the first success.
                    meterRecordAdapter.setMeterRecordList(it.value, viewModel.getBaseUrl())
                    binding.rvMeterRecord.setHasFixedSize(true)
                    binding.rvMeterRecord.adapter = meterRecordAdapter
                    // This replaces the visibility set above: an empty result shows the message
                    // and a non-empty one hides it.
                    if (it.value.isEmpty()) {
                        binding.tvInformation.text = "Data catat meter mandiri tidak ditemukan"
                        Util.visible(binding.tvInformation, true)
                    } else {
                        Util.visible(binding.tvInformation, false)
                    }
                }
                is Resource.Failure -> {
                    Util.handleApiError(requireActivity(), binding.rvMeterRecord, it)
                }
                else -> {}
            }
        }
        // Runs on every view creation, so a re-created sheet requests the records again.
        viewModel.getLastSelfMeterRecord(customer.id.toString())

        binding.tvClose.setOnClickListener {
            dismiss()
        }
        return binding.root
    }
}
