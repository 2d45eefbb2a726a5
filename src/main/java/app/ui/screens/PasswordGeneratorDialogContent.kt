/*
 * Renders the body of a password picker in one of two modes chosen by a shared mode state: a
 * generator form or a list of common account passwords. In generator mode, the length stepper and
 * five option switches each write their own MutableState and then call regeneratePassword. That
 * method reads all of them and writes the result into the password state shown by the read-only
 * field. In common-account mode, tapping a row hands its password straight to onSelect. The class
 * holds no state of its own, since every value lives in states owned by the caller, so a new
 * instance can be made on each recomposition without losing input.
 */
package app.ui.screens

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import database.PasswordGenerator
import raltatix.ru.monica.R

internal class PasswordGeneratorDialogContent(
    private val scrollState: ScrollState,
    private val commonAccounts: List<CommonAccount>,
    private val onSelect: (String) -> Unit,
    private val passwordState: MutableState<String>,
    private val generatorState: PasswordGenerator,
    private val lengthState: MutableState<Int>,
    private val uppercaseState: MutableState<Boolean>,
    private val lowercaseState: MutableState<Boolean>,
    private val digitsState: MutableState<Boolean>,
    private val symbolsState: MutableState<Boolean>,
    private val excludeState: MutableState<Boolean>,
    private val modeState: MutableState<PasswordMode>
) {
    /**
     * Chooses the layout from modeState on every recomposition. Switching mode leaves the option
     * states and the current password untouched, so returning to the generator shows the same
     * password and options as before.
     */
    @Composable
    fun RenderGeneratorContent() {
        when (modeState.value) {
            PasswordMode.GENERATOR ->
            {
                // The generator column scrolls with the caller's scrollState, so the scroll
                // position lives in that object rather than in this composable.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // The field is read-only and its onValueChange ignores input, so the text
                    // changes only when regeneratePassword writes passwordState. Until a control
                    // is used, it shows whatever value the caller put there.
                    OutlinedTextField(
                        value = passwordState.value,
                        onValueChange = {},
                        modifier = Modifier.fillMaxWidth(),
                        readOnly = true,
                        textStyle = MaterialTheme.typography.titleMedium.copy(letterSpacing = 0.2.sp),
                        trailingIcon = {
                            IconButton(onClick = { regeneratePassword() }) {
                                // Refresh makes a new password with the options left unchanged.
                                Icon(Icons.Default.Refresh, contentDescription = null)
                            }
                        },
                        shape = RoundedCornerShape(14.dp)
                    )
                    Surface(
                        shape = RoundedCornerShape(16.dp),
                        color = MaterialTheme.colorScheme.surfaceContainerLow
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(text = stringResource(R.string.password_length))
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // Minus lowers the length by one but never below 1: at 1 the value
                                // stays 1, and a new password is still generated. The state is
                                // written before regeneratePassword runs, so the new length is the
                                // one it reads.
                                IconButton(onClick = {
                                    lengthState.value = (lengthState.value - 1).coerceAtLeast(1)
                                    regeneratePassword()
                                }) {
                                    Icon(Icons.Default.Remove, contentDescription = null)
                                }
                                // Shows the current length, updated after each step because
                                // lengthState is read here.
                                Text(text = lengthState.value.toString())
                                // Plus has no upper bound in this code. Each tap adds one, so 16
                                // becomes 17, and a new password is generated.
                                IconButton(onClick = {
                                    lengthState.value = lengthState.value + 1
                                    regeneratePassword()
                                }) {
                                    Icon(Icons.Default.Add, contentDescription = null)
                                }
                            }
                        }
                    }
                    // The five switches share one pattern: store the new value, then regenerate,
                    // so the shown password reflects the changed setting right after a toggle.
                    Surface(
                        shape = RoundedCornerShape(16.dp),
                        color = MaterialTheme.colorScheme.surfaceContainer
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp)
                        ) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(text = stringResource(R.string.include_uppercase))
                                // Switch passes the new checked value as it, and that value is
                                // stored before regenerating.
                                Switch(
                                    checked = uppercaseState.value,
                                    onCheckedChange = {
                                        uppercaseState.value = it
                                        regeneratePassword()
                                    }
                                )
                            }
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(text = stringResource(R.string.include_lowercase))
                                Switch(
                                    checked = lowercaseState.value,
                                    onCheckedChange = {
                                        lowercaseState.value = it
                                        regeneratePassword()
                                    }
                                )
                            }
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(text = stringResource(R.string.include_numbers))
                                Switch(
                                    checked = digitsState.value,
                                    onCheckedChange = {
                                        digitsState.value = it
                                        regeneratePassword()
                                    }
                                )
                            }
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(text = stringResource(R.string.include_symbols))
                                Switch(
                                    checked = symbolsState.value,
                                    onCheckedChange = {
                                        symbolsState.value = it
                                        regeneratePassword()
                                    }
                                )
                            }
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(text = stringResource(R.string.exclude_similar))
                                // Exclude-similar is passed to the generator as excludeSimilar;
                                // which characters that drops is decided by the generator, not
                                // here.
                                Switch(
                                    checked = excludeState.value,
                                    onCheckedChange = {
                                        excludeState.value = it
                                        regeneratePassword()
                                    }
                                )
                            }
                        }
                    }
                }
            }
            // Common-account mode has no confirm step of its own, because a tap on a row is the
            // selection.
            PasswordMode.COMMON_ACCOUNT -> {
                // An empty list shows a single notice card instead of an empty LazyColumn.
                if (commonAccounts.isEmpty()) {
                    Surface(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(16.dp),
                        color = MaterialTheme.colorScheme.surfaceContainerLow
                    ) {
                        Text(
                            text = stringResource(R.string.no_common_accounts),
                            modifier = Modifier.padding(16.dp)
                        )
                    }
                } else {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Rows are keyed by account id, and Compose lazy lists require those keys
                        // to be unique, so two accounts sharing an id would fail at runtime. Each
                        // row both shows and returns the password text itself.
                        items(commonAccounts, key = { it.id }) { account ->
                            Text(
                                text = account.password,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { onSelect(account.password) }
                                    .padding(16.dp)
                            )
                        }
                    }
                }
            }
        }
    }

    // Builds a new password from the current generator options
    private fun regeneratePassword() {
        // Reads all six option states at call time, so whichever state a handler just wrote is
        // included. The result replaces the shown password and is what the sheet's confirm button
        // later passes to onSelect.
        passwordState.value = generatorState.generate(
            length = lengthState.value,
            includeUppercase = uppercaseState.value,
            includeLowercase = lowercaseState.value,
            includeDigits = digitsState.value,
            includeSymbols = symbolsState.value,
            excludeSimilar = excludeState.value
        )
    }
}
