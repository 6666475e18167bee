/*
 * One row of the per-customer invoice list; every field, amounts included, is a String defaulting
 * to null.
 */
package com.prilatix.siap.data.network.invoice

data class InvoiceResponseDto(
    val monthYear: String? = null,
    val prevStandMeter: String? = null,
    val currentStandMeter: String? = null,
    val useWater: String? = null,
    val bill: String? = null,
    val admin: String? = null,
    val feeMeter: String? = null,
    val total: String? = null
)
