package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import k0.Z_2

internal object BankCardLambda50 {
    @Composable
    fun Content() {
        // This icon is decorative, and its null description keeps it out of accessibility
        // announcements.
        Icon(Z_2.a(Icons.Default), null)
    }
}
