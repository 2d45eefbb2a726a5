package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import k0.n1_2

object BankCardSlot24 {
    @Composable
    fun content() {
        // Decorative icon: the null description keeps it out of the accessibility tree.
        Icon(n1_2.a(Icons.Default), contentDescription = null)
    }
}
