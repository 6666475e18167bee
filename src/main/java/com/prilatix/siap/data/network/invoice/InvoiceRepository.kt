/*
 * Wraps each invoice endpoint in safeApiCall, which returns the outcome as a Resource; only the
 * summary request uses the stored access token.
 */
package com.prilatix.siap.data.network.invoice

import com.prilatix.siap.data.local.UserPreferences
import com.prilatix.siap.data.network.BaseRepository
import com.prilatix.siap.data.network.Resource
import javax.inject.Inject

class InvoiceRepository @Inject constructor(
    private val api: InvoiceApi,
    private val userPreferences: UserPreferences
) : BaseRepository() {

    suspend fun getSummaryInvoice(): Resource<SummaryInvoiceResDto> {
        // The token is read when safeApiCall invokes the lambda and is sent unchanged as the
        // Authorization header.
        return safeApiCall(
            { api.getSummaryInvoice(userPreferences.accessTokenSync) },
            userPreferences
        )
    }

    suspend fun checkInvoice(customerId: String): Resource<List<InvoiceResponseDto>> {
        return safeApiCall(
            { api.checkInvoice(customerId) },
            userPreferences
        )
    }
}
