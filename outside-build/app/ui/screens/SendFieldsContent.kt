/*
 * Renders the editable fields of a send form: a free-text hint field, two digit-only fields side
 * by side, and one or two switch rows. Every control reads from and writes straight into a
 * MutableState the caller passes in, so the caller owns the values, and Compose recomposes Content
 * whenever one of them changes. The second switch row is part of the layout only while typeState
 * holds SendType.Text.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import raltatix.ru.monica.R

/**
 * Keeps no state of its own, only references to the caller's states, so two instances built from
 * the same states always show the same values.
 */
class SendFieldsContent(
    private val hintState: MutableState<String>,
    private val errorState: MutableState<String>,
    private val titleState: MutableState<String>,
    private val lockedState: MutableState<Boolean>,
    private val typeState: MutableState<SendType>,
    private val switchState: MutableState<Boolean>,
) {
    @Composable
    fun Content() {
        // Puts a 12dp gap between the hint field, the row of number fields and each switch row.
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // The hint field stores text exactly as typed, including spaces and an empty string.
            OutlinedTextField(
                value = hintState.value,
                onValueChange = { hintState.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(text = stringResource(id = R.string.mivera_send_field_hint)) },
                singleLine = true,
                shape = RoundedCornerShape(12.dp),
            )
            // Both fields use weight(1f), so each takes half of the row's width after the 8dp gap.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Both fields accept digits only
                OutlinedTextField(
                    value = errorState.value,
                    onValueChange = { errorState.value = it.filter { value -> value.isDigit() } },
                    modifier = Modifier.weight(1f),
                    label = { Text(text = stringResource(id = R.string.mivera_send_field_max_access_count)) },
                    singleLine = true,
                    shape = RoundedCornerShape(12.dp),
                )
                // The same filter applies here: pasting "a1b2" stores "12", and deleting
                // everything stores an empty string. Char.isDigit also accepts digits from
                // non-Latin scripts, so the stored text may not be plain ASCII.
                OutlinedTextField(
                    value = titleState.value,
                    onValueChange = { titleState.value = it.filter { value -> value.isDigit() } },
                    modifier = Modifier.weight(1f),
                    label = { Text(text = stringResource(id = R.string.mivera_send_field_password)) },
                    singleLine = true,
                    shape = RoundedCornerShape(12.dp),
                )
            }
            // This switch row is shown for every send type.
            SendScreenLambdas.showSendSwitchRow(
                title = stringResource(id = R.string.send_hide_email_content_on_open),
                detail = stringResource(id = R.string.send_hide_email_content_on_open_desc),
                checked = lockedState.value,
                onCheckedChange = { lockedState.value = it },
            )
            // Switching the type away from Text removes this row, but switchState keeps its last
            // value.
            if (typeState.value == SendType.Text) {
                SendScreenLambdas.showSendSwitchRow(
                    title = stringResource(id = R.string.mivera_send_field_rules_disabled),
                    detail = stringResource(id = R.string.mivera_send_field_rules_disabled_desc),
                    checked = switchState.value,
                    onCheckedChange = { switchState.value = it },
                )
            }
        }
    }
}
