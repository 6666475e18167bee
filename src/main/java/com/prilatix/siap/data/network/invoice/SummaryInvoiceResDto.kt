/*
 * Summary result with a Long total and an Int month, each defaulting to 0.
 */
package com.prilatix.siap.data.network.invoice

data class SummaryInvoiceResDto(
    val total: Long = 0,
    val month: Int =0
)
