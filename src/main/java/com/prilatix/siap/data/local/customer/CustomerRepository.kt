/*
 * Injectable pass-through that forwards each customer operation to CustomerDao unchanged, so
 * callers get the DAO's results and suspend behaviour.
 */
package com.prilatix.siap.data.local.customer

import javax.inject.Inject

class CustomerRepository @Inject constructor(
    private val customerDao: CustomerDao
) {
    suspend fun addCustomer(customer: Customer) = customerDao.addCustomer(customer)

    suspend fun updateCustomer(customer: Customer) = customerDao.updateCustomer(customer)

    suspend fun emptyCustomer() = customerDao.emptyCustomer()

    suspend fun getCustomer() = customerDao.getCustomer()
}
