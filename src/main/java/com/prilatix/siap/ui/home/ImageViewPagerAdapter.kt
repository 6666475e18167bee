package com.prilatix.siap.ui.home

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.prilatix.siap.R
import com.prilatix.siap.data.network.info.InfoResponseDto
import com.prilatix.siap.databinding.ImageItemBinding
import com.prilatix.siap.ui.info.InfoDetailActivity
import java.time.format.DateTimeFormatter

class ImageViewPagerAdapter(private val baseUrl: String, private val models: List<InfoResponseDto>)
    : RecyclerView.Adapter<ImageViewPagerAdapter.ViewPagerViewHolder>() {

    override fun getItemCount(): Int {
        return models.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewPagerViewHolder {
        val binding = ImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewPagerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewPagerViewHolder, position: Int) {
        holder.setData(models[position])
        holder.itemView.setOnClickListener {
            val intent = Intent(it.context, InfoDetailActivity::class.java)
            // The item is read from models when clicked, not when bound.
            intent.putExtra("info", models[position])
            it.context.startActivity(intent)
        }
    }

    inner class ViewPagerViewHolder(private val binding: ImageItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun setData(info: InfoResponseDto) {
            // Gives day, short month name and four-digit year; the month name follows the default
            // locale.
            binding.tvDate.text = info.date.format(DateTimeFormatter.ofPattern("dd-MMM-yyyy"))
            binding.tvTitle.text = info.title

            // An image takes precedence over a video. If both URLs are empty, no load is started and
            // the page is cleared.
            if(info.imageUrl.isNotEmpty()){
                // The image URL is baseUrl + "/image" + imageUrl, so with imageUrl "/a.jpg" the
                // path ends in "/image/a.jpg".
                Glide.with(binding.root.context)
                    .applyDefaultRequestOptions(
                        RequestOptions()
                        .placeholder(R.drawable.logo_pdam)
                        .error(R.drawable.logo_pdam)
                    )
                    .load(baseUrl+"/image"+info.imageUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.image)

            }else if(info.videoUrl.isNotEmpty()){
                // Takes the text after the first "=" (the whole link when it has none), strips every
                // "=" and drops further parameters. For example, "watch?v=abc&t=30" gives "abc",
                // which is used to build the thumbnail URL.
                val firstIdx = info.videoUrl.indexOf("=")
                var youtubeId = info.videoUrl.substring(firstIdx + 1)
                youtubeId = youtubeId.replace("=", "").substringBefore("&")

                Glide.with(binding.root.context)
                    .applyDefaultRequestOptions(
                        RequestOptions()
                        .placeholder(R.drawable.logo_pdam)
                        .error(R.drawable.logo_pdam)
                    )
                    .load("https://img.youtube.com/vi/$youtubeId/mqdefault.jpg")
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.image)
            } else {
                // A recycled page must not keep the previous item's picture.
                Glide.with(binding.root.context).clear(binding.image)
            }
        }
    }
}
