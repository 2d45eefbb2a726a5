package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import k0.b2_2

internal object PageAdjustmentIconSlot {

    @Composable
    fun content() {
        // The null contentDescription marks this icon as decorative, so accessibility services
        // skip it.
        Icon(imageVector = b2_2.a(Icons.Default), contentDescription = null)
    }
}
