/*
 * Builds the unlock button's content: a fixed lock-open icon followed by a label that reads 解锁中
 * (unlocking) during an attempt and 解锁 (unlock) otherwise, laid out side by side in the button's
 * row.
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
import androidx.compose.material.icons.outlined.LockOpen

@Composable
internal fun VaultUnlockButtonContent(isUnlocking: Boolean) {
    Icon(
        imageVector = Icons.Outlined.LockOpen,
        contentDescription = null,
        modifier = Modifier.size(18.dp)
    )
    Spacer(Modifier.width(4.dp))
    // The icon does not change with isUnlocking, so only this text shows progress, while
    // VaultCardBody disables the button.
    Text(
        text = if (isUnlocking) "解锁中" else "解锁",
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
