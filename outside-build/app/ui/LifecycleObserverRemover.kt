/*
 * Wraps an observer registration as a Disposable, so disposing detaches the observer from the
 * owner's lifecycle.
 */
package app.ui

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.runtime.Disposable

class LifecycleObserverRemover(
    private val owner: LifecycleOwner,
    private val observer: LifecycleObserver
) : Disposable {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
