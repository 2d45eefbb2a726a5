/*
 * Shows one password entry loaded through PasswordViewModel. The entry and its custom fields are
 * fetched again each time the view model's list of entries emits, the password history comes from
 * a flow kept per id, and the stored password is decrypted once per loaded entry. Every value row
 * goes through DetailField, which drops empty values and pairs the shown text with the text its
 * copy button puts on the clipboard via copyToClipboard. A single reveal flag unmasks the
 * password, the protected custom fields and every old password together.
 */
package app.ui.screens

import app.ui.components.scheduleClipboardClear
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.vault2.PasswordViewModel
import kotlinx.coroutines.launch
import raltatix.ru.monica.R
import raltatix.ru.monica.data.model.PasskeyBindingCodec
import raltatix.ru.monica.data.CustomField
import raltatix.ru.monica.data.PasswordEntry
import java.text.DateFormat

/**
 * One password entry: its fields with copy buttons, the password hidden until revealed, and its
 * earlier passwords. Deleting moves the entry to the trash and goes back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PasswordDetailScreen(
    viewModel: PasswordViewModel,
    passwordId: Long,
    onBackClick: () -> Unit,
    onEditClick: (Long) -> Unit,
) {
    // Captured here because the copy buttons and toasts run in click handlers outside composition,
    // where LocalContext can't be read.
    val context = LocalContext.current
    // The scope is tied to this screen, so the delete coroutine is cancelled if the screen leaves
    // composition.
    val scope = rememberCoroutineScope()
    // Reloaded when the list changes, so an edit shows on return.
    val entries = viewModel.passwordEntries.collectAsState().value
    // Keyed on passwordId and the entries list, so each emission of the list reruns getEntry. The
    // value stays null until the first load finishes, and the body below shows nothing while it is
    // null.
    val entry by produceState<PasswordEntry?>(null, passwordId, entries) { value = viewModel.getEntry(passwordId) }
    // Reloaded on the same keys as the entry, so edited custom fields appear together with it. The
    // list is empty until the first load.
    val customFields by produceState(emptyList<CustomField>(), passwordId, entries) { value = viewModel.getCustomFields(passwordId) }
    // The flow is remembered per id so that recomposition doesn't create a new one. The list is
    // empty until the flow first emits.
    val history = remember(passwordId) { viewModel.passwordHistory(passwordId) }.collectAsState(emptyList()).value
    // Saveable, so the reveal choice survives rotation. Keyed on passwordId, so opening another
    // entry starts masked again.
    var revealed by rememberSaveable(passwordId) { mutableStateOf(false) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(entry?.title.orEmpty()) },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                },
                actions = {
                    IconButton(onClick = { onEditClick(passwordId) }) {
                        Icon(Icons.Filled.Edit, contentDescription = stringResource(R.string.edit))
                    }
                    IconButton(onClick = { scope.launch { viewModel.deletePasswords(listOf(passwordId)); onBackClick() } }) {
                        Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.delete))
                    }
                },
            )
        },
    ) { padding ->
        val current = entry ?: return@Scaffold
        // Decrypts once per loaded entry object. A new emission of the entry, such as after an
        // edit, decrypts again.
        val password = remember(current) { viewModel.decryptEntry(current) }
        Column(
            Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            DetailField(stringResource(R.string.field_username), current.username, current.username, context)
            DetailField(stringResource(R.string.field_website), current.website, current.website, context)
            // Masked text is shown, but the copy button still copies the real password. A password
            // that decrypts to empty gets no row at all, because DetailField skips empty values.
            DetailField(stringResource(R.string.field_password), if (revealed) password else "••••••••", password, context) {
                IconButton(onClick = { revealed = !revealed }) {
                    Icon(
                        if (revealed) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                        contentDescription = stringResource(if (revealed) R.string.hide_password else R.string.show_password),
                    )
                }
            }
            if (current.notes.isNotEmpty()) {
                DetailField(stringResource(R.string.notes), current.notes, current.notes, context)
            }
            // Protected custom fields follow the same reveal flag as the password. Unprotected
            // ones are always shown in clear.
            customFields.forEach { field ->
                DetailField(field.title, if (field.isProtected && !revealed) "••••••••" else field.value, field.value, context)
            }
            // Each binding decoded from passkeyBindings gets a row showing its relying party and
            // user name. Copying that row gives the relying party id alone.
            PasskeyBindingCodec.decode(current.passkeyBindings).forEach { binding ->
                DetailField(stringResource(R.string.password_detail_bound_passkey), "${binding.rpId} (${binding.userName})", binding.rpId, context)
            }
            if (history.isNotEmpty()) {
                HorizontalDivider(Modifier.padding(vertical = 8.dp))
                Text(stringResource(R.string.password_history), style = MaterialTheme.typography.titleMedium)
                // Remembered so the formatter, with medium date and short time in the default
                // locale, is built once rather than on every recomposition.
                val format = remember { DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT) }
                // Each old password is masked unless revealed and is followed by the time it was
                // last used.
                history.forEach { old ->
                    DetailField(stringResource(R.string.field_password), if (revealed) old.password else "••••••••", old.password, context)
                    Text(format.format(old.lastUsedAt), style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}

/** A labelled value with a copy button; [value] is what the copy puts on the clipboard. */
@Composable
private fun DetailField(label: String, shown: String, value: String, context: Context, extra: @Composable () -> Unit = {}) {
    // An empty value hides the whole row, label and copy button included, so empty fields never
    // show.
    if (value.isEmpty()) return
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(label, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.primary)
            Text(shown, style = MaterialTheme.typography.bodyLarge)
        }
        extra()
        val copyLabel = stringResource(R.string.copy)
        // Copies value rather than shown, so a masked row still copies the clear text.
        IconButton(onClick = { copyToClipboard(context, label, value) }) {
            Icon(Icons.Filled.ContentCopy, contentDescription = "$copyLabel $label")
        }
    }
}

/**
 * Puts the value on the clipboard under the field's label and passes the same value to
 * scheduleClipboardClear. The short toast comes last.
 */
private fun copyToClipboard(context: Context, label: String, value: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(label, value))
    scheduleClipboardClear(context, value)
    Toast.makeText(context, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show()
}
