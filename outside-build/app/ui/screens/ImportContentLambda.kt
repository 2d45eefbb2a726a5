/*
 * Wraps a click handler in a composable that hands it, with the shared button content, to T3_2.l.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import n0.T3_2

internal class ImportContentLambda(
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        T3_2.l(
            onClick = onClick,
            content = ComposableSingletonsImportDataScreen.buttonContent,
        )
    }
}
