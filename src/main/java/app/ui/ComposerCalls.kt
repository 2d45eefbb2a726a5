package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs [content] in this composer's current place. For classes written in compiled form, which
 * drive the composer by hand and can't call a composable function directly: a composable lambda is
 * a (Composer, Int) -> Unit underneath. Such a class itself is run from a composable as
 * `instance(currentComposer, 0)`.
 */
@Suppress("UNCHECKED_CAST")
fun Composer.compose(content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(this, 0)
}
