/*
 * Turns each MiveraSyncEntry.Event collected from a flow into writes on the Compose states given
 * to the constructor, plus one navigation callback, so a screen reading those states redraws as
 * events arrive. emit hands every value to handleEvent, which picks a branch by event type across
 * Loaded, Dismissed, Details, Failed and Message. Loaded sets the submitting state through
 * setSubmitting(true), and Failed and Message check that state before writing their text.
 */
package app.mivera.settings

import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.runtime.MutableState
import mivera.MiveraSyncEntry

internal class MiveraLoginEventCollector(
    private val onNavigateBack: () -> Unit,
    private val serverUrlState: MutableState<String>,
    private val serverLabelState: MutableState<String>,
    private val errorMessageState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
    private val submittingState: MutableState<Boolean>,
    private val certAliasState: MutableState<String>,
    private val certTitleState: MutableState<String>,
    private val certDetailState: MutableState<String>,
    private val certVisibleState: MutableState<Boolean>,
) : FlowCollector<MiveraSyncEntry.Event> {

    /**
     * Called by the flow for each value on the collecting coroutine; it does no work of its own
     * beyond delegating to handleEvent.
     */
    override suspend fun emit(value: MiveraSyncEntry.Event) {
        handleEvent(value)
    }

    private fun handleEvent(event: MiveraSyncEntry.Event) {
        when (event) {
            is MiveraSyncEntry.Event.Loaded -> {
                // Loaded fills the server fields from event.url and derives the label from that
                // same url. It clears any earlier error by passing null, ends loading and turns
                // submitting on.
                serverUrlState.setServerUrl(event.url)
                serverLabelState.setServerLabel(labelFor(event.url))
                errorMessageState.setErrorMessage(null)
                loadingState.setLoading(false)
                submittingState.setSubmitting(true)
            }

            is MiveraSyncEntry.Event.Dismissed -> onNavigateBack()

            is MiveraSyncEntry.Event.Details -> {
                // The alias, title and detail are written before setCertVisible(true), so the
                // certificate values are already in place when visibility turns on.
                certAliasState.setCertAliasText(event.alias)
                certTitleState.setCertTitle(event.title)
                certDetailState.setCertDetail(event.detail)
                certVisibleState.setCertVisible(true)
            }

            // Messages are only shown while submitting.
            is MiveraSyncEntry.Event.Failed -> {
                // Example: a Failed event that arrives while isSubmitting is false leaves
                // errorMessageState with its previous value.
                if (submittingState.isSubmitting) errorMessageState.setErrorMessage(event.message)
            }

            is MiveraSyncEntry.Event.Message -> {
                if (submittingState.isSubmitting) errorMessageState.setErrorMessage(event.message)
            }
        }
    }
}
