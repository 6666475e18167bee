/*
 * Holds the state of a customer lookup for the UI as LiveData. Each findById call emits Loading
 * and then one final value, either an empty success or whatever the repository returns.
 */
package com.prilatix.siap.ui.customer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.prilatix.siap.data.network.Resource
import com.prilatix.siap.data.network.customer.CustomerRepository
import com.prilatix.siap.data.network.customer.CustomerResponseDto

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class CustomerViewModel @Inject constructor(private val customerRepository: CustomerRepository) : ViewModel() {
    /**
     * Only this class writes the list; observers see it through the read-only customerList.
     */
    private val _customerList = MutableLiveData<Resource<List<CustomerResponseDto>>>()
    val customerList: LiveData<Resource<List<CustomerResponseDto>>>
        get() = _customerList

    /**
     * Each call starts its own coroutine and earlier ones keep running, so the last one to finish
     * sets the final value. Example: " ab12 " is sent as "AB12".
     */
    fun findById(customerId: String): Job = viewModelScope.launch {
        _customerList.value = Resource.Loading
        // An empty or blank id skips the repository; others are sent trimmed and uppercased.
        if (customerId.trim().isEmpty()) _customerList.value = Resource.Success(emptyList())
        else _customerList.value = customerRepository.findById(customerId.trim().uppercase())
    }
}
