/*
 * Retrofit interface for an invoice summary and a per-customer invoice list; Retrofit builds the
 * implementation.
 */
package com.prilatix.siap.data.network.invoice

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface InvoiceApi {

    @GET("api/customer/invoice/summary")
    suspend fun getSummaryInvoice(
        @Header("Authorization") accessToken: String
    ): Response<SummaryInvoiceResDto>

    /**
     * Takes no token parameter; customerId is inserted into the URL path.
     */
    @GET("rpi/customer/invoice/{customerId}")
    suspend fun checkInvoice(
        @Path("customerId") customerId: String
    ): Response<List<InvoiceResponseDto>>
}
