/*
 * Exposes the remote data source's base URL to the profile screen, which builds the house photo
 * address from it.
 */
package com.prilatix.siap.ui.profile

import androidx.lifecycle.ViewModel
import com.prilatix.siap.data.network.RemoteDatasource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val remoteDataSource: RemoteDatasource
) : ViewModel() {
    fun getBaseUrl(): String = remoteDataSource.baseURL
}
