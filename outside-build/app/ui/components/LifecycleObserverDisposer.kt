package app.ui.components

import androidx.lifecycle.l_2
import androidx.lifecycle.p_2
import s0.T_2

/**
 * Passes exactly the observer given at construction back to lifecycle.d.
 */
class LifecycleObserverDisposer(
    private val lifecycle: l_2,
    private val observer: p_2
) : T_2 {

    override fun a() {
        lifecycle.d(observer)
    }
}
