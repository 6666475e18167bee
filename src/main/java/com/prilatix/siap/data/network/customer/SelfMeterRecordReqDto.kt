/*
 * Bundles customerId, integer standMeter, photoMeter and gps strings, all non-null.
 */
package com.prilatix.siap.data.network.customer

data class SelfMeterRecordReqDto(
        var customerId: String,
        var standMeter: Int,
        var photoMeter: String,
        var gps: String
)
