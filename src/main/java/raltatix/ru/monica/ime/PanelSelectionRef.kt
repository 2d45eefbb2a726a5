/*
 * Function object that forwards each chosen ImeDestination to the service's handlePanelSelection.
 */
package raltatix.ru.monica.ime

import app.ime.ImeDestination

internal class PanelSelectionRef(
    private val receiver: MonicaInputMethodService
) : Function1<ImeDestination, Unit> {
    override fun invoke(p1: ImeDestination) = receiver.handlePanelSelection(p1)
}
