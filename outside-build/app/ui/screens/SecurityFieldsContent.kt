/*
 * Lays out an editing form for five text states (email, account, notes, PIN, website), each read
 * through a getter and written through a change handler. A save button appears only when the
 * settings' securityCodeName is not empty. Pressing it passes all five states and that name to
 * saveSecurityFields, then calls setPhoneFlag with true and shows a short toast. Because phoneFlag
 * is shared with the caller, a save can change UI outside this form.
 */
package app.ui.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import app.ui.components.OutlinedTextField
import setPasswordState.CardSettings
import raltatix.ru.monica.data.model.isEmpty

class SecurityFieldsContent(
    private val emailState: MutableState<String>,
    private val accountState: MutableState<String>,
    private val notesState: MutableState<String>,
    private val pinState: MutableState<String>,
    private val websiteState: MutableState<String>,
    private val settingsState: State<CardSettings>,
    private val context: Context,
    private val phoneFlag: MutableState<Boolean>,
) {
    /**
     * The order is fixed: the flag is set and the toast shown only after saveSecurityFields
     * returns, so if it throws, neither happens.
     */
    private fun saveAndNotify() {
        // Settings are read again at click time rather than taken from the composition snapshot,
        // so the name passed is the current one.
        saveSecurityFields(
            emailState = emailState,
            accountState = accountState,
            notesState = notesState,
            pinState = pinState,
            websiteState = websiteState,
            settings = currentSettingsValue(settingsState).securityCodeName,
        )
        setPhoneFlag(phoneFlag, true)
        // context.getString is used instead of stringResource because this runs in a click
        // handler, outside composition.
        Toast.makeText(context, context.getString(ResourceIds.securityFieldsSavedMessage), Toast.LENGTH_SHORT).show()
    }

    @Composable
    fun Content() {
        // This snapshot decides only whether the save button is shown. The save itself re-reads
        // the settings.
        val settings = currentSettingsValue(settingsState)

        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            if (!settings.securityCodeName.isEmpty()) {
                Button(
                    onClick = { saveAndNotify() },
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                ) {}
            }

            OutlinedTextField(
                value = getEmail(emailState),
                onValueChange = { value -> onEmailChanged(emailState, value) },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                shape = RoundedCornerShape(12.dp),
            )
            // Account and notes share one row, each with weight 1f, so they split the width
            // equally.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(
                    value = getAccount(accountState),
                    onValueChange = { value -> onAccountChanged(accountState, value) },
                    modifier = Modifier.weight(1f),
                    singleLine = true,
                    shape = RoundedCornerShape(12.dp),
                )
                OutlinedTextField(
                    value = getNotes(notesState),
                    onValueChange = { value -> onNotesChanged(notesState, value) },
                    modifier = Modifier.weight(1f),
                    singleLine = true,
                    shape = RoundedCornerShape(12.dp),
                )
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(
                    value = getPin(pinState),
                    onValueChange = { value ->
                        // Only digits, at most six of them
                        if (value.all { it.isDigit() } && value.length <= 6) {
                            // Rejected input is not written, so the field keeps its old value. For
                            // example, typing a seventh digit into "123456" leaves it unchanged,
                            // and pasting "12a" is dropped. An empty string passes both checks, so
                            // the PIN can be cleared.
                            onPinChanged(pinState, value)
                        }
                    },
                    modifier = Modifier.weight(1f),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    shape = RoundedCornerShape(12.dp),
                )
                // Website shares the row with the PIN at equal weight and accepts any text.
                OutlinedTextField(
                    value = getWebsite(websiteState),
                    onValueChange = { value -> onWebsiteChanged(websiteState, value) },
                    modifier = Modifier.weight(1f),
                    singleLine = true,
                    shape = RoundedCornerShape(12.dp),
                )
            }
        }
    }
}
