/*
 * Builds the select button's content, which is placed in the button's row so the icon and label
 * sit side by side. The label shows 当前 (current) when isCurrent is true and 选择 (select) otherwise.
 */
package app.mivera.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.outlined.CheckCircle

@Composable
internal fun VaultSelectButtonContent(isCurrent: Boolean) {
    Icon(
        imageVector = Icons.Outlined.CheckCircle,
        contentDescription = null,
        modifier = Modifier.size(18.dp)
    )
    Spacer(Modifier.width(4.dp))
    // A single line with ellipsis keeps the label from wrapping inside the fixed 52dp-high button
    // that VaultCardBody gives it.
    Text(
        text = if (isCurrent) "当前" else "选择",
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
