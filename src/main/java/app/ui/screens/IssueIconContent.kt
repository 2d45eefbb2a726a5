/*
 * Renders a back-arrow icon button that calls the given callback when tapped. The auto-mirrored
 * arrow flips in right-to-left layouts.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/** 问题详情页的通用图标按钮 */
@Composable
private fun IssueIconContent(onClick: () -> Unit) {
    IconButton(onClick = onClick) { Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
}
