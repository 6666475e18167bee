/*
 * Backs the change-password screen. changePassword runs a coroutine that publishes Loading, then
 * the network repository's result, through one LiveData for the screen to observe. updateCustomer
 * and logout write only to local storage and publish nothing.
 */
package com.prilatix.siap.ui.credential

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prilatix.siap.data.local.UserPreferences
import com.prilatix.siap.data.local.customer.Customer
import com.prilatix.siap.data.local.customer.CustomerRepository
import com.prilatix.siap.data.network.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class ChangePasswordViewModel @Inject constructor(private val userPreferences: UserPreferences, private val customerRepository: CustomerRepository, private val customerApiRepository: com.prilatix.siap.data.network.customer.CustomerRepository) : ViewModel() {

    private val _changePassword = MutableLiveData<Resource<Unit>>()
    val changePassword : LiveData<Resource<Unit>>
    get() = _changePassword

    /**
     * Loading is set before the suspending call, so observers see it first. The returned Job lets
     * callers cancel or join the request.
     */
    fun changePassword(oldPassword: String, newPassword: String): Job = viewModelScope.launch {
        _changePassword.value = Resource.Loading
        _changePassword.value = customerApiRepository.changePassword(oldPassword, newPassword)
    }

    fun updateCustomer(customer: Customer): Job = viewModelScope.launch {
        customerRepository.updateCustomer(customer)
    }

    /**
     * Both steps run in order in one coroutine, so if clear() throws, the local customer record is
     * left untouched.
     */
    fun logout(): Job = viewModelScope.launch {
        userPreferences.clear()
        customerRepository.emptyCustomer()
    }
}
