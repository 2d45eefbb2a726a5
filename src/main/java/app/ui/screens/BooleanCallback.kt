/*
 * Effect cleanup that reports false to the callback once the owning effect is disposed.
 */
package app.ui.screens

import androidx.compose.runtime.DisposableEffectResult

class BooleanCallback(
    private val callback: (Boolean) -> Unit,
) : DisposableEffectResult {
    override fun dispose() {
        callback.invoke(false)
    }
}
