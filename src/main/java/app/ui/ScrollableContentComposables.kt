/*
 * Supplies lazy-list item content that draws nothing but blank vertical space.
 */
package app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ScrollableContentComposables {
    /**
     * Being a LazyItemScope lambda, it can be passed directly as an item's content, and each use
     * adds 80 dp of height.
     */
    val scrollableSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(80.dp))
    }
}
