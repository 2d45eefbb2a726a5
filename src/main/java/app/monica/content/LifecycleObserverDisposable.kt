/*
 * Returned from a DisposableEffect; when the effect leaves composition, dispose detaches the given
 * observer from the owner's lifecycle so it stops receiving events.
 */
package app.monica.content

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleEventObserver

class LifecycleObserverDisposable(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {

    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
