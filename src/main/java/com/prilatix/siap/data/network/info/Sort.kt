/*
 * Holds three flags saying whether sorting is empty, sorted or unsorted.
 */
package com.prilatix.siap.data.network.info

data class Sort(
    val empty: Boolean,
    val sorted: Boolean,
    val unsorted: Boolean
)
