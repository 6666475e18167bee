/*
 * Runs the registration screen's two customer network calls and publishes their state as LiveData.
 * Each call marks its stream Loading, waits for the repository, then posts the Resource it
 * returns, so observers see a loading phase followed by one outcome.
 */
package com.prilatix.siap.ui.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prilatix.siap.data.network.Resource
import com.prilatix.siap.data.network.customer.CustomerRepository
import com.prilatix.siap.data.network.customer.CustomerResponseDto
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class RegisterViewModel @Inject constructor(
    private val customerRepository: CustomerRepository,
) : ViewModel() {

    private val _checkCustomer = MutableLiveData<Resource<CustomerResponseDto>>()
    val checkCustomer: LiveData<Resource<CustomerResponseDto>> = _checkCustomer
    private val _registerResponse = MutableLiveData<Resource<Unit>>()
    val registerResponse: LiveData<Resource<Unit>> = _registerResponse

    fun checkCustomer(customerId: String) = viewModelScope.launch {
        // Set before the suspend call so the screen can show progress; viewModelScope runs on the
        // main thread, where setting value directly is allowed.
        _checkCustomer.value = Resource.Loading
        val result = customerRepository.checkCustomer(customerId)
        _checkCustomer.value = result
    }
    fun register(customerId : String, phone : String, email : String) = viewModelScope.launch {
        _registerResponse.value = Resource.Loading
        val result = customerRepository.register(customerId, phone, email)
        _registerResponse.value = result
    }

}
