/*
 * Lays out a sheet-style password picker. A header holds the title, hint and close button, and a
 * segmented control writes the shared mode state. Below it, PasswordGeneratorDialogContent draws
 * the mode-dependent body, and a footer offers cancel plus, in generator mode only, confirm. Every
 * state is passed in and handed on unchanged, so the body and footer read and write the same
 * password and option states. A password reaches onSelect either from confirm with the generated
 * text or from a tapped common-account row, and closing goes through onDismiss.
 */
package app.ui.screens

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Password
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import database.PasswordGenerator
import raltatix.ru.monica.R

/**
 * width sets the fixed height of the body area below the mode selector. textState holds the
 * generated password shown in the body and sent by confirm.
 */
internal class PasswordGeneratorSheetContent(
    private val width: Dp,
    private val onDismiss: () -> Unit,
    private val modeState: MutableState<PasswordMode>,
    private val scrollState: ScrollState,
    private val commonAccounts: List<CommonAccount>,
    private val onSelect: (String) -> Unit,
    private val generatorState: PasswordGenerator,
    private val textState: MutableState<String>,
    private val lengthState: MutableState<Int>,
    private val uppercaseState: MutableState<Boolean>,
    private val lowercaseState: MutableState<Boolean>,
    private val digitsState: MutableState<Boolean>,
    private val symbolsState: MutableState<Boolean>,
    private val excludeState: MutableState<Boolean>
) {
    /**
     * Opts into the experimental Material 3 API needed by the segmented button components used
     * here.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun RenderSheetContent() {
        Column (modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp, vertical = 14.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)){
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Weight 1f lets the title column take the space left after the close button, so a
                // long hint wraps instead of pushing the button aside.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Surface(
                            shape = RoundedCornerShape(12.dp),
                            color = MaterialTheme.colorScheme.primaryContainer
                        ) {
                            Icon(
                                Icons.Default.Password,
                                contentDescription = null,
                                modifier = Modifier.padding(8.dp)
                            )
                        }
                        Text(
                            text = stringResource(R.string.password_generator),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleLarge
                        )
                    }
                    Text(
                        text = stringResource(R.string.password_generator_hint),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                IconButton(onClick = onDismiss) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
            SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth()) {
                // Makes one button per PasswordMode entry, in declaration order. The index and the
                // entry count give each button its shape, rounding only the outer ends of the row.
                // Clicking writes modeState, which both the body and the footer read.
                PasswordMode.entries.forEachIndexed { index, mode ->
                    SegmentedButton(
                        selected = modeState.value == mode,
                        onClick = { modeState.value = mode },
                        shape = SegmentedButtonDefaults.itemShape(index = index, count = PasswordMode.entries.size)
                    ) {
                        Text(
                            text = stringResource(
                                if (mode == PasswordMode.COMMON_ACCOUNT) {
                                    R.string.common_account_password
                                } else {
                                    R.string.password_generator
                                }
                            )
                        )
                    }
                }
            }
            // The body gets a fixed height equal to width, so switching modes does not resize the
            // sheet. Within it, the generator column scrolls and the account list is lazy.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(width),
                shape = RoundedCornerShape(16.dp),
                color = Color.Transparent
            ) {
                // A fresh wrapper is built on each recomposition, which loses nothing because it
                // keeps no state. textState is passed as its passwordState, so the password the
                // body generates is the one confirm sends.
                PasswordGeneratorDialogContent(
                    scrollState,
                    commonAccounts,
                    onSelect,
                    textState,
                    generatorState,
                    lengthState,
                    uppercaseState,
                    lowercaseState,
                    digitsState,
                    symbolsState,
                    excludeState,
                    modeState
                ).RenderGeneratorContent()
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Cancel does the same as the close icon and selects nothing.
                TextButton(onClick = onDismiss) {
                    Text(text = stringResource(R.string.cancel))
                }
                // Confirm appears only in generator mode; in common-account mode a row tap calls
                // onSelect directly.
                if (modeState.value == PasswordMode.GENERATOR) {
                    Button(onClick = { invokeWithPassword(onSelect, textState) }) {
                        Text(text = stringResource(R.string.confirm))
                    }
                }
            }
        }
    }
}

/**
 * Reads textState when clicked, not when composed, so the latest generated password is sent.
 */
private fun invokeWithPassword(onSelect: (String) -> Unit, textState: MutableState<String>) {
    onSelect(textState.value)
}
