package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import k0.Z_2

object BankCardSlot8 {
    @Composable
    fun content() {
        // No content description, so screen readers treat this icon as decoration.
        Icon(Z_2.a(Icons.Default), contentDescription = null)
    }
}
