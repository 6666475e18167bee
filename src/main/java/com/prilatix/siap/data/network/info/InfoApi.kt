/*
 * Retrofit news endpoints: the headline list, one page of all news, and one item by id.
 */
package com.prilatix.siap.data.network.info

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * News needs no token. getAll returns the page itself, so a failed request throws to its caller.
 */
interface InfoApi {

    @GET("/rpi/info/headline")
    suspend fun getHeadline(): Response<List<InfoResponseDto>>

    @GET("/rpi/info")
    suspend fun getAll(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("sort") sort: String
    ): InfoPageResDto

    /**
     * Retrofit URL-encodes id into {id}.
     */
    @GET("/rpi/info/{id}")
    suspend fun getById(@Path("id") id: String): Response<InfoResponseDto>
}
