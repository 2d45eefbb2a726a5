/*
 * Renders a lazy-list item as a full-width card holding the waiting-state content from
 * DiagnosingCardLambda.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object SpacerItemLambda {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Here this is the Card's ColumnScope.
        Card(modifier = Modifier.fillMaxWidth()) { DiagnosingCardLambda(this) }
    }
}
