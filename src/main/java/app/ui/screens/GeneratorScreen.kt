/*
 * Builds the password generator tab and the generation history screen with Jetpack Compose.
 * GeneratorScreen collects the selected kind and the three result flows from
 * PasswordGeneratorViewModel. It picks the one string that matches the kind and lays out a lazy
 * list: the kind selector, the result card, then the generate button with that kind's options
 * under it. Every option control reads a view model flow and writes back through a setter or an
 * updater object, so the view model owns all generator state and the screen only reflects it. The
 * history screen reads HistoryRepository's flow and launches its deletes in a coroutine scope tied
 * to the composition.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DeleteSweep
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.vault2.FieldKind
import app.vault2.PasswordGeneratorViewModel
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.launch
import raltatix.ru.monica.R
import raltatix.ru.monica.data.HistoryRepository

/**
 * Maps each generator kind to its display string resource. The when has no else branch, so adding
 * a FieldKind value fails to compile until it gets a label here.
 */
private fun FieldKind.labelRes(): Int = when (this) {
    FieldKind.SYMBOL -> R.string.generator_kind_symbol
    FieldKind.PASSPHRASE -> R.string.generator_kind_passphrase
    FieldKind.PIN -> R.string.generator_kind_pin
    FieldKind.SSH_KEY -> R.string.generator_kind_ssh_key
}

/**
 * The generator tab: the kind, its options, a generate button and the result; the history button
 * opens the generation history.
 */
@Composable
internal fun GeneratorScreen(viewModel: PasswordGeneratorViewModel, onNavigateToHistory: () -> Unit) {
    val clipboard = LocalClipboardManager.current
    // Kept as a State rather than read through a by delegate, because this same State object is
    // handed to GeneratorLengthItem below.
    val kindState = viewModel.generatorTypeFlow.collectAsState()
    // Whether the kind dropdown is open. It is remembered here and passed down, so it survives
    // recomposition but resets on a configuration change.
    val rulesExpanded = remember { mutableStateOf(false) }
    val kind = kindState.value
    val password by viewModel.passwordResultFlow.collectAsState()
    val passphrase by viewModel.passphraseResultFlow.collectAsState()
    val sshKey by viewModel.sshKeyDataFlow.collectAsState()
    // Picks the string to show for the selected kind: the passphrase, the OpenSSH public key, or
    // the password, which serves both SYMBOL and PIN. Before any SSH key exists, sshKey is null
    // and orEmpty turns that into an empty string, so value is never null.
    val value = when (kind) {
        FieldKind.PASSPHRASE -> passphrase
        FieldKind.SSH_KEY -> sshKey?.publicKeyOpenSsh.orEmpty()
        else -> password
    }
    // Puts the given text on the system clipboard as a plain AnnotatedString.
    val onCopy: (String) -> Unit = { clipboard.setText(AnnotatedString(it)) }
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp), contentPadding = PaddingValues(vertical = 16.dp)) {
        // Calls renderItem with the GeneratorLengthItem as its receiver, giving it the navigation
        // callback, the view model, the kind State and the dropdown flag.
        item { with(GeneratorLengthItem(onNavigateToHistory, viewModel, kindState, rulesExpanded)) { renderItem() } }
        item {
            // For an SSH key the caption under the value is a fixed label. Otherwise it is the
            // character count: a 16-character password shows 16, and an empty result shows 0.
            val label = if (kind == FieldKind.SSH_KEY) stringResource(R.string.generator_public_key) else value.length.toString()
            // GeneratorResultItem receives whether the value is empty, the kind's title, the
            // value, the caption and the copy callback.
            with(GeneratorResultItem(value.isEmpty(), stringResource(kind.labelRes()), value, label, onCopy)) { renderContent() }
        }
        item {
            Column(Modifier.fillMaxWidth().padding(bottom = 20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Generation runs in the view model for the current kind. The result flows
                // collected above then recompose the card with the new value.
                Button(onClick = { viewModel.generate() }, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.generator_generate))
                }
                // Only the current kind's options are composed under the button.
                GeneratorOptions(kind, viewModel)
            }
        }
    }
}

/**
 * Shows the option controls of the given kind only. Each control collects its own flow and writes
 * back through a setter reference or an updater object. Switching kind removes the other kinds'
 * controls from composition, but their values stay in the view model's flows.
 */
