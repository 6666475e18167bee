/*
 * Shows a read-only profile of a customer passed in the intent extra "customer". Glide loads the
 * house photo from a URL built on the base URL that the view model exposes. The text views are
 * filled from the customer's fields. Both the back button and system back close the screen.
 */
package com.prilatix.siap.ui.profile

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.prilatix.siap.R
import com.prilatix.siap.data.local.customer.Customer
import com.prilatix.siap.databinding.ActivityProfileBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class ProfileActivity : Hilt_ProfileActivity() {
    private lateinit var binding: ActivityProfileBinding
    private val viewModel: ProfileViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // The cast throws if the extra is missing or is not a Customer, so callers must put a
        // Serializable Customer under this exact key.
        val customer = intent.getSerializableExtra("customer") as Customer

        // The house drawable shows while the image loads and stays if the load fails. The photo
        // URL ends with the customer's id.
        Glide.with(this)
            .applyDefaultRequestOptions(
                RequestOptions().placeholder(R.drawable.house)
                    .error(R.drawable.house)
            )
            .load("${viewModel.getBaseUrl()}/rpi/customer/house/photo/${customer.id}")
            .into(binding.imgHouse)

        binding.tvCustomerName.text = customer.name
        binding.tvCustomerId.text = customer.id
        binding.tvPhone.text = customer.phone
        binding.tvEmail.text = customer.email
        binding.tvAddress.text = customer.address
        binding.tvRegionName.text = customer.regionName

        binding.btnBack.setOnClickListener {
            finish()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
