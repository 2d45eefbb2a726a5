package raltatix.ru.monica.ime

import ime.MonicaImePanel
import kotlinx.coroutines.flow.FlowCollector

private class KeyboardStateCollector(
    private val service: MonicaInputMethodService
) : FlowCollector<Pair<*, *>> {
    /**
     * The emitted pair is ignored; only the current UI state decides the panel.
     */
    override suspend fun emit(value: Pair<*, *>) {
        val state = service.uiState.value
        // Locked while on the keyboard panel leaves visibility untouched; it is never hidden here.
        if (state.activePanel != MonicaImePanel.KEYBOARD || state.isUnlocked) {
            service.setAutofillPanelVisible(true)
        }
    }
}
