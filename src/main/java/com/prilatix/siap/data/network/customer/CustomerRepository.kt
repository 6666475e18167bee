package com.prilatix.siap.data.network.customer

import com.prilatix.siap.data.local.UserPreferences
import com.prilatix.siap.data.network.BaseRepository
import com.prilatix.siap.data.network.Resource
import javax.inject.Inject

/**
 * Each method returns the Resource built by safeApiCall. Nullable arguments go into the request
 * DTOs unchecked.
 */
class CustomerRepository @Inject constructor(
    private val api: CustomerApi,
    private val userPreferences: UserPreferences
) : BaseRepository() {

    //PASSWORD
    suspend fun changePassword(oldPassword: String?, newPassword: String?): Resource<Unit> {
        // The access token is read inside the lambda, so it is fetched when the request runs, not
        // when the method is entered.
        return safeApiCall (
            call = { api.changePassword(ChangePasswordReqDto(oldPassword, newPassword), userPreferences.getAccessToken_2())},
            userPreferences
        )
    }

    //SELF METER RECORD
    suspend fun selfMeterRecord(customerId: String?, standMeter: Int, photoMeter: String?, gps: String?): Resource<Unit> {
        return safeApiCall (
            call = { api.selfMeterRecord(SelfMeterRecordReqDto(customerId, standMeter, photoMeter, gps), userPreferences.getAccessToken_2())},
            userPreferences
        )
    }
    suspend fun getLastSelfMeterRecord(customerId: String?): Resource<List<SelfMeterRecordResDto>> {
        return safeApiCall(
            call = { api.getLastSelfMeterRecord(customerId, userPreferences.getAccessToken_2()) },
            userPreferences = userPreferences
        )
    }

    //CUSTOMER DTO
    suspend fun checkCustomer(customerId: String?): Resource<CustomerResponseDto>{
        // This call, forgotPassword, register and findById send no access token, so they can be
        // used before a user has one.
        return safeApiCall (
            call = { api.checkCustomer(customerId) },
            userPreferences
        )
    }
    suspend fun forgotPassword(customerId: String?, email: String?): Resource<Unit>{
        return safeApiCall (
            call = { api.forgotPassword(ForgotPasswordReqDto(customerId, email)) },
            userPreferences
        )
    }
    suspend fun register(customerId: String?, phone: String?, email: String?): Resource<Unit>{
        return safeApiCall (
            call = { api.register(RegisterReqDto(customerId, phone, email)) },
            userPreferences
        )
    }
    suspend fun findById(customerId: String?): Resource<List<CustomerResponseDto>>{
        return safeApiCall(
            call = { api.findById(customerId) },
            userPreferences
        )
    }
    suspend fun getGroup(): Resource<List<CustomerResponseDto>>{
        return safeApiCall (
            call = { api.getGroup(userPreferences.getAccessToken_2()) },
            userPreferences
        )
    }
    //FIREBASE TOKEN AND APP VERSION
    suspend fun updateFirebaseToken(token: String?, appVersion: String?): Resource<Unit> {
        // The token and app version are sent together in one request body, so both are updated by
        // the same call.
        return safeApiCall(
            call = { api.updateFirebaseToken(FirebaseTokenReqDto(token, appVersion), userPreferences.getAccessToken_2()) },
            userPreferences
        )
    }
    //CUSTOMER SERVICE PHONE NUMBER
    suspend fun getCsPhoneNumber(): Resource<String> {
        return safeApiCall(
            call = { api.getCsPhoneNumber(userPreferences.getAccessToken_2()) },
            userPreferences
        )
    }
}
