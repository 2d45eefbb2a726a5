/*
 * Draws the input method's Compose interface: a header bar, panes for password entries,
 * authenticator codes, card wallet entries and a password generator, and an on-screen keyboard.
 * Each pane reads a MonicaImeUiState and reports taps only through callback lambdas, so the caller
 * does all text editing and state changes. The panes keep only local UI state, such as the chosen
 * card or the generator length. Several lists build a renderer object per row and let it draw that
 * row. Every keyboard key goes through ImeKey, which hands pointer input to a
 * PointerGestureCoroutine and colours the key while it is pressed.
 */
package raltatix.ru.monica.ime

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Storage
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ime.ComposableSingletons
import app.ime.ImePasswordEntry
import app.ime.MonicaImeAuthenticatorEntry
import app.ime.MonicaImeCardWalletEntry
import database.PasswordGenerator
import keyboard.KeyboardMode
import raltatix.ru.monica.R
import raltatix.ru.monica.data.model.TotpGenerator

/**
 * Height of the panel area under the header; panes and keys share it.
 */
internal fun getScrollBarLength(): Dp = 248.dp

/**
 * Writes the pressed flag that ImeKey reads to pick a key's background colour.
 */
internal fun setPressedState(state: MutableState<Boolean>, isPressed: Boolean) {
    state.value = isPressed
}

/**
 * Returns null when the scope equals ImeScope.All, so that chip gets no leading slot at all; any
 * other scope string gets a 16dp storage icon.
 */
internal fun scopeLeadingIcon(scope: String): (@Composable () -> Unit)? =
    if (scope == ImeScope.All) null else ({ Icon(Icons.Default.Storage, null, Modifier.size(16.dp)) })

/**
 * One row holding the active package name, which takes all spare width and is cut with an
 * ellipsis. After it come an optional search chip, an optional TOTP button, and the new-entry and
 * settings buttons.
 */
@Composable
internal fun ImeHeaderBar(
    modifier: Modifier,
    state: MonicaImeUiState,
    onTotpCopy: (String) -> Unit,
    onClearSearch: () -> Unit,
    onNewEntry: () -> Unit,
    onOpenSettings: () -> Unit
) {
    // ifBlank turns an empty code into null, so firstNotNullOfOrNull skips it. For entry codes "",
    // "  " and "123456" the header gets "123456". The cast expects every entry to be an
    // ImePasswordEntry; any other type throws ClassCastException.
    val totpCode = state.entries.firstNotNullOfOrNull { (it as ImePasswordEntry).totpCode.ifBlank { null } }
    Row(modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(
            state.activePackageName,
            modifier = Modifier.weight(1f),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.labelMedium
        )
        // The chip shows the active query, and tapping anywhere on it calls onClearSearch, not
        // just the close icon.
        if (state.query.isNotEmpty()) {
            AssistChip(
                onClick = onClearSearch,
                label = { Text(state.query, maxLines = 1) },
                trailingIcon = { Icon(Icons.Default.Close, stringResource(R.string.ime_clear_search)) }
            )
        }
        // A code is offered only while the state is unlocked, even if an entry carries one.
        if (state.unlocked && totpCode != null) {
            TextButton(onClick = { onTotpCopy(totpCode) }) { Text(totpCode) }
        }
        IconButton(onClick = onNewEntry) { Icon(Icons.Default.Add, stringResource(R.string.ime_new_entry)) }
        IconButton(onClick = onOpenSettings) { Icon(Icons.Default.Settings, stringResource(R.string.settings)) }
    }
}

/**
 * Search, the database chips (a chip reports its scope through onCardTextInput) and one row of
 * fill buttons per entry.
 */
