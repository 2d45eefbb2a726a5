/*
 * Groups four top-level composable lambdas under one object; each property holds the top-level
 * value itself, so either access path shows identical content.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object QrScannerLambdas {
    val buttonLambda: @Composable RowScope.() -> Unit = ButtonLambda
    val textButtonLambda: @Composable RowScope.() -> Unit = TextButtonLambda
    /**
     * This one has no RowScope receiver, so it fits plain slots rather than a button's content.
     */
    val iconLambda: @Composable () -> Unit = IconLambda
    val filledTonalButtonLambda: @Composable RowScope.() -> Unit = FilledTonalButtonLambda
}
