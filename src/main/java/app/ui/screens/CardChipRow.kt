/*
 * Draws two assist chips into a flow row, one for conflicts and one for health. Each chip pairs a
 * count-dependent label with a matching icon.
 */
package app.ui.screens

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.AssistChip
import androidx.compose.runtime.Composable

internal class CardChipRow(
    private val onClick: () -> Unit,
    private val conflictCount: Int,
    private val healthCount: Int,
) {
    @Composable
    fun renderChips(scope: FlowRowScope) {
        with(scope) {
            // Both chips share the same onClick, so tapping either one runs a single callback.
            AssistChip(
                onClick = onClick,
                label = { ConflictCountText(conflictCount).drawConflictText() },
                leadingIcon = { ConflictIcon(conflictCount).drawConflictIcon() },
            )
            AssistChip(
                onClick = onClick,
                label = { HealthCountText(healthCount).drawHealthText() },
                leadingIcon = { HealthIcon(healthCount).drawHealthIcon() },
            )
        }
    }
}
