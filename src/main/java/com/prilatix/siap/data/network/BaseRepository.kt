/*
 * Turns each Retrofit call into a Resource on the IO dispatcher. safeApiCall invokes the call,
 * hands the response headers to UserPreferences, then maps a successful response to
 * Resource.Success and an error status or thrown exception to Resource.Failure with a network
 * flag, an optional code and an optional message body.
 */
package com.prilatix.siap.data.network

import com.prilatix.siap.data.local.UserPreferences

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody

import org.json.JSONObject

import retrofit2.Response

abstract class BaseRepository {

    suspend fun <T> safeApiCall(
        apiCall: suspend () -> Response<T>,
        userPreferences: UserPreferences
    ): Resource<T> = withContext(Dispatchers.IO) {
        try {
            val response = apiCall
                .invoke()
            // Runs before the status check, so headers from error responses are passed on as well.
            userPreferences.saveAccessToken(response.headers())

            if (response.isSuccessful) {
                // An empty successful body makes !! throw, which the catch below turns into a
                // Failure.
                Resource.Success(response.body()!!)
            } else {
                // A 401 gets a fixed message; other error bodies must be JSON with a "message"
                // key, or JSONObject throws and the catch reports that exception's text instead.
                val errorMessage = if (response.code() == 401) {
                    "Username dan password tidak valid"
                } else {
                    val errorBody = response.errorBody()?.string().toString()
                    JSONObject(errorBody)
                        .get("message")
                        .toString()
                }
                Resource.Failure(
                    false,
                    response.code(),
                    errorMessage.toResponseBody("text/json".toMediaTypeOrNull())
                )
            }
        } catch (e: Exception) {
            println(e.message)
            // A connection failure is reported as a network error without body
            if (e.message.toString().lowercase(Locale.ROOT).startsWith("failed to connect")) {
                Resource.Failure(true, null, null)
            } else {
                Resource.Failure(
                    false,
                    null,
                    e.message?.toResponseBody("text/json".toMediaTypeOrNull())
                )
            }
        }
    }
}
