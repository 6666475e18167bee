/*
 * Sealed result of a network call: loading, success with a value, or failure.
 */
package com.prilatix.siap.data.network

import okhttp3.ResponseBody

sealed class Resource<out T> {
    /**
     * Nothing plus out variance lets this single object serve every Resource type.
     */
    object Loading : Resource<Nothing>()
    data class Success<out T>(val value: T) : Resource<T>()
    /**
     * Nullable code and body allow failures without an HTTP response.
     */
    data class Failure(
        val isNetworkError: Boolean,
        val errorCode: Int?,
        val errorBody: ResponseBody?
    ) : Resource<Nothing>()
}