@Composable
internal fun PasswordPane(
    modifier: Modifier,
    state: MonicaImeUiState,
    onSearchChange: (String) -> Unit,
    onUsernameCopy: (String) -> Unit,
    onPasswordCopy: (String) -> Unit,
    onWebsiteCopy: (String) -> Unit,
    onSelected: (ImePasswordEntry) -> Unit,
    onCardTextInput: (String) -> Unit
) {
    // Casts once up front so the list below works on ImePasswordEntry fields; a non-password entry
    // in state.entries would throw here.
    val entries = state.entries.map { it as ImePasswordEntry }
    Column(modifier.padding(horizontal = 8.dp)) {
        OutlinedTextField(
            value = state.query,
            onValueChange = onSearchChange,
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            placeholder = { Text(stringResource(R.string.searchIconDescription)) }
        )
        LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // Each chip gets a fresh renderer over the whole option list and draws only its own
            // index. The scope it reports is cast to String before it reaches onCardTextInput.
            items(state.databaseOptions.size) { index ->
                LazyChipRenderer(state.databaseOptions, state) { scope -> onCardTextInput(scope as String) }
                    .renderChip(this, index)
            }
        }
        if (state.isAutofillLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
        // The empty message waits for loading to end, so the progress bar and the message never
        // show together.
        if (entries.isEmpty() && !state.isAutofillLoading) Text(stringResource(R.string.emptyStateMessage))
        LazyColumn(Modifier.fillMaxSize()) {
            // entryId keys keep row state tied to its entry as the list filters. Ids must be
            // unique, because LazyColumn rejects duplicate keys.
            items(entries, key = { it.entryId }) { entry ->
                Column(Modifier.padding(vertical = 4.dp)) {
                    Text(entry.title, style = MaterialTheme.typography.titleSmall)
                    // Blank parts are dropped before joining, so a username "alice" with an empty
                    // source shows "alice" and no dangling separator.
                    Text(
                        listOf(entry.username, entry.sourceLabel).filter { it.isNotBlank() }.joinToString(" · "),
                        style = MaterialTheme.typography.bodySmall
                    )
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        // The username, password and website buttons pass only that one field to
                        // their callback. The TOTP button instead hands the whole entry to
                        // onSelected.
                        PasswordEntryFlowRowContent(
                            entry = entry,
                            onCopyUsername = { onUsernameCopy(entry.username) },
                            contentPadding = PaddingValues(horizontal = 10.dp),
                            onCopyPassword = { onPasswordCopy(entry.password) },
                            onCopyWebsite = { onWebsiteCopy(entry.website) },
                            onCopyTotp = { onSelected(entry) }
                        ).renderFlowRowContent(this)
                    }
                }
            }
        }
    }
}

/**
 * A tapped authenticator types the code of this moment, not the one on the card.
 */
@Composable
internal fun AuthenticatorPane(
    modifier: Modifier,
    state: MonicaImeUiState,
    onUsernameCopy: (String) -> Unit,
    onSelected: (String) -> Unit
) {
    val items = state.authenticatorEntries
    LazyColumn(modifier) {
        // Each row draws through a renderer over the full list; the row's tap generates a fresh
        // OTP from that entry's totpData and passes the string to onSelected.
        items(items.size) { index ->
            LazyItemsRenderer(items) { entry -> onSelected(TotpGenerator.generateOtp(entry.totpData)) }
                .renderItem(this, index)
        }
    }
}

/**
 * The trailing code is generated during composition, so the number on screen changes only when
 * this item recomposes.
 */
@Composable
internal fun showAuthenticatorEntryCard(entry: MonicaImeAuthenticatorEntry, onClick: () -> Unit) {
    ListItem(
        headlineContent = { Text(entry.title) },
        supportingContent = { Text(entry.accountName) },
        trailingContent = {
            Text(TotpGenerator.generateOtp(entry.totpData), style = MaterialTheme.typography.titleMedium)
        },
        modifier = Modifier.clickable(onClick = onClick)
    )
}

/**
 * Tapping a card lists its fields above the list; its fill button asks for the card by id.
 */
