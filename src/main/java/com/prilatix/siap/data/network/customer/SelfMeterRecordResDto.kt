package com.prilatix.siap.data.network.customer

import java.io.Serializable

/**
 * One self meter reading as the server keeps it; dateTime starts with its "yyyy-MM-dd" date.
 */
data class SelfMeterRecordResDto(
    val id: String? = null,
    val dateTime: String? = null,
    val standMeter: Int? = null,
    val status: String? = null
) : Serializable
