/*
 * Room data-access interface for the customer table; getCustomer returns one row picked by LIMIT 1
 * with no ordering.
 */
package com.prilatix.siap.data.local.customer

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface CustomerDao {
    @Insert
    suspend fun addCustomer(customer: Customer)

    @Update
    suspend fun updateCustomer(customer: Customer)

    @Query("DELETE FROM customer")
    suspend fun emptyCustomer(): Int

    @Query("SELECT * FROM customer LIMIT 1")
    suspend fun getCustomer(): Customer
}