@Composable
internal fun DocumentsPane(
    modifier: Modifier,
    state: MonicaImeUiState,
    onUsernameCopy: (String) -> Unit,
    onSelected: (String) -> Unit,
    onOpen: (String) -> Unit
) {
    val items = state.cardWalletEntries
    // Kept as a MutableState object rather than a delegate so FlowRowContent gets the same holder
    // and can change it from inside.
    val fieldsShown = remember { mutableStateOf(false) }
    var chosen by remember { mutableStateOf<MonicaImeCardWalletEntry?>(null) }
    Column(modifier) {
        // Copying the delegated var into a local val lets the null check smart-cast it; a
        // delegated property cannot be smart-cast.
        val entry = chosen
        // The fields row appears only while both the flag is set and a card is chosen. Clearing
        // either one hides it.
        if (fieldsShown.value && entry != null) {
            FlowRow(Modifier.padding(horizontal = 8.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                FlowRowContent(fieldsShown, { chosen = null }, entry) { field -> onSelected(field.value) }
                    .composeFlowRow(this)
            }
        }
        LazyColumn(Modifier.fillMaxSize()) {
            // A row's first callback opens the card by its id as a string. Its second callback
            // stores the card and raises the flag, which shows the fields row above the list.
            items(items.size) { index ->
                LazyItemsWithCallbackRenderer(items, { card -> onOpen(card.id.toString()) }) { card ->
                    chosen = card
                    fieldsShown.value = true
                }.renderItem(this, index)
            }
        }
    }
}

/**
 * Two tap targets share one row: a tap on the row body passes the entry to keyCallback, and the
 * trailing button runs onClick.
 */
@Composable
internal fun keyButtonContent(
    entry: MonicaImeCardWalletEntry,
    onClick: () -> Unit,
    keyCallback: (MonicaImeCardWalletEntry) -> Unit
) {
    ListItem(
        headlineContent = { Text(entry.title) },
        supportingContent = { Text(entry.typeLabel) },
        trailingContent = { TextButton(onClick = onClick, content = ComposableSingletons.lambda8) },
        modifier = Modifier.clickable { keyCallback(entry) }
    )
}

@Composable
internal fun GeneratorPane(modifier: Modifier, onGenerate: (String) -> Unit) {
    val generator = remember { PasswordGenerator() }
    // Length starts at 16, matching the first password made on the next line.
    var length by remember { mutableIntStateOf(16) }
    // The initial password is generated once, because remember keeps it across recompositions. The
    // card content receives this same state object, so it shows whatever the buttons below write.
    val password = remember { mutableStateOf(generator.generate(16)) }
    Column(modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Card(Modifier.fillMaxWidth()) { ImeGeneratorCardContent(password).composeCard(this) }
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The shorter button clamps the length at 4 and still regenerates. At 4, pressing it
            // gives 3, which coerces back to 4, and a new 4-character password replaces the old
            // one.
            OutlinedButton(onClick = {
                length = (length - 1).coerceAtLeast(4)
                password.value = generator.generate(length)
            }, content = ComposableSingletons.lambda6)
            Text("${stringResource(R.string.password_length)} $length")
            // The longer button clamps at 64 the same way, so the length always stays within 4 to
            // 64.
            OutlinedButton(onClick = {
                length = (length + 1).coerceAtMost(64)
                password.value = generator.generate(length)
            }, content = ComposableSingletons.lambda7)
            // Regenerates at the current length without changing it.
            IconButton(onClick = { password.value = generator.generate(length) }, content = ComposableSingletons.lambda4)
            // Sends whatever password is on screen at tap time.
            Button(onClick = { onGenerate(password.value) }, content = ComposableSingletons.lambda8)
        }
    }
}

private val letterRows = listOf("qwertyuiop", "asdfghjkl", "zxcvbnm")
private val numberRows = listOf("1234567890", "@#\$_&-+()/", "*\"':;!?")
private val symbolRows = listOf("~`|•√π÷×¶∆", "£¢€¥^°={}\\", "%©®™✓[]")

/**
 * Three rows of keys for the mode, then mode, vault, comma, space, full stop and enter. Holding
 * backspace repeats it; swiping up from it deletes all.
 */
