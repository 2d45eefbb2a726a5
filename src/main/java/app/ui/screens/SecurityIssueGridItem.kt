/*
 * Holds the icon, texts, count and issue type for one security-issue grid cell.
 */
package app.ui.screens

import androidx.compose.ui.graphics.vector.ImageVector

internal data class SecurityIssueGridItem(
    val icon: ImageVector,
    val title: String,
    val count: Int,
    val subtitle: String,
    val issueType: PasswordIssueType
)
