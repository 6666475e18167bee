/*
 * Sends a password-reset request for a customer ID and email. forgotPassword launches a coroutine
 * that publishes Resource.Loading and then the repository's Resource result through the
 * forgotPassword LiveData, so observers always see loading first.
 */
package com.prilatix.siap.ui.credential

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prilatix.siap.data.network.Resource
import com.prilatix.siap.data.network.customer.CustomerRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(
    private val customerApiRepository: CustomerRepository
) : ViewModel() {

    private val _forgotPassword = MutableLiveData<Resource<Unit>>()
    val forgotPassword: LiveData<Resource<Unit>> = _forgotPassword

    /**
     * Each call starts an independent Job and earlier ones are not cancelled, so with overlapping
     * calls the last request to finish sets the final value.
     */
    fun forgotPassword(customerId: String, email: String): Job = viewModelScope.launch {
        _forgotPassword.value = Resource.Loading
        _forgotPassword.value = customerApiRepository.forgotPassword(customerId, email)
    }

}