@Composable
internal fun KeyboardPane(
    modifier: Modifier,
    keyboardMode: KeyboardMode,
    isUppercase: Boolean,
    onCommitText: (String) -> Unit,
    onModeChange: () -> Unit,
    onLetterInput: () -> Unit,
    onBackspace: () -> Unit,
    onShift: () -> Unit,
    onEnter: () -> Unit,
    onSymbol: (String) -> Unit,
    onDelete: () -> Unit
) {
    // Each when covers the three KeyboardMode values with no else branch. A new mode needs a
    // branch here and in the two whens below.
    val rows = when (keyboardMode) {
        KeyboardMode.LETTERS -> letterRows
        KeyboardMode.NUMBERS -> numberRows
        KeyboardMode.SYMBOLS -> symbolRows
    }
    // Each layout has its own backspace, space and enter icons.
    val (backspaceIcon, spaceIcon, enterIcon) = when (keyboardMode) {
        KeyboardMode.LETTERS -> Triple(ComposableSingletons.lambda14, ComposableSingletons.lambda16, ComposableSingletons.lambda17)
        KeyboardMode.NUMBERS -> Triple(ComposableSingletons.lambda18, ComposableSingletons.lambda21, ComposableSingletons.lambda19)
        KeyboardMode.SYMBOLS -> Triple(ComposableSingletons.lambda20, ComposableSingletons.lambda21, ComposableSingletons.lambda22)
    }
    Column(modifier.padding(4.dp)) {
        rows.forEachIndexed { rowIndex, row ->
            Row(Modifier.fillMaxWidth().weight(1f)) {
                // Shift appears only in the third letter row. With weights 1.5, seven keys at 1
                // and backspace at 1.5, that row totals 10, the same as the ten-key top row.
                if (rowIndex == 2 && keyboardMode == KeyboardMode.LETTERS) {
                    ImeKey(1.5f, onShift, content = ComposableSingletons.lambda13)
                }
                row.forEach { char ->
                    val key = if (isUppercase) char.uppercase() else char.toString()
                    // Letters go out through onCommitText, while number and symbol keys go through
                    // onSymbol.
                    if (keyboardMode == KeyboardMode.LETTERS) {
                        ImeKey(onTap = { onCommitText(key) }) { Text(key) }
                    } else {
                        ImeKey(onTap = { onSymbol(key) }) { Text(key) }
                    }
                }
                // Every mode's third row ends in backspace. A tap and onPopup both call
                // onBackspace, and a swipe up calls onDelete.
                if (rowIndex == 2) {
                    ImeKey(1.5f, onBackspace, onPopup = onBackspace, onSwipeUp = onDelete, content = backspaceIcon)
                }
            }
        }
        Row(Modifier.fillMaxWidth().weight(1f)) {
            // The label names the mode one step ahead: letters show the numbers label, numbers
            // show symbols, and symbols show letters.
            val modeLabel = when (keyboardMode) {
                KeyboardMode.LETTERS -> R.string.ime_mode_numbers
                KeyboardMode.NUMBERS -> R.string.ime_mode_symbols
                KeyboardMode.SYMBOLS -> R.string.ime_mode_letters
            }
            ImeKey(1.5f, onModeChange) { Text(stringResource(modeLabel)) }
            ImeKey(onTap = onLetterInput, content = ComposableSingletons.lambda3)
            // Comma and full stop go through onSymbol, while space below goes through
            // onCommitText.
            ImeKey(onTap = { onSymbol(",") }) { Text(",") }
            // The bottom row's weights sum to 10 (1.5 + 1 + 1 + 4 + 1 + 1.5), so space takes 40%
            // of the width.
            ImeKey(4f, { onCommitText(" ") }, content = spaceIcon)
            ImeKey(onTap = { onSymbol(".") }) { Text(".") }
            ImeKey(1.5f, onEnter, content = enterIcon)
        }
    }
}

@Composable
private fun RowScope.ImeKey(
    weight: Float = 1f,
    onTap: () -> Unit,
    onPopup: (() -> Unit)? = null,
    onSwipeUp: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // The pressed flag is shared with the gesture handler, which sets it; the background below
    // reads it.
    val pressed = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // The handler is rebuilt whenever any callback instance changes. Because pointerInput is keyed
    // on it, the pointer coroutine also restarts with the new callbacks.
    val gesture = remember(onTap, onPopup, onSwipeUp) {
        PointerGestureCoroutine(onPopup, onSwipeUp, onTap, pressed, scope)
    }
    Box(
        Modifier.weight(weight)
            .fillMaxHeight()
            .padding(2.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(
                if (pressed.value) MaterialTheme.colorScheme.surfaceVariant
                else MaterialTheme.colorScheme.surfaceContainerHigh
            )
            .pointerInput(gesture) { awaitEachGesture { with(gesture) { handleGesture() } } },
        contentAlignment = Alignment.Center
    ) {
        // The key's label or icon is drawn through a wrapper object centred in the box.
        KeyButtonContentWrapper(content).renderKeyContent()
    }
}
