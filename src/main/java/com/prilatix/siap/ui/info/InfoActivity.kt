/*
 * Shows a paged list of info items in a RecyclerView with a loading footer, and opens
 * InfoDetailActivity with the tapped item. The adapter gets the base URL and click listener before
 * any data arrives, so every bound row has both. getInfo runs once on create and again on each
 * swipe refresh; it collects the view model's paging flow and hands each emission to the adapter,
 * then clears the refresh spinner.
 */
package com.prilatix.siap.ui.info

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.prilatix.siap.data.network.info.InfoResponseDto
import com.prilatix.siap.databinding.ActivityInfoBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class InfoActivity : Hilt_InfoActivity() {
    private val viewModel : InfoViewModel by viewModels()
    lateinit var infoAdapter : InfoAdapter
    lateinit var binding : ActivityInfoBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        infoAdapter = InfoAdapter()
        infoAdapter.setBaseUrl(viewModel.getBaseUrl())
        infoAdapter.setOnItemClickListener {
            // The adapter sets each bound row's tag to its item, so the clicked view carries the
            // item to open.
            val info = it.tag as InfoResponseDto
            val intent = Intent(this, InfoDetailActivity::class.java).apply {
                putExtra("info" , info)
            }
            startActivity(intent)
        }
        // Keeps up to 10 off-screen rows bound, so scrolling back a short way reuses them without
        // rebinding.
        binding.rvInfo.setItemViewCacheSize(10)
        binding.rvInfo.adapter = infoAdapter.withLoadStateFooter(
            LoadStateAdapter()
        )

        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = true
            getInfo()
        }


        binding.btnBack.setOnClickListener {
            finish()
        }

        getInfo()
    }
    private fun getInfo() {
        lifecycleScope.launch {
            // With collectLatest, a newer PagingData cancels a submitData call that is still
            // suspended on the older one.
            viewModel.getAllInfo().collectLatest {
                infoAdapter.submitData(it)
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

}
