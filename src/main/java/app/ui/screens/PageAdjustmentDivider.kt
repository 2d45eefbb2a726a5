/*
 * Places the shared title-and-subtitle column inside a full-width card, drawn as one lazy list
 * item.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object PageAdjustmentDivider {

    @Composable
    fun LazyItemScope.content() {
        // Card's lambda receiver is a ColumnScope, so this.content() resolves to the package-level
        // column, not to this method.
        Card(modifier = Modifier.fillMaxWidth()) {
            // Card body: title and subtitle column
            this.content()
        }
    }
}
