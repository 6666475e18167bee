/*
 * Holds the state of a meter self-reading screen: the location, the meter photo as text, and two
 * LiveData streams. Each stream reports Loading and then the repository's result, one for
 * submitting a reading and one for fetching the customer's past readings. Observers see the
 * private mutable holders only through read-only getters.
 */
package com.prilatix.siap.ui.cater

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prilatix.siap.data.network.RemoteDatasource
import com.prilatix.siap.data.network.Resource
import com.prilatix.siap.data.network.customer.CustomerRepository
import com.prilatix.siap.data.network.customer.SelfMeterRecordResDto
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class CaterViewModel @Inject constructor(
    private val remoteDataSource: RemoteDatasource,
    private val customerRepository: CustomerRepository
) : ViewModel() {
    /**
     * These start at zero and empty, and nothing in this class fills them, so callers set them
     * before building a submission.
     */
    var latitude = 0.0
    var longitude = 0.0
    var base64PhotoMeter = ""

    private val _selfMeterRecord = MutableLiveData<Resource<Unit>>()
    val selfMeterRecord: LiveData<Resource<Unit>>
        get() = _selfMeterRecord

    private val _lastSelfMeterRecord = MutableLiveData<Resource<List<SelfMeterRecordResDto>>>()
    val lastSelfMeterRecord: LiveData<Resource<List<SelfMeterRecordResDto>>>
        get() = _lastSelfMeterRecord

    fun getBaseUrl() = remoteDataSource.baseURL

    /**
     * The job runs in viewModelScope, so a submission still pending when the ViewModel is cleared
     * is cancelled. Loading is posted first so observers can show progress before the repository
     * call returns.
     */
    fun selfMeterRecord(customerId: String, standMeter: Int, photoMeter: String, gps: String): Job = viewModelScope.launch {
        _selfMeterRecord.value = Resource.Loading
        _selfMeterRecord.value = customerRepository.selfMeterRecord(customerId, standMeter, photoMeter, gps)
    }

    /**
     * Uses the same Loading-then-result sequence as selfMeterRecord, here for the list of past
     * readings.
     */
    fun getLastSelfMeterRecord(customerId: String): Job = viewModelScope.launch {
        _lastSelfMeterRecord.value = Resource.Loading
        _lastSelfMeterRecord.value = customerRepository.getLastSelfMeterRecord(customerId)
    }
}
