package raltatix.ru.monica.autofill_ng

import androidx.compose.runtime.MutableState

/**
 * The picker screens' state: which source the list is filtered to.
 */
internal object AutofillPickerScreens {

    fun getSelectedSource(selectedSourceFilter: MutableState<AutofillVaultFilter>): AutofillVaultFilter = selectedSourceFilter.value
}
