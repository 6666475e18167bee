/*
 * Pairs a customerId with an email, both non-null and mutable.
 */
package com.prilatix.siap.data.network.customer

data class ForgotPasswordReqDto(
        var customerId : String,
        var email: String
)
