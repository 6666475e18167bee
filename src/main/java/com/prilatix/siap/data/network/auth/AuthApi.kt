/*
 * Declares the Retrofit login call as a form-encoded POST. The raw Response keeps status and
 * headers for the caller.
 */
package com.prilatix.siap.data.network.auth

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The server answers a valid login with the customer and its access token in the Authorization
 * response header, which safeApiCall stores.
 */
interface AuthApi {

    @FormUrlEncoded
    @POST("/rpi/auth/login")
    suspend fun login(
        @Field("username") username: String,
        @Field("password") password: String
    ): Response<AuthResponseDto>
}
