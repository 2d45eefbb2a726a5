package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import database.BackupFile
import k0.u_2
import k0.v_2

private class BackupIconContent(private val backupFile: BackupFile) {
    @Composable
    fun Content() {
        // Uses the same isPermanent split as the label. A null description makes accessibility
        // services skip the icon.
        Icon(imageVector = if (backupFile.isPermanent()) v_2.a(Icons.Default) else u_2.a(Icons.Default), contentDescription = null)
    }
}
