/*
 * Shows a customer and the customers of its group in one list, and opens CaterActivity for
 * whichever row is tapped. The current customer and the group arrive as serializable intent extras
 * under "customer" and "groups". The current Customer is copied into a CustomerResponseDto so both
 * fit one list type. The tapped row's view tag carries the chosen customer into the next intent,
 * again under "customer".
 */
package com.prilatix.siap.ui.cater

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.prilatix.siap.data.local.customer.Customer
import com.prilatix.siap.data.network.customer.CustomerResponseDto
import com.prilatix.siap.databinding.ActivityCustomerCaterBinding
import com.prilatix.siap.ui.customer.CustomerAdapter

class CustomerCaterActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCustomerCaterBinding
    private lateinit var customerAdapter: CustomerAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomerCaterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both casts throw if either extra is missing. The list cast checks only that the value is
        // a List, not the type of its elements.
        val currentCustomer = intent.getSerializableExtra("customer") as Customer
        val groupCustomer = intent.getSerializableExtra("groups") as List<CustomerResponseDto>
        val context = this
        customerAdapter = CustomerAdapter()
        customerAdapter.setOnItemClickListener(View.OnClickListener {
            // Relies on CustomerAdapter setting each row's tag to its CustomerResponseDto; a tag
            // of any other type makes this cast throw.
            val customer = it.tag as CustomerResponseDto
            val intent = Intent(context, CaterActivity::class.java)
            intent.putExtra("customer", customer)
            startActivity(intent)
        })
        // The current customer is listed first, followed by the customers of its group
        customerAdapter.setCustomerList(listOf(
            CustomerResponseDto(
                currentCustomer.id,
                currentCustomer.controlNumber,
                currentCustomer.name,
                currentCustomer.address,
                currentCustomer.phone,
                currentCustomer.type,
                currentCustomer.regionCode,
                currentCustomer.regionName
            )
        ) + groupCustomer)
        // Keeps up to 50 off-screen rows bound, so scrolling back reuses them without binding
        // again.
        binding.rvCustomer.setItemViewCacheSize(50)
        binding.rvCustomer.setHasFixedSize(true)
        binding.rvCustomer.adapter = customerAdapter

        // Closes this screen and returns to whatever is beneath it in the back stack.
        binding.btnBack.setOnClickListener {
            context.finish()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
