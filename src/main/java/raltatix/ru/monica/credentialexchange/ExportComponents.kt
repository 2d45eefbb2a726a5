/*
 * Compose pieces for the credential export screen: a radio list for choosing an ExportFormat and a
 * line with password, passkey and TOTP counts. Neither holds state. The caller keeps the chosen
 * format, receives taps through onSelect and passes the new value back as selected. showTitle adds
 * a heading above either piece.
 */
package raltatix.ru.monica.credentialexchange

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import raltatix.ru.monica.R

@Composable
fun ExportFormatSelector(
    selected: ExportFormat,
    onSelect: (ExportFormat) -> Unit,
    enabled: Boolean,
    showTitle: Boolean
) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        if (showTitle) {
            Text(text = stringResource(R.string.credential_export_format), style = MaterialTheme.typography.titleMedium)
        }
        // Draws one row per ExportFormat entry in declaration order, and the selectable modifier
        // makes the whole row the tap target.
        ExportFormat.entries.forEach { format ->
            Row(
                modifier = Modifier.selectable(selected = format == selected, enabled = enabled) { onSelect(format) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // onClick is null, so the button only shows the state and the row takes the click.
                RadioButton(selected = format == selected, onClick = null, enabled = enabled)
                Text(text = stringResource(format.labelRes))
            }
        }
    }
}

@Composable
fun ExportSummary(passwordCount: Int, passkeyCount: Int, totpCount: Int, showTitle: Boolean) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        if (showTitle) {
            Text(text = stringResource(R.string.credential_export_summary), style = MaterialTheme.typography.titleMedium)
        }
        Text(text = stringResource(R.string.credential_export_counts, passwordCount, passkeyCount, totpCount))
    }
}
