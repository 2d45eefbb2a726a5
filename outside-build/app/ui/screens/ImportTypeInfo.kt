package app.ui.screens

import Z0.d_2

/**
 * Being a data class, equality and hashCode compare all five fields.
 */
data class ImportTypeInfo(
    val key: String,
    val icon: d_2,
    val title: String,
    val description: String,
    val fileHint: String
)
