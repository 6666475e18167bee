/*
 * Adds one extra list item for the paging library, driven by the load state. Paging asks for a
 * holder for the current state and rebinds it whenever the state changes. The holder only switches
 * the progress bar on or off.
 */
package com.prilatix.siap.ui.info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.prilatix.siap.databinding.LoadStateViewBinding

/**
 * Footer for the paged info list: shows a progress bar while the next page is loading.
 */
class LoadStateAdapter : androidx.paging.LoadStateAdapter<LoadStateAdapter.ViewHolder>() {

    /**
     * Inflated without being attached, since RecyclerView adds the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ViewHolder =
        ViewHolder(LoadStateViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, loadState: LoadState) = holder.bind(loadState)

    class ViewHolder(private val binding: LoadStateViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(loadState: LoadState) {
            // Only Loading shows the bar. NotLoading and Error both hide it, and an error gets no
            // message or retry here.
            binding.progressbar.visibility =
                if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
        }
    }
}
