/*
 * Plain data holder for the fields of a server error reply.
 */
package com.prilatix.siap.data.network

data class BaseErrorResponse(
    val timestamp: String,
    val status: Int,
    val error: String,
    val message: String,
    val path: String
)
