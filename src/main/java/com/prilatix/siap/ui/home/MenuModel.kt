package com.prilatix.siap.ui.home

/**
 * Only requiredLogin is mutable; equality compares the logic lambda by reference.
 */
data class MenuModel(
    val name: String,
    val icon: Int,
    val logic: () -> Unit,
    var requiredLogin: Boolean = false
)
