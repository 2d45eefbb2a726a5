/*
 * Disposal handle for a Compose effect: dispose passes null to the action.
 */
package app.ui.screens

import androidx.compose.runtime.DisposableEffectResult

/**
 * 破棄時にコールバックへ null を渡す。
 */
class ActionRunner(private val action: (Any?) -> Unit) : DisposableEffectResult {
    override fun dispose() {
        action(null)
    }
}
