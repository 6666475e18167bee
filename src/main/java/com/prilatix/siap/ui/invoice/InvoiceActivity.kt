/*
 * Shows one customer's details and invoice history. The customer object arrives in the intent
 * under "customer"; its fields fill the header, and its id builds the house-photo URL and the
 * invoice request. The same photo loads into two image views, and a tap on either one swaps which
 * is visible. The observer on viewModel.invoiceList shows progress while the request is loading.
 * On success it fills the adapter and sums the invoice totals; on failure it hands the error to
 * Util.handleApiError. checkInvoice is called last, after the observer is in place.
 */
package com.prilatix.siap.ui.invoice

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.prilatix.siap.R
import com.prilatix.siap.data.network.Resource
import com.prilatix.siap.data.network.customer.CustomerResponseDto
import com.prilatix.siap.databinding.ActivityInvoiceBinding
import com.prilatix.siap.ui.Util
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class InvoiceActivity : Hilt_InvoiceActivity(){

    private lateinit var binding: ActivityInvoiceBinding
    private val viewModel by viewModels<InvoiceViewModel>()
    private lateinit var invoiceAdapter: InvoiceAdapter
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInvoiceBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)

        invoiceAdapter = InvoiceAdapter()
        // The typed getSerializableExtra overload exists only from API 33 (TIRAMISU). Older
        // versions need the deprecated untyped call plus a cast.
        val customerData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("customer", CustomerResponseDto::class.java)
        } else {
            @Suppress("DEPRECATION") intent.getSerializableExtra("customer") as CustomerResponseDto
        }

        // Both image views hold the same photo. Each tap hides the view that was tapped and shows
        // the other one.
        binding.imgFullHouse.setOnClickListener {
            Util.visible(binding.imgCropHouse,true)
            Util.visible(binding.imgFullHouse,false)
        }

        binding.imgCropHouse.setOnClickListener {
            Util.visible(binding.imgCropHouse,false)
            Util.visible(binding.imgFullHouse,true)
        }

        // The photo URL is the view model's base URL plus a path ending in the customer id. The
        // house drawable shows while the image loads and also if the load fails.
        Glide.with(this).applyDefaultRequestOptions(
            RequestOptions().placeholder(R.drawable.house).error(R.drawable.house)
        ).load(viewModel.getBaseUrl() + "/rpi/customer/house/photo/${customerData?.id}")
            .into(binding.imgFullHouse)

        Glide.with(this).applyDefaultRequestOptions(
            RequestOptions().placeholder(R.drawable.house).error(R.drawable.house)
        ).load(viewModel.getBaseUrl() + "/rpi/customer/house/photo/${customerData?.id}")
            .into(binding.imgCropHouse)


        binding.tvNameFullPage.text = customerData?.name
        binding.tvAddressFullPage.text = customerData?.address
        binding.tvTypeFullPage.text = customerData?.type
        binding.tvCustomerIdFullPage.text = customerData?.id

        binding.rvInvoice.setItemViewCacheSize(10)
        viewModel.invoiceList.observe(this) {
            // The progress bar is visible only while loading, and the information text only when
            // not loading. The Success branch below then decides the final visibility of the
            // information text.
            Util.visible(binding.progressbar, it is Resource.Loading)
            Util.visible(binding.tvInformation, it !is Resource.Loading)

            when (it) {
                is Resource.Success -> {
                    var total = 0
                    invoiceAdapter.setInvoiceList(it.value)
                    // The adapter is attached only after setInvoiceList has run, because the
                    // adapter's list is lateinit and it reads that list as soon as item counts are
                    // needed.
                    binding.rvInvoice.apply {
                        setHasFixedSize(true)
                        adapter = invoiceAdapter
                    }

                    if (it.value.isEmpty()) {
                        binding.tvInformation.text = "Data tagihan tidak ditemukan"
                        Util.visible(binding.tvInformation,true)
                    } else {
                        Util.visible(binding.tvInformation,false)
                        for (i in it.value) {
                            // Each total goes through toString().toInt() whatever its declared
                            // type. For example, totals of 15000 and 20000 sum to 35000, shown as
                            // "Rp " plus the formatted 35000.
                            total +=  i.total.toString().toInt()
                        }
                    }

                    binding.tvTotal.text = "Rp " + Util.formatString(total.toString())

                }

                is Resource.Failure -> {
                    Util.handleApiError(this, binding.rvInvoice, it)
                }

                else -> {}
            }
        }

        // The id is turned into a string for the request.
        viewModel.checkInvoice(customerData?.id.toString())
        binding.btnBack.setOnClickListener {
           finish()
        }
    }
}
