package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import k0.F1_2

object BankCardSlot16 {
    @Composable
    fun content() {
        // A null description marks this icon as decorative, so accessibility services skip it.
        Icon(F1_2.a(Icons.Default), contentDescription = null)
    }
}
