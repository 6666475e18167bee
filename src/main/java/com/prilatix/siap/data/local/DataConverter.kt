/*
 * Room type converters storing LocalDateTime as text in one fixed pattern.
 */
package com.prilatix.siap.data.local

import androidx.room.TypeConverter
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class DataConverter {
    /**
     * Fractional seconds are dropped, so 12:30:45.9 is stored as 12:30:45.
     */
    @TypeConverter
    fun localDateTimeToString(value: LocalDateTime): String =
        value.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

    /**
     * Throws on text not in this exact pattern.
     */
    @TypeConverter
    fun stringToLocalDateTime(value: String): LocalDateTime = LocalDateTime.parse(
        value,
        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    )
}
