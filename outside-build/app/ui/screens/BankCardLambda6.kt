package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import k0.c_2

internal object BankCardLambda6 {
    @Composable
    fun Content() {
        // A null description marks this icon decorative for accessibility services.
        Icon(c_2.a(Icons.Default), null)
    }
}
