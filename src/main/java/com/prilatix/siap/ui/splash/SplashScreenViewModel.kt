/*
 * Supplies the splash screen with the remember-me flag, the stored customer and the login call,
 * whose results are published through loginResponse.
 */
package com.prilatix.siap.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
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
import kotlinx.coroutines.runBlocking

@HiltViewModel
class SplashScreenViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val customerRepository: CustomerRepository,
    private val userPreferences: UserPreferences
) : ViewModel() {

    private val _loginResponse: MutableLiveData<Resource<AuthResponseDto>> = MutableLiveData()
    val loginResponse: LiveData<Resource<AuthResponseDto>>
        get() = _loginResponse

    /**
     * Sets Loading first and then the repository result, so observers see two values for each
     * call.
     */
    fun login(username: String, password: String): Job = viewModelScope.launch {
        _loginResponse.value = Resource.Loading
        _loginResponse.value = authRepository.login(username, password)
    }

    /**
     * Each call wraps the preference flow in a new LiveData that emits whenever the stored flag
     * changes.
     */
    fun checkRememberMe(): LiveData<Boolean> = userPreferences.rememberMe.asLiveData()

    /**
     * runBlocking makes the caller's thread, here the main thread, wait until the repository
     * returns the customer.
     */
    fun getCustomer(): Customer = runBlocking { customerRepository.getCustomer() }

}
