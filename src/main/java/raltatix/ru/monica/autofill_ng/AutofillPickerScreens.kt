package raltatix.ru.monica.autofill_ng

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import raltatix.ru.monica.R
import raltatix.ru.monica.data.LocalKeePassDatabase
import raltatix.ru.monica.data.mivera.MiveraVault

/**
 * The picker screens' state and their filter and generator panels. The source filter narrows the
 * list to one storage; with KeePass a database and a group ("timestamp" day and text), with an
 * account a vault and a folder ("modified" day and text) narrow it further. The source and the
 * two ids are kept in [AutofillPreferences] (provider type, KeePass database, vault).
 */
internal object AutofillPickerScreens {

    fun getSelectedSource(selectedSourceFilter: MutableState<AutofillVaultFilter>): AutofillVaultFilter = selectedSourceFilter.value

    fun setSelectedSource(selectedSourceFilter: MutableState<AutofillVaultFilter>, source: AutofillVaultFilter) {
        selectedSourceFilter.value = source
    }

    fun isFolderSectionExpanded(expandedState: MutableState<Boolean>): Boolean = expandedState.value

    fun getTimestampSelectedDay(state: MutableState<Long?>): Long? = state.value

    fun setTimestampSelectedDay(state: MutableState<Long?>, day: Long?) {
        state.value = day
    }

    fun getTimestampDateText(state: MutableState<String?>): String? = state.value

    fun setTimestampDateText(state: MutableState<String?>, text: String?) {
        state.value = text
    }

    fun getAvailableTimestampDays(state: State<List<*>>): List<*> = state.value

    fun getTimestampModifiedDay(state: MutableState<Long?>): Long? = state.value

    fun setTimestampModifiedDay(state: MutableState<Long?>, day: Long?) {
        state.value = day
    }

    fun getModifiedDateText(state: MutableState<String?>): String? = state.value

    fun setModifiedDateText(state: MutableState<String?>, text: String?) {
        state.value = text
    }

    fun getAvailableModifiedDays(state: State<List<*>>): List<*> = state.value

    fun isFolderExpanded(expandedState: MutableState<Boolean>): Boolean = expandedState.value

    fun setFolderExpanded(expandedState: MutableState<Boolean>, expanded: Boolean) {
        expandedState.value = expanded
    }

    fun isVaultExpanded(expandedState: MutableState<Boolean>): Boolean = expandedState.value

    fun setVaultExpanded(expandedState: MutableState<Boolean>, expanded: Boolean) {
        expandedState.value = expanded
    }

    /** Stores the source with the chosen KeePass database and vault, for the next picker. */
    fun persistFilterState(
        coroutineScope: CoroutineScope,
        preferences: AutofillPreferences,
        selectedSourceFilter: MutableState<AutofillVaultFilter>,
        timestampSelectedDay: MutableState<Long?>,
        timestampModifiedDay: MutableState<Long?>,
    ) {
        val source = selectedSourceFilter.value
        val keepassDatabaseId = timestampSelectedDay.value
        val miveraVaultId = timestampModifiedDay.value
        coroutineScope.launch {
            preferences.setProviderType(AutofillPreferences.ProviderType.valueOf(source.name))
            preferences.setKeePassDatabaseId(keepassDatabaseId)
            preferences.setMiveraVaultId(miveraVaultId)
        }
    }

