/*
 * Carries eight optional string fields, each nullable and defaulting to null, so any subset may be
 * absent.
 */
package com.prilatix.siap.data.network.customer

import java.io.Serializable

/**
 * Serializable lets instances go through Java object serialization.
 */
data class CustomerResponseDto (
    val id : String? = null,
    val controlNumber: String? = null,
    val name : String? = null,
    val address : String? = null,
    val phone : String? = null,
    val type : String? = null,
    val regionCode : String? = null,
    val regionName : String? = null
) : Serializable
