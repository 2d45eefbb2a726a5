/*
 * Follows one press on a key from the first touch to its release and treats it as a tap, an upward
 * swipe or a held repeat. While the press lasts, an optional timer coroutine launched on the given
 * scope repeats the popup callback. That timer also sets a shared flag that later stops the
 * release from counting as a tap.
 */
package raltatix.ru.monica.ime

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class PointerGestureCoroutine(
    private val onPopup: (() -> Unit)?,
    private val onLongPress: (() -> Unit)?,
    private val onTap: () -> Unit,
    private val pressedState: MutableState<Boolean>,
    private val scope: CoroutineScope
) {
    suspend fun AwaitPointerEventScope.handleGesture() {
        // With requireUnconsumed = false, the gesture starts even if another handler has already
        // consumed the down event.
        val firstDown = awaitFirstDown(requireUnconsumed = false)
        setPressedState(pressedState, true)
        val pressedRef = Ref.BooleanRef()

        // 按住后先等待一段时间，再按固定间隔重复触发；触发过就不再当作点击。
        val popupTimer = onPopup?.let {
            scope.launch { PopupTimerCoroutine(pressedRef, it).run() }
        }

        while (true) {
            val event = awaitPointerEvent()
            // Only the pointer that started the gesture is followed. Events that have no change
            // for it keep the loop waiting.
            val candidate = event.changes.firstOrNull { it.id == firstDown.id }
            if (candidate != null && !candidate.pressed) {
                popupTimer?.cancel()
                setPressedState(pressedState, false)

                // 向上滑动超过 32dp 时走滑动回调，否则按点击处理。
                val displacement = firstDown.position.y - candidate.position.y
                // For example, at a density of 2, 32dp is 64px. A press at y = 500px released at y
                // = 420px gives a displacement of 80px and calls onLongPress, even if the timer
                // has already fired.
                if (onLongPress != null && displacement > 32.dp.toPx()) {
                    onLongPress()
                } else if (!pressedRef.element) {
                    onTap()
                }
                return
            }
        }
    }

    private class PopupTimerCoroutine(
        private val firedRef: Ref.BooleanRef,
        private val onFire: () -> Unit
    ) {
        suspend fun run() {
            // If the key is held for 500ms, onFire runs at 360, 418 and 476ms. Cancelling the job
            // on release stops the loop at its next delay.
            delay(360L)
            while (true) {
                firedRef.element = true
                onFire()
                delay(58L)
            }
        }
    }
}
