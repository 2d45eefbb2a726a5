/*
 * Reacts to each pair emitted upstream by reading the service's current UI state; the pair itself
 * is ignored.
 */
package raltatix.ru.monica.ime

import app.ime.ImeDestination
import kotlinx.coroutines.flow.FlowCollector

internal class KeyboardStateCollector(
    private val service: MonicaInputMethodService
) : FlowCollector<Pair<*, *>> {
    override suspend fun emit(value: Pair<*, *>) {
        val state = service.uiState.value
        // Shows the autofill panel unless the keyboard panel is active and locked; this collector
        // never hides it.
        if (state.activePanel != ImeDestination.KEYBOARD || state.unlocked) {
            service.setAutofillPanelVisible(true)
        }
    }
}
