/*
 * Loads info items through InfoApi: the headline and single-item lookups go through
 * BaseRepository's safeApiCall with the user preferences, while the paged list is returned
 * straight from the API.
 */
package com.prilatix.siap.data.network.info

import com.prilatix.siap.data.local.UserPreferences
import com.prilatix.siap.data.network.BaseRepository
import javax.inject.Inject

class InfoRepository @Inject constructor(
    private val api: InfoApi,
    private val userPreferences: UserPreferences
) : BaseRepository() {
    suspend fun getHeadline() = safeApiCall(
        apiCall = { api.getHeadline()},
        userPreferences = userPreferences
    )

    /**
     * Not wrapped in safeApiCall, so an exception thrown by api.getAll reaches the caller.
     */
    suspend fun getAll(page:Int, size:Int, sort:String) = api.getAll(page, size, sort)

    suspend fun getById(id: String) = safeApiCall(
        apiCall = { api.getById(id)},
        userPreferences = userPreferences
    )

}
