/*
 * Logs the user out by wiping local state: the stored preferences and the cached customer record.
 */
package com.prilatix.siap.ui.setting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prilatix.siap.data.local.UserPreferences
import com.prilatix.siap.data.local.customer.CustomerRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SettingViewModel @Inject constructor(
    private val userPreferences: UserPreferences,
    private val customerRepository: CustomerRepository,
) : ViewModel() {

    /**
     * One coroutine runs both steps in order, preferences first; the activity does not wait on the
     * returned Job.
     */
    fun logout() = viewModelScope.launch {
        userPreferences.clear()
        customerRepository.emptyCustomer()
    }
}
