/*
 * Renders the extensions settings screen and its clipboard auto-clear choice. The stored seconds
 * value is mapped to an index in CLIPBOARD_AUTO_CLEAR_SECONDS. The section card gets that index
 * and the expanded flag. While the flag is true, a dialog lists every choice, saves the tapped one
 * through the view model and resets the flag.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.vault2.SettingsViewModel
import raltatix.ru.monica.R

/** The clipboard auto-clear choices, in seconds; 0 keeps what was copied. */
internal val CLIPBOARD_AUTO_CLEAR_SECONDS = listOf(0, 15, 30, 60, 120)

/**
 * Plain setter shared by every path that closes the clipboard dialog.
 */
internal fun assignMenuExpanded(state: MutableState<Boolean>, expanded: Boolean) {
    state.value = expanded
}

/**
 * index must be in 0..4 or the list lookup throws; e.g. index 2 reads 30 and formats the "after"
 * string with 30, while index 0 gives the off string.
 */
@Composable
internal fun ClipboardAutoClearLabelPublic(index: Int): String {
    val seconds = CLIPBOARD_AUTO_CLEAR_SECONDS[index]
    return if (seconds == 0) stringResource(R.string.clipboard_auto_clear_off) else stringResource(R.string.clipboard_auto_clear_after, seconds)
}

/**
 * A row that is clickable over its whole width, with the current value shown as trailing text.
 */
@Composable
internal fun ExtensionChoiceItemPublic(icon: ImageVector, title: String, subtitle: String, value: String, onClick: () -> Unit) {
    ListItem(
        headlineContent = { Text(title) },
        supportingContent = { Text(subtitle) },
        leadingContent = { Icon(icon, contentDescription = null) },
        trailingContent = { Text(value) },
        modifier = Modifier.clickable(onClick = onClick),
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExtensionsScreen(viewModel: SettingsViewModel, onBack: () -> Unit) {
    val settings by viewModel.settingsState.collectAsState()
    val clipboardMenuExpanded = remember { mutableStateOf(false) }
    // indexOf returns -1 for a stored value not in the list, such as 45; coercing turns that into
    // 0, so the off choice shows as selected.
    val clipboardIndex = CLIPBOARD_AUTO_CLEAR_SECONDS.indexOf(settings.clipboardAutoClearSeconds).coerceAtLeast(0)
    Scaffold(
        topBar = {
            TopAppBar(
                title = ExtensionsScreenComposables.lambda2,
                navigationIcon = { ExtensionsScreenContent(onBack)(currentComposer, 0) },
            )
        }
    ) { padding ->
        Column(
            Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            ElevatedCard(Modifier.fillMaxWidth(), content = ExtensionsScreenComposables.elevatedCardLambda7)
            // The section content is invoked directly with the current composer; it receives the
            // chosen index and the flag that controls the dialog below.
            Card(Modifier.fillMaxWidth()) { ExtensionSectionEntry(clipboardIndex, clipboardMenuExpanded)(this, currentComposer, 0) }
            Card(Modifier.fillMaxWidth(), content = ExtensionsScreenComposables.cardLambda8)
        }
    }
    if (clipboardMenuExpanded.value) {
        // Dismissing, or pressing the confirm button, closes the dialog without changing the
        // setting.
        AlertDialog(
            onDismissRequest = { assignMenuExpanded(clipboardMenuExpanded, false) },
            title = ExtensionsScreenComposables.lambda4,
            text = {
                Column {
                    // Each row saves its seconds value and closes the dialog in one click; the
                    // radio has no onClick of its own, so taps go to the row.
                    CLIPBOARD_AUTO_CLEAR_SECONDS.forEachIndexed { index, seconds ->
                        Row(
                            Modifier.fillMaxWidth().clickable {
                                viewModel.updateClipboardAutoClearSeconds(seconds)
                                assignMenuExpanded(clipboardMenuExpanded, false)
                            },
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Compared against the coerced index, so an unlisted stored value
                            // marks the first row.
                            RadioButton(selected = index == clipboardIndex, onClick = null)
                            Text(ClipboardAutoClearLabelPublic(index))
                        }
                    }
                }
            },
            confirmButton = {
                TextButton(onClick = { assignMenuExpanded(clipboardMenuExpanded, false) }, content = ExtensionsScreenComposables.textButtonLambda1)
            },
        )
    }
}
