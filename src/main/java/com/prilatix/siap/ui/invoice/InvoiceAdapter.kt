/*
 * Binds a list of invoices to RecyclerView rows. setInvoiceList replaces the whole list, and
 * onCreateViewHolder inflates one row layout per holder. For each position, the ViewHolder writes
 * that invoice's period, meter readings, water use and money amounts into the row. The list is
 * lateinit, so setInvoiceList must run before getItemCount or onBindViewHolder is called.
 */
package com.prilatix.siap.ui.invoice

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prilatix.siap.data.network.invoice.InvoiceResponseDto
import com.prilatix.siap.databinding.InvoiceAdapterBinding
import com.prilatix.siap.ui.Util

class InvoiceAdapter: RecyclerView.Adapter<InvoiceAdapter.ViewHolder>() {

    private var onItemClickListener: View.OnClickListener? = null

    private lateinit var list: List<InvoiceResponseDto>

    /**
     * The adapter keeps a reference to the list it is given rather than a copy. With no diffing,
     * every row is redrawn.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setInvoiceList(list: List<InvoiceResponseDto>) {
        this.list = list
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: View.OnClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = InvoiceAdapterBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val invoice = list[position]
        holder.bind(invoice)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(private val binding: InvoiceAdapterBinding): RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(invoice: InvoiceResponseDto) {
            binding.tvMonthYear.text = invoice.monthYear
            // The meter range reads as previous then current, e.g. 120 and 135 show as "120 -
            // 135".
            binding.tvStandMeter.text = invoice.prevStandMeter.toString() + " - " + invoice.currentStandMeter.toString()
            binding.tvUseWater.text = invoice.useWater
            // Each money amount is converted to a string and passed through Util.formatString.
            // useWater is shown exactly as it arrives.
            binding.tvBill.text = Util.formatString(invoice.bill.toString())
            binding.tvAdmin.text = Util.formatString(invoice.admin.toString())
            binding.tvFeeMeter.text = Util.formatString(invoice.feeMeter.toString())
            binding.tvTotal.text = Util.formatString(invoice.total.toString())
        }
    }

}
