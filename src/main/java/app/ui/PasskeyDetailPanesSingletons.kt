/*
 * Exposes the capitalised content lambdas under lowercase names. Each val refers to the same
 * lambda instance, so every use passes one shared object rather than a new lambda.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal val buttonTextLambda: @Composable RowScope.() -> Unit =
    ButtonTextLambda

internal val paddedColumnLambda: @Composable () -> Unit =
    PaddedColumnLambda

internal val filledTonalTextLambda: @Composable RowScope.() -> Unit =
    FilledTonalTextLambda

internal val filledTonalSecondLambda: @Composable RowScope.() -> Unit =
    FilledTonalSecondLambda

internal val outlinedTextLambda: @Composable RowScope.() -> Unit =
    OutlinedTextLambda

internal val outlinedSecondLambda: @Composable RowScope.() -> Unit =
    OutlinedSecondLambda

internal val columnContentLambda: @Composable () -> Unit =
    ColumnContentLambda
