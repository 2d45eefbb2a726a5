/*
 * Acts as a flow collector that turns hint events into a title and optional subtitle, which it
 * passes to onShow.
 */
package app.ui

import android.content.Context
import events.UiEventBus
import kotlinx.coroutines.flow.FlowCollector

private class EventCollector(
    private val context: Context,
    private val onShow: (title: String, subtitle: String?) -> Unit
) : FlowCollector<UiEventBus.Event> {
    override suspend fun emit(value: UiEventBus.Event) {
        // Every other event kind is ignored.
        if (value is UiEventBus.Event.ShowHint) {
            val hint = resolveHintMessage(context, value.message)
            onShow(hint.title, hint.supportingText)
        }
    }
}
