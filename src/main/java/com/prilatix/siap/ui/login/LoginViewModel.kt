/*
 * Holds the login screen's state. login runs the auth repository call in the view model scope and
 * publishes progress, then the result, through a read-only LiveData. Two other methods save the
 * customer and the remember-me flag. Each method returns the launched Job, so callers can wait for
 * it or cancel it.
 */
package com.prilatix.siap.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prilatix.siap.data.local.UserPreferences
import com.prilatix.siap.data.local.customer.Customer
import com.prilatix.siap.data.local.customer.CustomerRepository
import com.prilatix.siap.data.network.Resource
import com.prilatix.siap.data.network.auth.AuthRepository
import com.prilatix.siap.data.network.auth.AuthResponseDto
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val customerRepository: CustomerRepository,
    private val userPreferences: UserPreferences,
) : ViewModel() {

    private val _loginResponse = MutableLiveData<Resource<AuthResponseDto>>()
    val loginResponse: LiveData<Resource<AuthResponseDto>>
        get() = _loginResponse


    fun login(
        username: String,
        password: String
    ): Job = viewModelScope.launch {
        // Loading is set first so observers see progress while the repository call suspends. The
        // next assignment replaces it with whatever Resource the repository returns.
        _loginResponse.value = Resource.Loading
        _loginResponse.value = authRepository.login(username, password)
    }

    // Replaces any stored customer with the given one
    fun saveCustomer(customer: Customer): Job = viewModelScope.launch {
        // The clear runs before the add in the same coroutine, so it cannot remove the new
        // customer.
        customerRepository.emptyCustomer()
        customerRepository.addCustomer(customer)
    }

    fun saveRememberMe(rememberMe: Boolean): Job = viewModelScope.launch {
        userPreferences.saveRememberMe(rememberMe)
    }
}
