/*
 * Lists past meter self-readings. Each row shows its date, its formatted meter value, its status
 * and a photo that Glide loads from the server. Tapping the photo opens MeterRecordPhotoDialog
 * through the given fragment manager. setMeterRecordList must run before the RecyclerView asks for
 * items, because the list and base URL are lateinit and getItemCount reads the list.
 */
package com.prilatix.siap.ui.cater

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.prilatix.siap.R
import com.prilatix.siap.data.network.customer.SelfMeterRecordResDto
import com.prilatix.siap.databinding.MeterRecordAdapterBinding
import com.prilatix.siap.ui.Util
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

class MeterRecordAdapter(val supportFragmentManager: FragmentManager) : RecyclerView.Adapter<MeterRecordAdapter.ViewHolder>() {
    private lateinit var list: List<SelfMeterRecordResDto>
    private lateinit var baseURL: String
    private var onItemClickListener: View.OnClickListener? = null
    /**
     * convertDtf parses the stored date part and dtf renders it with a day, a short month name and
     * a four-digit year. The month name follows the default locale because no locale is given to
     * the pattern.
     */
    private val convertDtf = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    private val dtf = DateTimeFormatter.ofPattern("dd-MMM-yyyy")


    inner class ViewHolder(private val binding: MeterRecordAdapterBinding) : RecyclerView.ViewHolder(binding.root) {


        fun bind(selfMeterRecord: SelfMeterRecordResDto) {
            val context = binding.root.context
            // Only the first ten characters are parsed, so dateTime must begin with a yyyy-MM-dd
            // date. A null dateTime, or one that is shorter or shaped differently, makes this line
            // throw. The month text is then uppercased with root-locale rules.
            binding.tvDate.text = LocalDate.parse(selfMeterRecord.dateTime?.substring(0, 10), convertDtf).format(dtf).uppercase(Locale.ROOT)
            binding.tvStandMeter.text = Util.formatString(selfMeterRecord.standMeter.toString())
            binding.tvStatus.text = selfMeterRecord.status

            // The no-image icon shows while the photo loads and also replaces it if the request
            // fails. The photo is addressed by record id under the base URL.
            Glide.with(context)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .placeholder(R.drawable.ic_no_image)
                        .error(R.drawable.ic_no_image)
                )
                .load("$baseURL/rpi/customer/self/meter/record/photo/${selfMeterRecord.id}")
                .into(binding.ivStand)
            
            binding.ivStand.setOnClickListener {
                // Passes the record and base URL on, so the dialog builds the same photo address
                // and shows it larger.
                MeterRecordPhotoDialog(selfMeterRecord, baseURL).show(supportFragmentManager, "MeterRecordPhoto")
            }
        }
    }

    fun setMeterRecordList(list: List<SelfMeterRecordResDto>, baseURL: String) {
        this.list = list
        this.baseURL = baseURL
        // Redraws every row, since both the whole list and the URL have been replaced.
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: View.OnClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MeterRecordAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
