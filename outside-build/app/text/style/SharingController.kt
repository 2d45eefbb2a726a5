/*
 * Tracks, as bits in flagState, whether the subscriber, collector and pending listener slots are
 * non-empty while a flow of events is collected. collect resets three fresh slots and the flags,
 * then hands every event to a private Collector. Collector adds or removes the event in the
 * matching slot and recomputes that slot's bit from whether listeners remain. Any other event goes
 * to each key of the state map through handleEvent, with the controller passed along.
 */
package app.text.style

import I0.H_2
import J.d_2
import J.e_2
import J.g_2
import J.h_2
import J.i_2
import J.j_2
import J.n_2

import kotlinx.coroutines.flow.FlowCollector

import s0.Y0_2
import s0.m2_2
import s0.x2_2

internal class SharingController constructor(source: j_2) : SharingBase() {
    private val eventSource: j_2
    private var state: H_2
    /**
     * Bits 1, 2 and 4 mark subscribers, collectors and pending. They are read and written only
     * through getFlags and setFlags, so each boolean setter is a read-modify-write of the whole
     * value.
     */
    private val flagState: Y0_2

    override fun getSource(): j_2 {
        return eventSource
    }

    override fun isCollecting(): Boolean {
        // Bit 2 is the collectors flag written by setHasCollectors.
        return (getFlags() and 2) != 0
    }

    /**
     * Suspends until the flow ends. The slots are locals, so each call starts empty, while the
     * flags live on the controller and are shared by any calls.
     */
    override suspend fun collect(collector: j_2) {
        var subscriberSlot: ListenerSlot
        var collectorSlot: ListenerSlot
        var pendingSlot: ListenerSlot

        // Fresh slots and cleared flags on each collect call keep state from an earlier run from
        // carrying over.
        subscriberSlot = ListenerSlot()
        collectorSlot = ListenerSlot()
        pendingSlot = ListenerSlot()
        setHasSubscribers(false)
        setHasCollectors(false)
        setHasPending(false)

        // Every event from collector.a() passes through one Collector bound to these three slots.
        collector.a().collect(Collector(subscriberSlot, this, collectorSlot, pendingSlot))
    }

    /**
     * The map whose keys receive every event that matches none of the typed branches in Collector.
     */
    internal fun getState(): H_2 {
        return this.state
    }

    fun getFlags(): Int {
        return flagState.d()
    }

    /**
     * Each setter rewrites one bit and keeps the others: "and -5" clears 4, "and -3" clears 2,
     * "and -2" clears 1. With flags 7, setHasPending(false) gives 3.
     */
    internal fun setHasPending(z: Boolean) {
        setFlags((if (z) 4 else 0) or (getFlags() and -5))
    }

    internal fun setHasCollectors(z: Boolean) {
        setFlags((if (z) 2 else 0) or (getFlags() and -3))
    }

    /**
     * Replaces the whole value, so the boolean setters must compute it from the current flags
     * first.
     */
    internal fun setFlags(i: Int) {
        flagState.g(i)
    }

    /**
     * With flags 6, passing true gives 1 or (6 and -2) = 7.
     */
    internal fun setHasSubscribers(z: Boolean) {
        setFlags((if (z) 1 else 0) or (getFlags() and -2))
    }

    init {
        eventSource = source
        state = x2_2.h()
        flagState = m2_2.a(16)
    }

    /**
     * Maps each adding event type to its slot's add and bit-set, and each removing type to a
     * remove plus a bit recompute.
     */
    private class Collector(
        private val subscriberSlot: ListenerSlot,
        private val controller: SharingController,
        private val collectorSlot: ListenerSlot,
        private val pendingSlot: ListenerSlot
    ) : FlowCollector<i_2> {
        override suspend fun emit(value: i_2) {
            when (value) {
                is n_2.b_2 -> {
                    // Adding sets the bit straight to true, whatever the slot held before.
                    subscriberSlot.addListener(value)
                    controller.setHasSubscribers(true)
                }

                is n_2.c_2 -> {
                    subscriberSlot.removeListener(value.a())
                    // The flag is recomputed from the slot, so it stays true while other
                    // subscribers remain.
                    controller.setHasSubscribers(subscriberSlot.hasListeners())
                }

                is n_2.a_2 -> {
                    // Handled like n_2.c_2: the removal keys on value.a(), and the bit follows
                    // what is left in the slot.
                    subscriberSlot.removeListener(value.a())
                    controller.setHasSubscribers(subscriberSlot.hasListeners())
                }

                is g_2 -> {
                    collectorSlot.addListener(value)
                    controller.setHasCollectors(true)
                }

                is h_2 -> {
                    collectorSlot.removeListener(value.a())
                    controller.setHasCollectors(collectorSlot.hasListeners())
                }

                is d_2 -> {
                    pendingSlot.addListener(value)
                    controller.setHasPending(true)
                }

                is e_2 -> {
                    pendingSlot.removeListener(value.a())
                    controller.setHasPending(pendingSlot.hasListeners())
                }

                else -> {
                    // 其他事件转交给所有已登记的状态
                    val it = (controller.getState().entries).iterator()

                    while (it.hasNext()) {
                        // Each key is cast to BaseState, so a key of another type throws
                        // ClassCastException and stops the collection.
                        val entry = it.next() as Map.Entry<*, *>

                        (entry.key as BaseState).handleEvent(value, controller)
                    }
                }
            }
        }
    }
}
