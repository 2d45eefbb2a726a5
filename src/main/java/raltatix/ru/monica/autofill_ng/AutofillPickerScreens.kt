package raltatix.ru.monica.autofill_ng

import androidx.compose.runtime.MutableState

/**
 * The picker screens' state: which source the list is filtered to, and whether the folder section is open.
 */
internal object AutofillPickerScreens {

    fun getSelectedSource(selectedSourceFilter: MutableState<AutofillVaultFilter>): AutofillVaultFilter = selectedSourceFilter.value

    fun isFolderSectionExpanded(expandedState: MutableState<Boolean>): Boolean = expandedState.value
}
