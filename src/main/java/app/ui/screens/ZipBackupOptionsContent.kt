/*
 * Renders a stateless checklist of zip backup options and reports every change as a complete new
 * ZipBackupPreferences value. Each checkbox reads one flag, or a pair, from the preferences passed
 * in, and on a toggle hands the caller a copy with only that flag changed. Nothing is stored here,
 * so the caller must pass the new value back in as backupPreferences before a box shows its new
 * state. selectedCount gates the selection-scoped option and picks its hint, showExtraOptions adds
 * one more option, and two buttons replace the preferences wholesale.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import raltatix.ru.monica.data.ZipBackupPreferences

/**
 * Every callback copies from the backupPreferences of the current composition. If a second toggle
 * fires before the caller has applied the first change, the second copy will not contain the first
 * change.
 */
@Composable
fun ZipBackupOptionsContent(
    backupPreferences: ZipBackupPreferences,
    onBackupPreferencesChange: (ZipBackupPreferences) -> Unit,
    selectedCount: Int,
    showExtraOptions: Boolean,
    modifier: Modifier = Modifier,
) {
    // The 12dp top padding separates the block from whatever sits above it, and spacedBy puts 8dp
    // between each pair of children, dividers and hints included.
    Column(
        modifier = modifier.padding(top = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The header is drawn at 80% of the onSurface colour's opacity, so it reads as secondary
        // text.
        Text(
            text = stringResource(ResourceIds.optionsHeader),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f),
            style = MaterialTheme.typography.bodyMedium,
        )
        // Each toggle sends backupPreferences.copy with exactly one field replaced, so every other
        // flag passes through unchanged.
        zipOptionCheckbox(
            label = stringResource(ResourceIds.option0Label),
            checked = backupPreferences.option0,
            onCheckedChange = { checked ->
                onBackupPreferencesChange.invoke(backupPreferences.copy(option0 = checked))
            },
        )
        zipOptionCheckbox(
            label = stringResource(ResourceIds.option1Label),
            checked = backupPreferences.option1,
            onCheckedChange = { checked ->
                onBackupPreferencesChange.invoke(backupPreferences.copy(option1 = checked))
            },
        )
        // One checkbox drives both flags; it shows as checked only when both are set
        zipOptionCheckbox(
            label = stringResource(ResourceIds.option2And3Label),
            checked = backupPreferences.option2 && backupPreferences.option3,
            onCheckedChange = { checked ->
                onBackupPreferencesChange.invoke(
                    backupPreferences.copy(option2 = checked, option3 = checked),
                )
            },
        )
        // The boxes appear in the order 7, 6, 5, 8, 9, not in numeric order. Moving these calls
        // changes only the layout, because each call names its own field.
        zipOptionCheckbox(
            label = stringResource(ResourceIds.option7Label),
            checked = backupPreferences.option7,
            onCheckedChange = { checked ->
                onBackupPreferencesChange.invoke(backupPreferences.copy(option7 = checked))
            },
        )
        zipOptionCheckbox(
            label = stringResource(ResourceIds.option6Label),
            checked = backupPreferences.option6,
            onCheckedChange = { checked ->
                onBackupPreferencesChange.invoke(backupPreferences.copy(option6 = checked))
            },
        )
        zipOptionCheckbox(
            label = stringResource(ResourceIds.option5Label),
            checked = backupPreferences.option5,
            onCheckedChange = { checked ->
                onBackupPreferencesChange.invoke(backupPreferences.copy(option5 = checked))
            },
        )
        zipOptionCheckbox(
            label = stringResource(ResourceIds.option8Label),
            checked = backupPreferences.option8,
            onCheckedChange = { checked ->
                onBackupPreferencesChange.invoke(backupPreferences.copy(option8 = checked))
            },
        )
        zipOptionCheckbox(
            label = stringResource(ResourceIds.option9Label),
            checked = backupPreferences.option9,
            onCheckedChange = { checked ->
                onBackupPreferencesChange.invoke(backupPreferences.copy(option9 = checked))
            },
        )
        // The divider sets the selection-scoped option below apart from the general content
        // options above it.
        HorizontalDivider(
            modifier = Modifier.padding(vertical = 4.dp),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f),
        )
        // With selectedCount 3 the label reads "<label> (3)", and with 0 it shows the plain label.
        // The box is disabled unless the count is positive, but it still shows option12's stored
        // value, which can be checked.
        zipOptionCheckbox(
            label = if (selectedCount > 0) {
                stringResource(ResourceIds.option12Label) + " (" + selectedCount + ")"
            } else {
                stringResource(ResourceIds.option12Label)
            },
            checked = backupPreferences.option12,
            onCheckedChange = { checked ->
                onBackupPreferencesChange.invoke(backupPreferences.copy(option12 = checked))
            },
            enabled = selectedCount > 0,
        )
        // Exactly one hint is shown. A zero count shows the dimmer 50% hint, and any other count,
        // including a negative one, shows the 70% hint.
        if (selectedCount == 0) {
            // The 32dp start indent places the hint under the label text, past the checkbox.
            Text(
                text = stringResource(ResourceIds.noSelectionHint),
                modifier = Modifier.padding(start = 32.dp),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                style = MaterialTheme.typography.bodyMedium,
            )
        } else {
            Text(
                text = stringResource(ResourceIds.selectionHint),
                modifier = Modifier.padding(start = 32.dp),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        // When showExtraOptions is false the option11 box is hidden, but its value is still
        // carried through every copy made above.
        if (showExtraOptions) {
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 4.dp),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f),
            )
            zipOptionCheckbox(
                label = stringResource(ResourceIds.option11Label),
                checked = backupPreferences.option11,
                onCheckedChange = { checked ->
                    onBackupPreferencesChange.invoke(backupPreferences.copy(option11 = checked))
                },
            )
            // This hint is always shown together with the option11 box and indented the same way
            // as the selection hints.
            Text(
                text = stringResource(ResourceIds.option11Hint),
                modifier = Modifier.padding(start = 32.dp),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        // Both buttons get weight(1f), so they split the row's width equally with an 8dp gap
        // between them.
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Flags not named here keep their default values
            Button(
                onClick = {
                    onBackupPreferencesChange.invoke(
                        ZipBackupPreferences(
                            option0 = true,
                            option1 = true,
                            option2 = true,
                            option3 = true,
                            option5 = true,
                            option6 = true,
                            option7 = true,
                            option8 = true,
                            option9 = true,
                        ),
                    )
                },
                modifier = Modifier.weight(1f),
            ) {
                Text(text = stringResource(ResourceIds.selectAllLabel))
            }
            // Unlike the checkbox callbacks, both buttons build a fresh object instead of copying
            // backupPreferences. This means option11 and option12 are reset to their constructor
            // defaults rather than keeping their current values. Clear all sets the same nine
            // flags that Select all sets, but to false.
            Button(
                onClick = {
                    onBackupPreferencesChange.invoke(
                        ZipBackupPreferences(
                            option0 = false,
                            option1 = false,
                            option2 = false,
                            option3 = false,
                            option5 = false,
                            option6 = false,
                            option7 = false,
                            option8 = false,
                            option9 = false,
                        ),
                    )
                },
                modifier = Modifier.weight(1f),
            ) {
                Text(text = stringResource(ResourceIds.clearAllLabel))
            }
        }
    }
}

/**
 * The helper lays out one checkbox and its label side by side, vertically centred. Only the box
 * itself responds to taps, and enabled greys out the box but not the label.
 */
@Composable
private fun zipOptionCheckbox(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, enabled: Boolean = true) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The Checkbox holds no state of its own. It shows the checked value it is given and sends
        // the requested new value to onCheckedChange.
        Checkbox(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
        Text(text = label, style = MaterialTheme.typography.bodyMedium)
    }
}
