/*
 * Holds ready-made button content lambdas that delegate to the selective backup icon and label
 * objects.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object SelectiveBackupCardComposables {
    /**
     * Stored once as object properties, so every use passes the same lambda instance.
     */
    val filledTonalButtonIconContent: @Composable RowScope.() -> Unit = { with(SelectiveBackupButtonIcon) { content() } }
    val filledTonalButtonTextContent: @Composable RowScope.() -> Unit = { with(SelectiveBackupButtonLabel) { content() } }
}
