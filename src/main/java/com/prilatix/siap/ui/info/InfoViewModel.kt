/*
 * Gives the info screens paged info items, built from InfoRepository through InfoPagingSource. It
 * also exposes the remote data source's base URL, which the detail screen puts in front of image
 * paths.
 */
package com.prilatix.siap.ui.info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.prilatix.siap.data.network.RemoteDatasource
import com.prilatix.siap.data.network.info.InfoPagingSource
import com.prilatix.siap.data.network.info.InfoRepository
import com.prilatix.siap.data.network.info.InfoResponseDto
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class InfoViewModel @Inject constructor (
    private val remoteDataSource: RemoteDatasource,
    private val infoRepository: InfoRepository
) : ViewModel() {

    /**
     * Each call creates a new Pager with its own cached flow. Pages hold 10 items, the first load
     * is also 10, and there are no placeholders. cachedIn keeps loaded pages for as long as
     * viewModelScope lives.
     */
    fun getAllInfo(): Flow<PagingData<InfoResponseDto>> {
        val pageSize = 10
        return Pager(
            config = PagingConfig(pageSize = pageSize, enablePlaceholders = false, initialLoadSize = pageSize),
            pagingSourceFactory = {InfoPagingSource(infoRepository)}
        ).flow.cachedIn(viewModelScope)
    }

    fun getBaseUrl() : String = remoteDataSource.baseURL
}
