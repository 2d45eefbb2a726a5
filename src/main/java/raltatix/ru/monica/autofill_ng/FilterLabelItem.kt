/*
 * Draws a small section label above an autofill list, padded and styled as a medium label in the
 * surface-variant color. When showFixedLabel is true the fixed-filter string always wins;
 * otherwise the text follows the selected source held in the shared state.
 */
package raltatix.ru.monica.autofill_ng

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

internal class FilterLabelItem(
    private val showFixedLabel: Boolean,
    private val selectedSourceFilter: MutableState<AutofillVaultFilter>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        val label: String = if (this.showFixedLabel) {
            stringResource(ResourceIds.fixed_filter_label)
        } else {
            // Read through the state holder, so a source change made elsewhere recomposes this
            // label; each of the four sources maps to its own string resource.
            when (AutofillPickerScreens.getSelectedSource(this.selectedSourceFilter)) {
                AutofillVaultFilter.ALL -> stringResource(ResourceIds.dialog_filter)
                AutofillVaultFilter.LOCAL -> stringResource(ResourceIds.dialog_message_file_signatures_changed)
                AutofillVaultFilter.KEEPASS -> stringResource(ResourceIds.app_name)
                AutofillVaultFilter.MIVERA -> stringResource(ResourceIds.dialog_message_file_signature_verification_failed)
            }
        }
        Text(
            text = label,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium
        )
    }
}
