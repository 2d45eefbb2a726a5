package raltatix.ru.monica.ime

import ime.MonicaImePanel

private class PanelSelectionRef(
    private val receiver: MonicaInputMethodService
) : Function1<MonicaImePanel, Unit> {
    /**
     * Forwards the selected panel to the service's panel handler.
     */
    override fun invoke(p1: MonicaImePanel) = receiver.handlePanelSelection(p1)
}
