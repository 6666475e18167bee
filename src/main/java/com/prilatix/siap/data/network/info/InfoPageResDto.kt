package com.prilatix.siap.data.network.info

/**
 * One page of news as the server pages it; number counts from 0 and last marks the final page.
 */
data class InfoPageResDto(
    val content: List<InfoResponseDto>,
    val pageable: Pageable,
    val last: Boolean,
    val totalPages: Int,
    val totalElements: Int,
    val size: Int,
    val number: Int,
    val sort: Sort,
    val first: Boolean,
    val numberOfElements: Int,
    val empty: Boolean
)
