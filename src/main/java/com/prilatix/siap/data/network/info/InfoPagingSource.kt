/*
 * Feeds the Paging library with news pages fetched through InfoRepository.
 */
package com.prilatix.siap.data.network.info

import androidx.paging.PagingSource
import androidx.paging.PagingState

/**
 * Pages are keyed by the server's page number, starting at 0, newest news first.
 */
class InfoPagingSource(private val infoRepository: InfoRepository) : PagingSource<Int, InfoResponseDto>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, InfoResponseDto> = try {
        val page = params.key ?: 0
        val result = infoRepository.getAll(page, params.loadSize, "date,desc")
        // For example, page 0 of many gives prev null and next 1; a last page 2 gives prev 1 and
        // next null.
        LoadResult.Page(
            data = result.content,
            prevKey = if (page == 0) null else page - 1,
            nextKey = if (result.last) null else page + 1
        )
    } catch (e: Exception) {
        // Any thrown failure becomes an error result instead of crashing the pager.
        LoadResult.Error(e)
    }

    override fun getRefreshKey(state: PagingState<Int, InfoResponseDto>): Int? = null
}
