package com.prilatix.siap.data.network.auth

/**
 * The logged-in customer. firstLogin stays true until the customer has changed the password once.
 */
data class AuthResponseDto(
    val id: String? = null,
    val controlNumber: String? = null,
    val name: String? = null,
    val address: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val type: String? = null,
    val regionCode: String? = null,
    val regionName: String? = null,
    val firstLogin: Boolean = false
)
