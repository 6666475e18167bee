package com.prilatix.siap.data.network.info

/**
 * One page of news as the server pages it; last marks the final page.
 */
data class InfoPageResDto(
    val content: List<InfoResponseDto>,
    val pageable: Pageable,
    val sort: Sort,
    val last: Boolean
)
