/*
 * Pairs a token string with an app version string, both required.
 */
package com.prilatix.siap.data.network.customer

data class FirebaseTokenReqDto(
    var token: String,
    var appVersion: String
)
