/*
 * Declares the chat endpoints as Retrofit suspend calls. Each returns the raw Response, so callers
 * can check the status code themselves. Each also takes the Authorization header value from its
 * caller rather than adding one itself.
 */
package com.prilatix.siap.data.network.chat

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ChatApi {

    /**
     * lastId is sent as a query parameter. The token string goes into the Authorization header
     * unchanged, so any scheme prefix must already be part of it.
     */
    @GET("api/chat")
    suspend fun getChatMessage(
        @Query("lastId") lastId: String,
        @Header("Authorization") accessToken: String
    ): Response<List<ChatResponseDto>>

    @Headers("Content-Type: application/json")
    @POST("api/chat/send")
    suspend fun sendChat(
        @Body chatRequestDto: ChatRequestDto,
        @Header("Authorization") accessToken: String
    ): Response<ChatResponseDto>

    @Headers("Content-Type: application/json")
    @PUT("api/chat/update")
    suspend fun updateReadStatus(@Header("Authorization") accessToken: String
    ): Response<Unit>

    @Headers("Content-Type: application/json")
    @PUT("api/chat/edit/{id}")
    suspend fun editChat(
        @Path("id") id: String,
        @Body chatRequestDto: ChatRequestDto,
        @Header("Authorization") accessToken: String
    ): Response<Unit>
}
