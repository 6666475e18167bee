/*
 * Groups customerId, phone and email as required, mutable string fields.
 */
package com.prilatix.siap.data.network.customer

data class RegisterReqDto(
    var customerId : String,
    var phone: String,
    var email: String
)
