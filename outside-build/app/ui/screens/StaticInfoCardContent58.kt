/*
 * Supplies a column-scoped Material 3 list row whose headline and leading slots come from shared
 * singleton composables.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal val StaticInfoCardContent58: @Composable ColumnScope.() -> Unit = {
    ListItem(
        ComposableSingletons.slot42,
        leadingContent = ComposableSingletons.slot43,
        colors = ListItemDefaults.colors(
            containerColor = Color.Transparent
        )
    )
}
