/*
 * Describes one info item with its dates, text, media links, headline flag, status and note; it
 * implements Serializable.
 */
package com.prilatix.siap.data.network.info

import java.io.Serializable
import java.time.LocalDate

data class InfoResponseDto(
    val id: String,
    val inputDate: String,
    val date: LocalDate,
    val title: String,
    val description: String,
    val imageUrl: String,
    val videoUrl: String,
    val headline: Boolean,
    val status: String,
    val note: String,
): Serializable
