/*
 * Holds the old and new password sent as the changePassword request body.
 */
package com.prilatix.siap.data.network.customer

data class ChangePasswordReqDto(
    var oldPassword: String,
    var newPassword: String
)
