/*
 * Lowercase alias that refers to the same TextButtonLambda instance.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal val textButtonLambda: @Composable RowScope.() -> Unit = TextButtonLambda
