/*
 * Lets the user look up customers by ID and opens InvoiceActivity for the tapped one. If the
 * activity is started with a "customer" extra, it also reads a "groups" list and shows that
 * customer followed by the group as a default list; without that extra it prompts for an ID
 * instead. Submitting a search calls viewModel.findById, and the observed customerList drives the
 * progress bar, the information text and the adapter's rows. Clearing the search box restores
 * either the prompt or the default list.
 */
package com.prilatix.siap.ui.customer

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import com.prilatix.siap.data.local.customer.Customer
import com.prilatix.siap.data.network.Resource
import com.prilatix.siap.data.network.customer.CustomerResponseDto
import com.prilatix.siap.databinding.ActivityCustomerBinding
import com.prilatix.siap.ui.Util
import com.prilatix.siap.ui.invoice.InvoiceActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class CustomerActivity : Hilt_CustomerActivity() {

    private lateinit var binding: ActivityCustomerBinding
    private lateinit var customerAdapter: CustomerAdapter

    private val viewModel by viewModels<CustomerViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Below API 33 the untyped call is cast, and a missing or mismatched extra throws inside
        // the try, so customer ends up null in both branches.
        val customer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("customer", Customer::class.java)
        } else {
            try {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("customer") as Customer
            } catch (e: Exception) {
                null
            }
        }

        var customers = emptyList<CustomerResponseDto>()
        var currentCustomer: CustomerResponseDto? = null
        if (customer != null) {
            // The groups list is only read when a customer was passed, and it is shown after that
            // customer.
            customers = intent.getSerializableExtra("groups") as List<CustomerResponseDto>
            with(customer) {
                // Copies the passed Customer field by field into a CustomerResponseDto so it can
                // share one adapter list with the groups.
                currentCustomer = CustomerResponseDto(
                    id,
                    controlNumber,
                    name,
                    address,
                    phone,
                    type,
                    regionCode,
                    regionName
                )
            }
        }

        binding.tvInformation.text = "Masukkan ID Pelanggan"
        Util.visible(binding.tvInformation, false)
        val queryTextListener = object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                viewModel.findById(query)
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Only clearing the box has an effect; typing alone does not search until the
                // query is submitted.
                if (newText.isEmpty()) {
                    if (customer == null) {
                        binding.tvInformation.text = "Masukkan ID Pelanggan"
                        Util.visible(binding.tvInformation, true)
                    } else {
                        Util.visible(binding.tvInformation, false)
                        // currentCustomer is assigned whenever customer is non-null, so the
                        // assertion holds here; the passed customer is put first, ahead of its
                        // groups.
                        customerAdapter.setCustomerList(mutableListOf(currentCustomer!!) + customers)
                    }
                }
                return false
            }

        }
        binding.searchView.setOnQueryTextListener(queryTextListener)
        binding.rvCustomer.setItemViewCacheSize(50)
        // Registered before customerAdapter is assigned, but LiveData delivers only once the
        // activity is started, which is after onCreate has set the adapter.
        viewModel.customerList.observe(this) {
            // Loading shows the bar and hides the text, and every other state does the reverse; a
            // Success result then decides whether the text stays visible.
            val loading = it is Resource.Loading
            Util.visible(binding.progressbar, loading)
            Util.visible(binding.tvInformation, !loading)
            if (it is Resource.Success) {
                customerAdapter.setCustomerList(it.value)
                // Logged out, the list gets its adapter only once there are results to show.
                binding.rvCustomer.adapter = customerAdapter
                // An ID that matches nothing returns an empty list, so the not-found message is
                // shown over an empty list.
                if (it.value.isEmpty()) {
                    binding.tvInformation.text = "Data tidak ditemukan"
                    Util.visible(binding.tvInformation, true)
                } else Util.visible(binding.tvInformation, false)
            } else if (it is Resource.Failure) {
                Util.handleApiError(
                    this,
                    binding.rvCustomer,
                    it,
                )
            }
        }
        customerAdapter = CustomerAdapter().apply {
            setOnItemClickListener { it ->
                val dto = it.tag as CustomerResponseDto
                Intent(this@CustomerActivity, InvoiceActivity::class.java).apply {
                    putExtra("customer", dto)
                }.also { intent -> startActivity(intent) }
            }
        }
        // With a passed customer, the default list appears at once instead of waiting for a
        // search.
        if (customer != null) {
            customerAdapter.setCustomerList(mutableListOf(currentCustomer!!) + customers)
            binding.rvCustomer.setHasFixedSize(true)
            binding.rvCustomer.adapter = customerAdapter
        }
        binding.btnBack.setOnClickListener {
            finish()
        }
    }

    public override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
