package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import k0.o_2

internal object PageAdjustmentIconSlot23 {

    @Composable
    fun content() {
        // The null contentDescription keeps this icon out of screen reader announcements.
        Icon(imageVector = o_2.a(Icons.Default), contentDescription = null)
    }
}
