/*
 * Exposes four home-screen data streams as read-only LiveData and refreshes each one on request.
 * Each fetch method launches in viewModelScope, publishes Resource.Loading, then replaces it with
 * whatever the matching repository returns. The streams are independent, so calls may come in any
 * order, and a repeated call overwrites the earlier value. The base URL and token update pass
 * straight through and never touch the LiveData.
 */
package com.prilatix.siap.ui.home

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prilatix.siap.data.network.RemoteDatasource
import com.prilatix.siap.data.network.Resource
import com.prilatix.siap.data.network.customer.CustomerRepository
import com.prilatix.siap.data.network.customer.CustomerResponseDto
import com.prilatix.siap.data.network.info.InfoRepository
import com.prilatix.siap.data.network.info.InfoResponseDto
import com.prilatix.siap.data.network.invoice.InvoiceRepository
import com.prilatix.siap.data.network.invoice.SummaryInvoiceResDto
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val remoteDataSource: RemoteDatasource,
    private val infoRepository: InfoRepository,
    private val invoiceRepository: InvoiceRepository,
    private val customerRepository: CustomerRepository
) : ViewModel() {
    /**
     * Only this class writes these holders. The public properties below expose the same objects
     * typed as LiveData, so views can observe them but cannot set values.
     */
    private val _summaryInvoice = MutableLiveData<Resource<SummaryInvoiceResDto>>()
    private val _infoList = MutableLiveData<Resource<List<InfoResponseDto>>>()
    private val _csPhoneNumber = MutableLiveData<Resource<String>>()
    private val _customerGroupList = MutableLiveData<Resource<List<CustomerResponseDto>>>()



    val summaryInvoice: LiveData<Resource<SummaryInvoiceResDto>>
        get() = _summaryInvoice

    val infoList: LiveData<Resource<List<InfoResponseDto>>>
        get() = _infoList

    val csPhoneNumber: LiveData<Resource<String>>
        get() = _csPhoneNumber

    val customerGroupList: LiveData<Resource<List<CustomerResponseDto>>>
        get() = _customerGroupList

    /**
     * The returned Job lets a caller cancel or wait for the refresh. viewModelScope runs on the
     * main thread, so setting value directly is allowed here.
     */
    fun getSummaryInvoice(): Job = viewModelScope.launch {
        _summaryInvoice.value = Resource.Loading
        _summaryInvoice.value = invoiceRepository.getSummaryInvoice()
    }

    fun getGroup(): Job = viewModelScope.launch {
        _customerGroupList.value = Resource.Loading
        _customerGroupList.value = customerRepository.getGroup()
    }

    fun getHeadline(): Job = viewModelScope.launch {
        _infoList.value = Resource.Loading
        _infoList.value = infoRepository.getHeadline()
    }

    fun getCsPhoneNumber(): Job = viewModelScope.launch {
        _csPhoneNumber.value = Resource.Loading
        _csPhoneNumber.value = customerRepository.getCsPhoneNumber()
    }

    fun getBaseUrl() :String{
        return remoteDataSource.baseURL
    }

    /**
     * This runs in a new IO-dispatcher scope rather than viewModelScope, so clearing the view
     * model does not cancel the update, and no result is reported back.
     */
    fun updateFirebaseToken(token: String, appVersion: String) {
        CoroutineScope(Dispatchers.IO).launch{
            Log.d("TAG", "Refreshed token")

            customerRepository.updateFirebaseToken(token, appVersion)
        }
    }

}
