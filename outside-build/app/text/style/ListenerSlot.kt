/*
 * Tracks i_2 listeners in one untyped field that holds null, a single i_2, or an X_2, changing
 * form as listeners come and go so hasListeners only needs a null check.
 */
package app.text.style

import J.i_2

import z.X_2
import z.j0_2

/** 保存当前活动的事件：只有一个时直接保存，多个时改存为 X_2 列表。 */
internal class ListenerSlot {
    private var listener: Any? = null

    fun addListener(event: i_2) {
        val current = listener
        when (current) {
            null -> { listener = event }
            is X_2 -> current.i(event)
            else -> {
                // Adding the same single listener twice is ignored; only a different listener
                // makes the field take j0_2.c's result.
                if (current != event) {
                    listener = j0_2.c(current as i_2, event)
                }
            }
        }
    }

    fun hasListeners(): Boolean {
        return listener != null
    }

    fun removeListener(event: i_2) {
        // A listener that matches neither the single stored value nor an X_2 leaves the field
        // unchanged.
        when (listener) {
            event -> { listener = null }
            is X_2 -> {
                (listener as X_2).z(event)
                // If d() gives 0 the field is cleared, so hasListeners turns false; if it gives 1
                // the field takes b()'s result; any other value keeps the X_2.
                when ((listener as X_2).d()) {
                    0 -> {
                        listener = null
                    }

                    1 -> {
                        listener = (listener as X_2).b()
                    }
                }
            }
        }
    }
}
