/*
 * Groups a string key with an icon and three display strings.
 */
package app.ui.screens

import androidx.compose.ui.graphics.vector.ImageVector

data class ImportTypeInfo(
    val key: String,
    val icon: ImageVector,
    val title: String,
    val description: String,
    val fileHint: String
)
