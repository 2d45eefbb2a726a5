/*
 * Renders an elevated card that shows a title and a summary of generatedValue, with an arrow
 * button that expands a section for choosing which symbols to include. The card keeps no state of
 * its own: whether the section is open lives in the caller's showRules, and every edit goes
 * straight to the PasswordGeneratorViewModel. Every input control is enabled only while
 * generatedValue_setter is true. When symbolMode is true the section shows select-all and preset
 * buttons above a wrapping row of chips built from symbolsInput and symbolsWarning. Otherwise it
 * shows a single-line text field bound to rulesState with a reset button. An error line is added
 * when generatedValue_setter is true and generatedValue is empty.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import app.ui.components.OutlinedTextField
import app.vault2.PasswordGeneratorViewModel

/**
 * The opt-ins are required by FlowRow and SingleChoiceSegmentedButtonRow, which belong to the
 * experimental layout and Material 3 APIs.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
internal fun ElevatedCardContent(
    generatedValue: String,
    generatedValue_setter: State<Boolean>,
    showRules: MutableState<Boolean>,
    viewModel: PasswordGeneratorViewModel,
    symbolMode: State<Boolean>,
    symbolsInput: String,
    symbolsWarning: Set<Char>,
    rulesState: State<String>
) {
    ElevatedCard {
        Column(modifier = Modifier.padding(12.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A weight of 1f lets the text column take all width left over after the icon
                // button, so a long summary cannot push the arrow off the card.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = stringResource(ResourceIds.cardTitle),
                        style = MaterialTheme.typography.titleMedium
                    )
                    // ifEmpty swaps in "-" so the summary never formats an empty value; for
                    // example, "" is shown as "-". The colour turns to error under the same
                    // condition that shows the error line at the bottom, so the problem is still
                    // flagged while the section is collapsed.
                    Text(
                        text = stringResource(ResourceIds.cardSummary, generatedValue.ifEmpty { "-" }),
                        style = MaterialTheme.typography.labelLarge,
                        color = if (generatedValue_setter.value && generatedValue.isEmpty()) {
                            MaterialTheme.colorScheme.error
                        } else {
                            MaterialTheme.colorScheme.onSurfaceVariant
                        }
                    )
                }
                // The button flips the caller-owned showRules and is disabled while
                // generatedValue_setter is false. AnimatedVisibility still follows showRules, so a
                // section that was left open stays visible, with its controls disabled.
                IconButton(
                    onClick = { showRules.value = !showRules.value },
                    enabled = generatedValue_setter.value
                ) {
                    Icon(
                        imageVector = if (showRules.value) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                        contentDescription = null
                    )
                }
            }
            // The section's content is composed only while it is visible or animating out, so the
            // controls below exist only when the section is expanded.
            AnimatedVisibility(visible = showRules.value) {
                Column {
                    Spacer(Modifier.height(8.dp))
                    SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth()) {
                        // The same enabled flag is passed down so the segments follow the
                        // card-wide rule for enabling controls.
                        SymbolModeSegmentedContent(viewModel, symbolMode, generatedValue_setter)
                    }
                    Spacer(Modifier.height(8.dp))
                    // symbolMode chooses between the chip picker and free-text entry. Both
                    // branches write through the view model, so switching modes keeps no local
                    // text.
                    if (symbolMode.value) {
                        Text(
                            text = stringResource(ResourceIds.chipModeLabel),
                            style = MaterialTheme.typography.labelLarge,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                        Spacer(Modifier.height(6.dp))
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            OutlinedButton(
                                onClick = { viewModel.selectAllSymbols() },
                                enabled = generatedValue_setter.value
                            ) {
                                SelectAllSymbolsLabel()
                            }
                            // This button passes the fixed literal "&!" to applySymbolPreset, so
                            // changing the preset means editing this string.
                            OutlinedButton(
                                onClick = { viewModel.applySymbolPreset("&!") },
                                enabled = generatedValue_setter.value
                            ) {
                                SymbolPresetLabel()
                            }
                        }
                        Spacer(Modifier.height(8.dp))
                        // FlowRow wraps the chips onto new lines once they exceed the card width,
                        // with 6.dp gaps in both directions.
                        FlowRow(
                            horizontalArrangement = Arrangement.spacedBy(6.dp),
                            verticalArrangement = Arrangement.spacedBy(6.dp)
                        ) {
                            SymbolChipsRow(symbolsInput, symbolsWarning, viewModel, generatedValue_setter)
                        }
                    } else {
                        // The field shows rulesState.value rather than local state, so typed text
                        // appears only after the view model's change is reflected in rulesState.
                        // singleLine stops Enter from inserting a newline.
                        OutlinedTextField(
                            value = rulesState.value,
                            onValueChange = { viewModel.setIncludedSymbols(it) },
                            enabled = generatedValue_setter.value,
                            label = { SymbolsFieldLabel() },
                            placeholder = { SymbolsFieldPlaceholder() },
                            singleLine = true,
                            modifier = Modifier.fillMaxWidth()
                        )
                        // Arrangement.End pushes the lone reset button to the right edge under the
                        // field.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.End
                        ) {
                            TextButton(
                                onClick = { viewModel.resetIncludedSymbols() },
                                enabled = generatedValue_setter.value
                            ) {
                                ResetSymbolsLabel()
                            }
                        }
                    }
                    // This message appears only inside the expanded section and sits below
                    // whichever branch was chosen.
                    if (generatedValue_setter.value && generatedValue.isEmpty()) {
                        Text(
                            text = stringResource(ResourceIds.emptyValueError),
                            style = MaterialTheme.typography.labelLarge,
                            color = MaterialTheme.colorScheme.error
                        )
                    }
                }
            }
        }
    }
}
