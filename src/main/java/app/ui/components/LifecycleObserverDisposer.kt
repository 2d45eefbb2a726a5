/*
 * Serves as the result of a DisposableEffect. When the effect is disposed, it detaches the
 * observer from the lifecycle.
 */
package app.ui.components

import androidx.lifecycle.Lifecycle as l_2
import androidx.lifecycle.LifecycleObserver as p_2
import androidx.compose.runtime.DisposableEffectResult as T_2

class LifecycleObserverDisposer(
    private val lifecycle: l_2,
    private val observer: p_2
) : T_2 {

    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
