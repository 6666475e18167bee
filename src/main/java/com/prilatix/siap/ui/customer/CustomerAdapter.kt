/*
 * Shows customer records in a RecyclerView, one row per record in the list given to
 * setCustomerList. Each bound row fills four text fields from its record, keeps the record in the
 * row view's tag and gets the one shared click listener, so that listener can read the clicked
 * customer from the view it receives. setCustomerList must run before the RecyclerView first asks
 * for the item count.
 */
package com.prilatix.siap.ui.customer

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.prilatix.siap.data.network.customer.CustomerResponseDto
import com.prilatix.siap.databinding.CustomerAdapterBinding

class CustomerAdapter: RecyclerView.Adapter<CustomerAdapter.ViewHolder>() {
    /**
     * Not set until setCustomerList runs, so getItemCount and onBindViewHolder fail if they are
     * called before it.
     */
    private lateinit var list: List<CustomerResponseDto>
    private var onItemClickListener: View.OnClickListener? = null

    /**
     * The whole list is swapped at once, so every visible row is redrawn instead of only the rows
     * that changed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setCustomerList(list: List<CustomerResponseDto>) {
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * Rows pick up the listener only when they are bound, so a listener set after binding reaches
     * only rows bound after that.
     */
    fun setOnItemClickListener(onItemClickListener: View.OnClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(CustomerAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(list[position])
    override fun getItemCount(): Int = list.size

    inner class ViewHolder(private val binding: CustomerAdapterBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(customer: CustomerResponseDto) = with(binding) {
            tvCustomerId.text = customer.id
            tvName.text = customer.name
            tvAddress.text = customer.address
            tvRegion.text = customer.regionName
            // The click listener gets only the View, so the tag is how it finds which customer was
            // tapped.
            itemView.tag = customer
            itemView.setOnClickListener(onItemClickListener)
        }
    }
}