@Composable
private fun GeneratorOptions(kind: FieldKind, viewModel: PasswordGeneratorViewModel) {
    when (kind) {
        FieldKind.SYMBOL -> {
            // Length changes go through PasswordLengthUpdater rather than a setter reference.
            // NumberField calls it only with text that parses as an Int.
            NumberField(R.string.password_length, viewModel.passwordLengthFlow.collectAsState().value, PasswordLengthUpdater(viewModel))
            SwitchRow(R.string.include_uppercase, viewModel.includeUppercaseFlow.collectAsState().value, viewModel::setIncludeUppercase)
            SwitchRow(R.string.include_lowercase, viewModel.includeLowercaseFlow.collectAsState().value, viewModel::setIncludeLowercase)
            SwitchRow(R.string.include_numbers, viewModel.includeDigitsFlow.collectAsState().value, viewModel::setIncludeDigits)
            SwitchRow(R.string.include_symbols, viewModel.includeSymbolsFlow.collectAsState().value, viewModel::setIncludeSymbols)
            SwitchRow(R.string.exclude_similar, viewModel.excludeSimilarFlow.collectAsState().value, viewModel::setExcludeSimilar)
        }
        FieldKind.PASSPHRASE -> {
            // Passphrase word count is edited through its own updater object in the same way as
            // the password length.
            NumberField(R.string.generator_word_count, viewModel.wordCountFlow.collectAsState().value, PassphraseWordCountUpdater(viewModel))
            // The delimiter is free text and goes to setDelimiter unchanged, so an empty delimiter
            // or one of several characters is accepted.
            OutlinedTextField(
                value = viewModel.delimiterFlow.collectAsState().value,
                onValueChange = viewModel::setDelimiter,
                label = { Text(stringResource(R.string.generator_delimiter)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            SwitchRow(R.string.generator_capitalize, viewModel.capitalizeWordsFlow.collectAsState().value, viewModel::setCapitalizeWords)
            // Reads includeNumbersFlow, which is separate from the includeDigitsFlow used by the
            // symbol kind, so each kind keeps its own numbers setting.
            SwitchRow(R.string.include_numbers, viewModel.includeNumbersFlow.collectAsState().value, viewModel::setIncludeNumbers)
        }
        // A PIN has only a length option, handled through PinLengthUpdater.
        FieldKind.PIN -> NumberField(R.string.generator_pin_length, viewModel.pinLengthFlow.collectAsState().value, PinLengthUpdater(viewModel))
        // The SSH section receives the algorithm and the RSA key size, each paired with the
        // updater that writes it back.
        FieldKind.SSH_KEY -> GeneratorSshKeySection(
            viewModel.keyAlgorithmFlow.collectAsState().value,
            SshKeyAlgorithmUpdater(viewModel),
            viewModel.keySizeFlow.collectAsState().value,
            SshKeyRsaSizeUpdater(viewModel),
        )
    }
}

/**
 * An integer field for numeric options. Text that toIntOrNull rejects, such as an empty field, 12a
 * or a number beyond Int range, is dropped without a call. The field then keeps showing the last
 * accepted number, so clearing it does not leave it blank. Text like -3 does parse and is passed
 * on.
 */
@Composable
private fun NumberField(labelRes: Int, value: Int, onValueChange: (Int) -> Unit) {
    OutlinedTextField(
        value = value.toString(),
        onValueChange = { text -> text.toIntOrNull()?.let(onValueChange) },
        label = { Text(stringResource(labelRes)) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * Label on the left and switch on the right. Only the Switch toggles; tapping the label text does
 * nothing.
 */
@Composable
private fun SwitchRow(labelRes: Int, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(labelRes))
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

/** The kind selector of the generator, with the action button beside it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun renderLength(
    kind: FieldKind,
    expanded: Boolean,
    onExpandedChanged: (Boolean) -> Unit,
    onActionClick: () -> Unit,
    onKindChanged: (FieldKind) -> Unit,
) {
    // The kind selector with the history button beside it. The caller owns both the dropdown's
    // open state and the selected kind.
    Row(verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the dropdown all the width that the history button leaves.
        ExposedDropdownMenuBox(expanded = expanded, onExpandedChange = onExpandedChanged, modifier = Modifier.weight(1f)) {
            // A read-only field that only displays the chosen kind, so its onValueChange is empty.
            // menuAnchor ties the popup's position and tap handling to this field.
            OutlinedTextField(
                value = stringResource(kind.labelRes()),
                onValueChange = {},
                readOnly = true,
                label = { Text(stringResource(R.string.generator_kind)) },
                trailingIcon = GeneratorComposables.lambda2,
                modifier = Modifier.menuAnchor().fillMaxWidth(),
            )
            // A tap outside reports false through onExpandedChanged; the menu closes only when the
            // caller updates expanded.
            ExposedDropdownMenu(expanded = expanded, onDismissRequest = { onExpandedChanged(false) }) {
                // Lists every FieldKind in declaration order. Choosing one calls only
                // onKindChanged and does not close the menu here.
                FieldKind.entries.forEach {
                    DropdownMenuItem(text = { Text(stringResource(it.labelRes())) }, onClick = { onKindChanged(it) })
                }
            }
        }
        // The history icon runs onActionClick.
        IconButton(onClick = onActionClick) {
            Icon(Icons.Default.History, contentDescription = stringResource(R.string.generator_history))
        }
    }
}

/** A generated value with its title, a label under it and a copy button. */
@Composable
internal fun renderResult(
    title: String,
    value: String,
    isSaved: Boolean,
    label: String,
    modifier: Modifier,
    compact: Boolean,
    onCopy: (String) -> Unit,
) {
    // compact shrinks the inner padding from 16 dp to 8 dp.
    Card(modifier) {
        Row(Modifier.fillMaxWidth().padding(if (compact) 8.dp else 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(title, style = MaterialTheme.typography.labelLarge)
                // The value uses a monospace font, so similar characters line up and stay easy to
                // tell apart.
                Text(value, style = MaterialTheme.typography.titleMedium, fontFamily = FontFamily.Monospace)
                Text(label, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            // The copy button passes the displayed value to onCopy and is disabled while isSaved
            // is true.
            IconButton(onClick = { onCopy(value) }, enabled = !isSaved, content = GeneratorComposables.lambda21)
        }
    }
}

/**
 * Forwards this ColumnScope to GeneratorComposables.lambda5.
 */
@Composable
internal fun ColumnScope.GeneratorResultPlaceholder() {
    GeneratorComposables.lambda5(this)
}

/** The generated values, newest first; each row can be removed, or the whole history cleared. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GeneratorHistoryScreen(repository: HistoryRepository, onNavigateBack: () -> Unit) {
    // Starts as an empty list until the repository flow emits, so the empty message can appear
    // before the first load.
    val history by repository.historyFlow.collectAsState(initial = emptyList())
    // Coroutines launched in this scope are cancelled when the screen leaves composition,
    // including any delete still running.
    val scope = rememberCoroutineScope()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.generator_history)) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                },
                actions = {
                    IconButton(onClick = { scope.launch { repository.deleteAll() } }) {
                        // Clearing calls deleteAll right away. The list then updates through
                        // historyFlow rather than through any local state.
                        Icon(Icons.Default.DeleteSweep, contentDescription = stringResource(R.string.generator_history_clear))
                    }
                },
            )
        },
    ) { padding ->
        if (history.isEmpty()) {
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                Text(stringResource(R.string.generator_history_empty), color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        } else {
            LazyColumn(Modifier.padding(padding)) {
                // Rows are keyed by position. record.timestamp is read as epoch milliseconds by
                // Date and formatted in the device's default locale and time zone.
                items(history) { record ->
                    ListItem(
                        headlineContent = { Text(record.password, fontFamily = FontFamily.Monospace) },
                        supportingContent = { Text(DateFormat.getDateTimeInstance().format(Date(record.timestamp))) },
                        trailingContent = {
                            IconButton(onClick = InsertEntryAction(scope, repository, record)) {
                                // The delete click runs InsertEntryAction, built from the scope,
                                // the repository and this row's record.
                                Icon(Icons.Default.Delete, contentDescription = stringResource(R.string.delete))
                            }
                        },
                    )
                }
            }
        }
    }
}
