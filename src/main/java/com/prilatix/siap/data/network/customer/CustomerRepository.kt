/*
 * Exposes the customer endpoints of CustomerApi as suspend calls, each wrapped in safeApiCall
 * together with userPreferences. Password change, meter records, group lookup, Firebase token
 * update and the customer service number send userPreferences.accessTokenSync. The customer check,
 * forgotPassword, register and findById send none.
 */
package com.prilatix.siap.data.network.customer

import com.prilatix.siap.data.local.UserPreferences
import com.prilatix.siap.data.network.BaseRepository
import com.prilatix.siap.data.network.Resource
import javax.inject.Inject

/**
 * Each method returns the Resource built by safeApiCall.
 */
class CustomerRepository @Inject constructor(
    private val api: CustomerApi,
    private val userPreferences: UserPreferences
) : BaseRepository() {

    //PASSWORD
    suspend fun changePassword(oldPassword: String, newPassword: String): Resource<Unit> {
        // The token is read inside the lambda, so it is taken when safeApiCall runs the call, not
        // when this method is entered.
        return safeApiCall (
            apiCall = { api.changePassword(ChangePasswordReqDto(oldPassword, newPassword), userPreferences.accessTokenSync)},
            userPreferences
        )
    }

    //SELF METER RECORD
    suspend fun selfMeterRecord(customerId: String, standMeter: Int, photoMeter: String, gps: String): Resource<Unit> {
        // The reading, photo and GPS values go into the request DTO unchanged; nothing here checks
        // them.
        return safeApiCall (
            apiCall = { api.selfMeterRecord(SelfMeterRecordReqDto(customerId, standMeter, photoMeter, gps), userPreferences.accessTokenSync)},
            userPreferences
        )
    }
    suspend fun getLastSelfMeterRecord(customerId: String): Resource<List<SelfMeterRecordResDto>> {
        // Returns a list of records for one customerId, with the same token handling as the write
        // above.
        return safeApiCall(
            apiCall = { api.getLastSelfMeterRecord(customerId, userPreferences.accessTokenSync) },
            userPreferences = userPreferences
        )
    }

    //CUSTOMER DTO
    suspend fun checkCustomer(customerId: String): Resource<CustomerResponseDto>{
        // Sends only customerId, with no token, so it can run before the user has logged in.
        return safeApiCall (
            apiCall = { api.checkCustomer(customerId) },
            userPreferences
        )
    }
    suspend fun forgotPassword(customerId: String, email: String): Resource<Unit>{
        // Sends no token, so it can run without a stored login.
        return safeApiCall (
            apiCall = { api.forgotPassword(ForgotPasswordReqDto(customerId, email)) },
            userPreferences
        )
    }
    suspend fun register(customerId: String, phone: String, email: String): Resource<Unit>{
        // The three fields go unchanged into RegisterReqDto, and no token is attached.
        return safeApiCall (
            apiCall = { api.register(RegisterReqDto(customerId, phone, email)) },
            userPreferences
        )
    }
    suspend fun findById(customerId: String): Resource<List<CustomerResponseDto>>{
        // Returns a list, while checkCustomer returns a single DTO for the same customerId.
        return safeApiCall(
            apiCall = { api.findById(customerId) },
            userPreferences
        )
    }
    suspend fun getGroup(): Resource<List<CustomerResponseDto>>{
        // Takes no id, so the token alone selects the group returned.
        return safeApiCall (
            apiCall = { api.getGroup(userPreferences.accessTokenSync) },
            userPreferences
        )
    }
    //FIREBASE TOKEN AND APP VERSION
    suspend fun updateFirebaseToken(token: String, appVersion: String): Resource<Unit> {
        // The push token and app version go in one request.
        return safeApiCall(
            apiCall = { api.updateFirebaseToken(FirebaseTokenReqDto(token, appVersion), userPreferences.accessTokenSync) },
            userPreferences
        )
    }
    //CUSTOMER SERVICE PHONE NUMBER
    suspend fun getCsPhoneNumber(): Resource<String> {
        return safeApiCall(
            apiCall = { api.getCsPhoneNumber(userPreferences.accessTokenSync) },
            userPreferences
        )
    }
}
