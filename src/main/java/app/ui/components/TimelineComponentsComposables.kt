/*
 * Exposes the two timeline button bodies as stored lambdas that can be passed to button content
 * slots.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object TimelineComponentsComposables {
    /**
     * The outlined variant shows the secondary label, and the plain variant shows the primary
     * label.
     */
    val outlinedButtonContent: @Composable RowScope.() -> Unit = { with(TimelineOutlinedButtonContent) { content() } }
    val buttonContent: @Composable RowScope.() -> Unit = { with(TimelineButtonContent) { content() } }
}
