package com.prilatix.siap.ui.home

/**
 * Only requiredLogin is mutable; equality compares the action lambda by reference.
 */
data class MenuModel(
    val name: String,
    val icon: Int,
    val action: () -> Unit,
    var requiredLogin: Boolean = false
)
