/*
 * Draws a small status icon for a mixed group, picking one of two icon vectors by the skipped
 * flag.
 */
package app.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import k0.F_2
import k0.Y0_2
import raltatix.ru.monica.data.dedup.MixedDuplicateGroup

class SecureItemStatusIcon(
    private val d: MixedDuplicateGroup
) {
    @androidx.compose.runtime.Composable
    fun content() {
        // A null content description marks the icon as decorative for accessibility, and its size
        // is fixed at 16 dp.
        Icon(
            imageVector = if (d.isSkipped) Y0_2.a(Icons.Default) else F_2.a(Icons.Default),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
    }
}
