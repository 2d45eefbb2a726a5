/*
 * Runs a pointer handler that fires callback when a tracked pointer moves far enough from its
 * first change before a limit on q() runs out. Events reach the handler only through D0 and N0,
 * which forward to delegate. Separately, a0 keeps pressed up to date, and pressed decides both the
 * pass used for later events and whether B_2.a is called on this node.
 */
package gesture

import H.m1_2
import H.n1_2
import H.r0_2
import R0.A_2
import R0.B_2
import R0.E_2
import R0.i_2
import S0.e_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import g1.C_2
import g1.M_2
import g1.S_2
import g1.Z_2
import g1.b0_2
import g1.q_2
import g1.s_2
import m1.k_2
import m1.m_2
import m1.y0_2

class PointerGestureNode(
    var callback: () -> Unit
) : m_2(), y0_2, i_2, A_2 {
    /**
     * Written only by a0 and read inside the gesture loop, so the checks use whatever value it
     * holds when they run.
     */
    private var pressed = false
    private val delegate: b0_2 = Y2(
        Z_2.a(
            object : PointerInputEventHandler {
                override suspend fun M_2.invoke() {
                    r0_2.d(this) {
                        val down = m1_2.c(this, true, s_2.Initial)
                        // Only the two kinds taken from S_2.b start tracking; any other kind ends
                        // this gesture at once.
                        if (!S_2.i(down.p(), S_2.b.c()) && !S_2.i(down.p(), S_2.b.a())) {
                            return@d
                        }
                        // Whether the first press landed inside the node's size
                        val initialBounds =
                            Float.fromBits((down.i() shr 32).toInt()) >= 0f &&
                                Float.fromBits((down.i() shr 32).toInt()) < (this.a() shr 32).toInt() &&
                                Float.fromBits((down.i() and 0xffffffffL).toInt()) >= 0f &&
                                Float.fromBits((down.i() and 0xffffffffL).toInt()) < (this.a() and 0xffffffffL).toInt()
                        // A first change outside the size waits on s_2.Main only while pressed is
                        // false. The upper bound is strict: with a width of 100, x = 99.5 is
                        // inside and x = 100 is not.
                        val secondPass = if (!pressed && !initialBounds) s_2.Main else s_2.Initial

                        while (true) {
                            val event = Y0(secondPass)
                            // Only a change with the same f() as the first one, failing r() and
                            // passing j(), is followed.
                            val secondCandidate = event.c().firstOrNull { change ->
                                !change.r() &&
                                    C_2.b(change.f(), down.f()) &&
                                    change.j()
                            }

                            // Tracking stops when no such change exists, when n1_2.b(event) holds,
                            // or when q() has advanced by viewConfiguration.c() or more. With down
                            // at 1000 and a limit of 300, a change at 1300 ends it.
                            if (
                                secondCandidate == null ||
                                secondCandidate.q() - down.q() >= viewConfiguration.c() ||
                                n1_2.b(event)
                            ) {
                                return@d
                            }
                            // Keep waiting while the pointer stays within the slop distance
                            if (
                                !(e_2.k(
                                    e_2.p(
                                        secondCandidate.i(),
                                        down.i()
                                    )
                                ) > viewConfiguration.d())
                            ) {
                                continue
                            }

                            // B_2.a is skipped when the node is already pressed.
                            if (!pressed) {
                                B_2.a(this@PointerGestureNode)
                            }
                            callback()
                            // a() is then called on this change and on each later matching change
                            // until none is left. So callback runs at most once per gesture.
                            secondCandidate.a()
                            var next = Y0(s_2.Initial)
                            while (true) {
                                val remaining = next.c().firstOrNull { change ->
                                    !change.r() &&
                                        C_2.b(change.f(), down.f()) &&
                                        change.j()
                                } ?: return@d
                                remaining.a()
                                next = Y0(s_2.Initial)
                            }
                        }
                    }
                }
            }
        )
    )

    override fun Z(): Long {
        return TouchBoundsDefaults.expansion().resolve(k_2.p(this))
    }

    /**
     * D0 and N0 only forward to delegate, which was built from the handler above.
     */
    override fun D0(
        pointerEvent: q_2,
        pass: s_2,
        bounds: Long
    ) {
        delegate.D0(pointerEvent, pass, bounds)
    }

    override fun N0() {
        delegate.N0()
    }

    override fun a0(event: E_2) {
        this.pressed = event.b()
    }
}
