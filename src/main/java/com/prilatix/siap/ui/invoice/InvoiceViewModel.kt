/*
 * Loads a customer's invoices through InvoiceRepository and publishes the request's state as a
 * Resource on LiveData for observers to read. getBaseUrl passes through the remote data source's
 * base URL.
 */
package com.prilatix.siap.ui.invoice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prilatix.siap.data.network.RemoteDatasource
import com.prilatix.siap.data.network.Resource
import com.prilatix.siap.data.network.invoice.InvoiceRepository
import com.prilatix.siap.data.network.invoice.InvoiceResponseDto
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class InvoiceViewModel @Inject constructor(
    private val remoteDataSource: RemoteDatasource,
    private val invoiceRepository: InvoiceRepository
) : ViewModel() {
    private val _invoiceList = MutableLiveData<Resource<List<InvoiceResponseDto>>>()
    val invoiceList: LiveData<Resource<List<InvoiceResponseDto>>>
        get() = _invoiceList

    /**
     * Runs in viewModelScope, which is cancelled when the ViewModel is cleared. Loading is set
     * first, then replaced by whatever the repository returns.
     */
    fun checkInvoice(customerId: String) = viewModelScope.launch {
        _invoiceList.value = Resource.Loading
        _invoiceList.value = invoiceRepository.checkInvoice(customerId)
    }

    fun getBaseUrl() = remoteDataSource.baseURL
}
