/*
 * Describes a page's offset, number, size, paging flags and sort state.
 */
package com.prilatix.siap.data.network.info

data class Pageable(
    val sort: Sort,
    val offset: Int,
    val pageNumber: Int,
    val pageSize: Int,
    val paged: Boolean,
    val unpaged: Boolean
)
