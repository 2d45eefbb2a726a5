/*
 * Serves as a DisposableEffectResult: when Compose disposes the effect, it removes the held
 * observer from the owner's lifecycle.
 */
package app.monica.content

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.DisposableEffectResult

class LifecycleObserverHandle(
    private val owner: LifecycleOwner,
    private val observer: LifecycleObserver,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
