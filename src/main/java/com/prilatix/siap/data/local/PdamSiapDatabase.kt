/*
 * Room database with one Customer table, registering DataConverter so LocalDateTime fields can be
 * stored.
 */
package com.prilatix.siap.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.prilatix.siap.data.local.customer.Customer
import com.prilatix.siap.data.local.customer.CustomerDao

/**
 * Changing the Customer entity needs a version bump.
 */
@Database(
    version = 1,
    entities = [Customer::class],
    exportSchema = false
)
@TypeConverters(
    DataConverter::class
)
abstract class PdamSiapDatabase: RoomDatabase() {
    /**
     * Room implements this getter; it is the Customer query entry point.
     */
    abstract val customerDao: CustomerDao
}