    /**
     * The filter panel: one chip per source with its count ([totalCount] for all), then for
     * KeePass the database ([timestampOptions], named in [timestampCounts]) and the group
     * ([availableTimestampDays]; [timestampFilterEnabled] adds the uncategorized item), for an
     * account the vault ([availableModifiedDays], named in [modifiedCounts]).
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun AutofillPickerFilterPanel(
        source: AutofillVaultFilter,
        totalCount: Int,
        sourceOptions: List<*>,
        sourceCounts: Map<*, *>,
        timestampSelectedDay: Long?,
        timestampDateText: String?,
        timestampOptions: List<*>,
        timestampFilterEnabled: Boolean,
        availableTimestampDays: List<*>,
        timestampCounts: Map<*, *>,
        timestampModifiedDay: Long?,
        modifiedDateText: String?,
        availableModifiedDays: List<*>,
        modifiedCounts: Map<*, *>,
        isCheckingKeePassStorage: Boolean,
        onSourceSelect: (AutofillVaultFilter) -> Unit,
        onTimestampDaySelect: (Long?) -> Unit,
        onTimestampDateTextChange: (String?) -> Unit,
        onModifiedDaySelect: (Long?) -> Unit,
        onModifiedDateTextChange: (String?) -> Unit,
        onReset: () -> Unit,
    ) {
        Row(
            Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            sourceOptions.filterIsInstance<AutofillVaultFilter>().forEach { option ->
                val count = if (option == AutofillVaultFilter.ALL) totalCount else sourceCounts[option] ?: 0
                FilterChip(
                    selected = option == source,
                    onClick = { onSourceSelect(option) },
                    label = { Text("${sourceLabel(option)} ($count)") },
                )
            }
            TextButton(onClick = onReset) { Text(stringResource(R.string.autofill_picker_reset_filters)) }
        }
        if (isCheckingKeePassStorage) {
            LinearProgressIndicator(Modifier.fillMaxWidth().padding(vertical = 4.dp))
        }
        val colors = ExposedDropdownMenuDefaults.textFieldColors()
        when (source) {
            AutofillVaultFilter.KEEPASS -> {
                val databases = timestampOptions.filterIsInstance<LocalKeePassDatabase>()
                val databaseExpanded = remember { mutableStateOf(false) }
                ExposedDropdownMenuBox(
                    expanded = databaseExpanded.value,
                    onExpandedChange = { databaseExpanded.value = it },
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                ) {
                    TextField(
                        value = timestampSelectedDay?.let { timestampCounts[it] as? String } ?: stringResource(R.string.autofill_picker_all_databases),
                        onValueChange = {},
                        readOnly = true,
                        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = databaseExpanded.value) },
                        modifier = Modifier.menuAnchor().fillMaxWidth(),
                        singleLine = true,
                        colors = colors,
                    )
                    ExposedDropdownMenu(expanded = databaseExpanded.value, onDismissRequest = { databaseExpanded.value = false }) {
                        DropdownMenuItem(
                            text = { Text(stringResource(R.string.autofill_picker_all_databases)) },
                            onClick = { onTimestampDaySelect(null); databaseExpanded.value = false },
                        )
                        databases.forEach { database ->
                            DropdownMenuItem(
                                text = { Text(database.name) },
                                onClick = { onTimestampDaySelect(database.id); databaseExpanded.value = false },
                            )
                        }
                    }
                }
                val folderExpanded = remember { mutableStateOf(false) }
                val groups = availableTimestampDays.filterIsInstance<String>()
                if (timestampSelectedDay != null && (groups.isNotEmpty() || timestampFilterEnabled)) {
                    val dropdown = FilterFolderDropdown(timestampDateText, colors, folderExpanded, onTimestampDateTextChange, timestampFilterEnabled, groups)
                    ExposedDropdownMenuBox(
                        expanded = isFolderExpanded(folderExpanded),
                        onExpandedChange = { setFolderExpanded(folderExpanded, it) },
                        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                    ) {
                        with(dropdown) { renderFolderDropdown() }
                    }
                }
            }
            AutofillVaultFilter.MIVERA -> {
                val vaults = availableModifiedDays.filterIsInstance<MiveraVault>()
                val vaultNames = vaults.associate { it.id to (modifiedCounts[it.id] as? String ?: it.email) }
                val vaultExpanded = remember { mutableStateOf(false) }
                val dropdown = VaultDropdown(timestampModifiedDay, colors, vaultNames, vaultExpanded, onModifiedDaySelect, vaults)
                ExposedDropdownMenuBox(
                    expanded = isVaultExpanded(vaultExpanded),
                    onExpandedChange = { setVaultExpanded(vaultExpanded, it) },
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                ) {
                    with(dropdown) { renderVaultDropdown() }
                }
            }
            AutofillVaultFilter.ALL, AutofillVaultFilter.LOCAL -> Unit
        }
    }

    @Composable
    private fun sourceLabel(source: AutofillVaultFilter): String = when (source) {
        AutofillVaultFilter.ALL -> stringResource(R.string.all)
        AutofillVaultFilter.LOCAL -> stringResource(R.string.category_filter_local)
        AutofillVaultFilter.KEEPASS -> stringResource(R.string.autofill_picker_source_keepass)
        AutofillVaultFilter.MIVERA -> stringResource(R.string.autofill_picker_source_account)
    }

    /**
     * The picker's password generator: the generated [password], the [options] it was made with
     * and a switch per option; [onUse] fills the form with it.
     */
    @Composable
    fun AutofillPasswordGeneratorDialog(
        password: String,
        options: AutofillPasswordGeneratorOptions,
        onRegenerate: () -> Unit,
        onLengthChange: (Int) -> Unit,
        onUppercaseChange: (Boolean) -> Unit,
        onLowercaseChange: (Boolean) -> Unit,
        onNumbersChange: (Boolean) -> Unit,
        onSymbolsChange: (Boolean) -> Unit,
        onReadableChange: (Boolean) -> Unit,
        onCopy: () -> Unit,
        onUse: () -> Unit,
        onDismiss: () -> Unit,
        onCancel: () -> Unit,
    ) {
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(stringResource(R.string.autofill_picker_generate_password)) },
            text = {
                androidx.compose.foundation.layout.Column {
                    Text(password, modifier = Modifier.padding(bottom = 8.dp))
                    Text("${options.getLength()}")
                    Slider(
                        value = options.getLength().toFloat(),
                        onValueChange = { onLengthChange(it.toInt()) },
                        valueRange = 8f..64f,
                    )
                    OptionRow("A-Z", options.getIncludeUppercase(), onUppercaseChange)
                    OptionRow("a-z", options.getIncludeLowercase(), onLowercaseChange)
                    OptionRow("0-9", options.getIncludeNumbers(), onNumbersChange)
                    OptionRow("!@#", options.getIncludeSymbols(), onSymbolsChange)
                    OptionRow(stringResource(R.string.autofill_picker_readable), options.getReadableMode(), onReadableChange)
                    Row {
                        TextButton(onClick = onRegenerate) { Text(stringResource(R.string.autofill_picker_regenerate)) }
                        TextButton(onClick = onCopy) { Text(stringResource(R.string.copy)) }
                    }
                }
            },
            confirmButton = { TextButton(onClick = onUse) { Text(stringResource(R.string.autofill_picker_use_password)) } },
            dismissButton = { TextButton(onClick = onCancel) { Text(stringResource(R.string.cancel)) } },
        )
    }

    @Composable
    private fun OptionRow(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = checked, onCheckedChange = onCheckedChange)
            Text(label)
        }
    }
}
