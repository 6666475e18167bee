/*
 * Passes the login call as a lambda, together with the stored preferences, to BaseRepository's
 * safeApiCall, and returns the Resource it produces.
 */
package com.prilatix.siap.data.network.auth

import com.prilatix.siap.data.local.UserPreferences
import com.prilatix.siap.data.network.BaseRepository
import com.prilatix.siap.data.network.Resource
import javax.inject.Inject

class AuthRepository @Inject constructor(
    private val api: AuthApi,
    private val userPreferences: UserPreferences
) : BaseRepository() {

    suspend fun login(username: String, password: String): Resource<AuthResponseDto> = safeApiCall(
        apiCall = { api.login(username, password) },
        userPreferences = userPreferences
    )
}
