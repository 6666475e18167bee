package com.prilatix.siap.data.local

/**
 * Nothing plus covariant T lets Loading and Failure stand for any Resource<T>.
 */
sealed class Resource<out T> {
    object Loading : Resource<Nothing>()
    data class Success<out T>(val value: T) : Resource<T>()
    data class Failure(val errorCode: Int?, val errorMessage: String?) : Resource<Nothing>()
}
