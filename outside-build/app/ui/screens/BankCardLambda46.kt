package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import k0.y1_2

internal object BankCardLambda46 {
    @Composable
    fun Content() {
        // A null description marks the icon decorative, so accessibility services skip it.
        Icon(y1_2.a(Icons.Default), null)
    }
}
