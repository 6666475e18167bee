/*
 * Declares Retrofit suspend endpoints for customer registration, lookup, meter self-reporting,
 * push-token updates and password changes. The calls under the rpi paths take no Authorization
 * parameter, while the others take the header value from the caller as given. Each call returns a
 * Retrofit Response, so callers must check success and read the body themselves, because HTTP
 * error codes arrive as responses and not as exceptions.
 */
package com.prilatix.siap.data.network.customer

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface CustomerApi {

    @Headers("Content-Type: application/json")
    @POST("/rpi/customer/register")
    suspend fun register(
        @Body registerReqDto: RegisterReqDto
    ): Response<Unit>

    /**
     * Unlike the other paths, this one has no leading slash, so Retrofit resolves it against the
     * base URL's path instead of the host root.
     */
    @GET("rpi/customer/find/{customerId}")
    suspend fun findById(
        @Path("customerId") customerId: String
    ): Response<List<CustomerResponseDto>>

    @GET("/rpi/customer/check/{customerId}")
    suspend fun checkCustomer(
        @Path("customerId") customerId: String
    ): Response<CustomerResponseDto>

    @POST("/api/customer/meter/record/self")
    suspend fun selfMeterRecord(
        @Body selfMeterRecordReqDto: SelfMeterRecordReqDto,
        @Header("Authorization") accessToken: String
    ): Response<Unit>
    @GET("/api/customer/service/phone")
    suspend fun getCsPhoneNumber(@Header("Authorization") accessToken: String): Response<String>
    /**
     * The token parameter is nullable here; when it is null, Retrofit leaves the Authorization
     * header out of the request.
     */
    @PUT("/api/customer/firebase/token")
    @Headers("Content-Type: application/json")
    suspend fun updateFirebaseToken(
        @Body firebaseTokenReqDto: FirebaseTokenReqDto,
        @Header("Authorization") accessToken: String?
    ) : Response<Unit>

    @GET("/api/customer/group")
    suspend fun getGroup(@Header("Authorization") accessToken: String?) : Response<List<CustomerResponseDto>>
    @GET("/api/customer/meter/record/self/{customerId}")
    suspend fun getLastSelfMeterRecord(@Path("customerId") customerId: String, @Header("Authorization") accessToken: String?) : Response<List<SelfMeterRecordResDto>>

    @PUT("/api/customer/change/password")
    suspend fun changePassword(@Body changePasswordReqDto: ChangePasswordReqDto, @Header("Authorization") accessToken: String?) : Response<Unit>

    @POST("/rpi/customer/forgot/password")
    @Headers("Content-Type: application/json")
    suspend fun forgotPassword(@Body forgotPasswordReqDto: ForgotPasswordReqDto) : Response<Unit>
}
