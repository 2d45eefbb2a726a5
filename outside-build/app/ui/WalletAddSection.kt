/*
 * Shows the add-or-edit bank card screen in add mode, passes the lookup ids and texts through, and
 * routes four screen callbacks into mutable states owned by the caller. RenderContent builds one
 * lambda per callback, and each hands its value to a setter together with the matching state, so
 * the caller sees changes by reading those states.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.ui.screens.AddEditBankCardScreen
import app.vault2.BankCardViewModel

internal class WalletAddSection(
    private val viewModel: BankCardViewModel,
    private val onBack: () -> Unit,
    private val firstId: Long?,
    private val secondId: Long?,
    private val firstText: String?,
    private val thirdId: Long?,
    private val secondText: String?,
    private val fourthId: Long?,
    private val thirdText: String?,
    private val toggleState: MutableState<Boolean>,
    private val flagState: MutableState<Boolean?>,
    private val pickerState: MutableState<(() -> Unit)?>,
    private val actionState: MutableState<(() -> Unit)?>
) {

    @Composable
    fun RenderContent() {
        // These lambdas are not remembered, so they are rebuilt on every recomposition; each one
        // only pairs the incoming value with its own state holder.
        val onToggle = { enabled: Boolean -> setToggleValue(toggleState, enabled) }
        val onFlag = { value: Boolean -> setFlagValue(flagState, value) }
        val onPicker = { handler: () -> Unit -> setPickerValue(pickerState, handler) }
        val onAction = { handler: () -> Unit -> setActionValue(actionState, handler) }
        // editId is always null here and the business prefill and report options are fixed off, so
        // only the lookup arguments differ between callers.
        AddEditBankCardScreen(
            viewModel = viewModel,
            editId = null,
            onDone = onBack,
            firstLookupId = firstId,
            secondLookupId = secondId,
            firstLookupText = firstText,
            thirdLookupId = thirdId,
            secondLookupText = secondText,
            fourthLookupId = fourthId,
            thirdLookupText = thirdText,
            prefillBusinessFlag = false,
            prefillBusinessListId = null,
            lockBusinessFromPrefill = false,
            reportButtonVisible = false,
            onSelectionDraftToggle = onToggle,
            onSelectionOpenBusinessFlag = onFlag,
            onSelectionOpenBusinessPicker = onPicker,
            onSelectionShowReportDialog = onAction,
            modifier = Modifier.fillMaxSize()
        )
    }
}
