/*
 * Shows paged info items as rows with a headline, title, formatted date and thumbnail. Before
 * binding, the host sets a base URL and one click listener. Every row shares that listener and
 * stores its own item in the view tag, so the listener reads the clicked item from the view. The
 * thumbnail comes from the item's image path under the base URL. With no image path it comes from
 * a YouTube video id, and with neither the image is cleared.
 */
package com.prilatix.siap.ui.info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.prilatix.siap.data.network.info.InfoResponseDto
import com.prilatix.siap.databinding.InfoAdapterBinding
import com.prilatix.siap.ui.Util
import com.squareup.picasso.Picasso
import java.time.format.DateTimeFormatter

class InfoAdapter : PagingDataAdapter<InfoResponseDto, InfoAdapter.ViewHolder>(
    DIFF_CALLBACK
) {

    companion object {
        /**
         * Rows match by id, and a matched row is rebound only when InfoResponseDto's equals
         * reports a difference.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<InfoResponseDto>() {

            override fun areItemsTheSame(
                oldItem: InfoResponseDto,
                newItem: InfoResponseDto
            ) = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: InfoResponseDto,
                newItem: InfoResponseDto
            ) = oldItem == newItem
        }
    }


    /**
     * Rows bound before setOnItemClickListener is called get a null listener.
     */
    private var onItemClickListener: View.OnClickListener? = null


    fun setOnItemClickListener(onItemClickListener: View.OnClickListener) {
        this.onItemClickListener = onItemClickListener
    }


    /**
     * setBaseUrl must be called before rows bind, because the value is read on each bind to build
     * thumbnail URLs.
     */
    private var baseUrl =""
    fun setBaseUrl(baseUrl : String){
        this.baseUrl = baseUrl
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val adapterLayout =
            InfoAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(adapterLayout)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem can return null for a placeholder position, and such a row is left as the
        // recycled view had it.
        val info = getItem(position)
        if (info != null) {
            holder.bind(info)
        }
    }

    inner class ViewHolder(private val binding: InfoAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(info : InfoResponseDto) {
            Util.visible(binding.tvHeadline,info.headline)
            binding.tvTitle.text = info.title
            // Day as two digits, the month abbreviated in the default locale, then a four-digit
            // year, joined by hyphens.
            val date = info.date.format(DateTimeFormatter.ofPattern("dd-MMM-yyyy"))
            binding.tvDate.text = date
            // The path is appended directly, so an imageUrl of "/a.jpg" loads baseUrl +
            // "/image/thumbnail/a.jpg", scaled by fit() to the view's size.
            if (info.imageUrl.length>0){
                Picasso.get()
                    .load(baseUrl+"/image/thumbnail"+info.imageUrl).noFade()
                    .fit()
                    .into(binding.ivInfo)
            }else{
                if (info.videoUrl.length > 0) {
                    // Video id is the part of the URL after '=' (the whole link when it has none)
                    val link = info.videoUrl.substring(info.videoUrl.indexOf("=") + 1)
                    // E.g. "watch?v=abc&t=30" gives "abc&t=30", then "abc".
                    val id = link.replace("=","").substringBefore("&")
                    // The id is placed into YouTube's public medium-quality thumbnail address.
                    Picasso.get()
                        .load("https://img.youtube.com/vi/" + id + "/mqdefault.jpg").noFade()
                        .fit()
                        .into(binding.ivInfo)
                } else {
                    // A recycled row must not keep the previous item's thumbnail.
                    Picasso.get().cancelRequest(binding.ivInfo)
                    binding.ivInfo.setImageDrawable(null)
                }
            }

            // Rebinding overwrites the tag and listener, so a recycled row always reports its
            // current item.
            itemView.tag = info
            itemView.setOnClickListener(onItemClickListener)
        }

    }
}
