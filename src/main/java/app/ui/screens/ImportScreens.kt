/*
 * Builds the data import screen and drives each import through callbacks that the caller supplies.
 * buildImportScreen keeps all screen state in remembered MutableStates: the chosen format, the
 * picked file, a busy flag, and flags that open the KeePass password, ZIP password and extra CSV
 * columns dialogs. The import button hands these states and per-format callbacks to ImportRunner.
 * Two LaunchedEffects and the dialog handlers react to the flags by starting a follow-up import
 * through the local run helper. Every import started through run ends in handleImportResult, which
 * also receives finish to reset the picked file.
 */
package app.ui.screens

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Archive
import androidx.compose.material.icons.filled.Key
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Security
import androidx.compose.material.icons.filled.TableChart
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.media.AegisImporter
import app.monica.content.ResourceIds
import database.ImportStateException
import kotlinx.coroutines.launch
import raltatix.ru.monica.R

/**
 * The import screen: the formats it offers, the picked file, and the dialogs a format may still
 * need (a KeePass or ZIP password, what to do with CSV columns no field takes). ImportRunner runs
 * the import for the chosen format.
 */
object ImportScreens {
    /**
     * Each callback returns a Result<Int>. onImport takes a format key, onImportUris a password
     * and a key file Uri, onImportWithOption a column option, and onImportZip a ZIP password.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun buildImportScreen(
        onBack: () -> Unit,
        onImport: suspend (Uri, String) -> Result<Int>,
        onImportUris: suspend (Uri, String, Uri) -> Result<Int>,
        onImportWithOption: suspend (Uri, AegisImporter.ConvertOption) -> Result<Int>,
        onImportZip: suspend (Uri, String) -> Result<Int>,
    ) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val snackbar = remember { SnackbarHostState() }
        // The format list is rebuilt on each composition, while format is remembered and starts at
        // the first entry, monica_csv.
        val types = importTypes()
        val format = remember { mutableStateOf(types.first()) }
        val picked = remember { mutableStateOf<Uri?>(null) }
        val fileName = remember { mutableStateOf<String?>(null) }
        val busy = remember { mutableStateOf(false) }
        val zipFlag = remember { mutableStateOf(false) }
        val pendingFlag = remember { mutableStateOf(false) }
        val errorText = remember { mutableStateOf("") }
        val errorDetail = remember { mutableStateOf<String?>(null) }
        val pendingUri = remember { mutableStateOf<Uri?>(null) }
        val passwordDialog = remember { mutableStateOf(false) }
        val passwordText = remember { mutableStateOf("") }
        val contentValue = remember { mutableStateOf<Any?>(null) }
        val messageText = remember { mutableStateOf("") }
        val columnsDialog = remember { mutableStateOf(false) }
        val zipPasswordDialog = remember { mutableStateOf(false) }
        // OpenDocument returns null when the user backs out, which leaves the earlier pick in
        // place. The shown name is the last path segment cut after its last slash, so a segment
        // such as primary:Download/a.csv is shown as a.csv.
        val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            if (uri != null) {
                picked.value = uri
                fileName.value = uri.lastPathSegment?.substringAfterLast('/')
            }
        }
        // Clears the picked file, its name and pendingUri, which disables the import button again.
        // It is passed to handleImportResult and to ImportRunner.
        val finish = { picked.value = null; fileName.value = null; pendingUri.value = null }
        // Runs one import in scope and sets busy while it runs, which disables the button and
        // shows the progress bar. A monica_zip import that fails with
        // ImportStateException.Cancelled opens the ZIP password dialog instead of reporting, and
        // the picked file stays. Every other result goes to handleImportResult with its source
        // key.
        fun run(block: suspend () -> Result<Int>, source: String) = scope.launch {
            busy.value = true
            val result = block()
            busy.value = false
            if (source == "monica_zip" && result.exceptionOrNull() is ImportStateException.Cancelled) {
                zipPasswordDialog.value = true
            } else {
                handleImportResult(result, context, snackbar, source, finish)
            }
        }

        // Fires when zipFlag becomes true. The flag is reset first so that a later true fires the
        // effect again. The ZIP import is then tried with an empty password, and a Cancelled
        // result opens the password dialog through run.
        LaunchedEffect(zipFlag.value) {
            if (zipFlag.value) {
                zipFlag.value = false
                picked.value?.let { uri -> run({ onImportZip(uri, "") }, "monica_zip") }
            }
        }
        // Same pattern for pendingFlag: the picked file is imported with the aegis key.
        LaunchedEffect(pendingFlag.value) {
            if (pendingFlag.value) {
                pendingFlag.value = false
                picked.value?.let { uri -> run({ onImport(uri, "aegis") }, "aegis") }
            }
        }

        Scaffold(
            topBar = {
                TopAppBar(
                    title = { ImportDataLambda1.Content() },
                    navigationIcon = { IconButton(onClick = onBack) { ImportDataLambda2.Content() } }
                )
            },
            snackbarHost = { SnackbarHost(snackbar) }
        ) { padding ->
            Column(
                modifier = Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Both the row and its radio button set the format, so a tap on either selects it.
                types.forEach { type ->
                    Row(
                        modifier = Modifier.fillMaxWidth().selectable(selected = format.value == type, onClick = { format.value = type }),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        RadioButton(selected = format.value == type, onClick = { format.value = type })
                        Icon(type.icon, contentDescription = null)
                        Column {
                            Text(type.title, style = MaterialTheme.typography.titleSmall)
                            Text(type.description, style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
                // The card opens the system picker for any MIME type. Its content is rendered from
                // picked, the current format and fileName.
                Card(onClick = { picker.launch(arrayOf("*/*")) }, modifier = Modifier.fillMaxWidth()) {
                    ImportStatusCardLambda(picked, format.value, fileName).RenderCard(this)
                }
                // The click does nothing when no file is picked. The button is disabled in that
                // case and while an import is busy.
                Button(
                    onClick = {
                        val uri = picked.value ?: return@Button
                        scope.launch {
                            // ImportRunner receives the format key and importers that each call
                            // onImport with a fixed key. It also receives the dialog and flag
                            // states, all MutableStates it can set. columnsDialog goes in as
                            // passwordKeyboardFlag, and importAsCustomField falls back to DROP
                            // when no option is given.
                            ImportRunner(
                                context, uri, format.value.key,
                                miveraImporter = { onImport(it, "mivera_csv") },
                                chromeCsvImporter = { onImport(it, "chrome_csv") },
                                defaultImporter = { onImport(it, format.value.key) },
                                steamImporter = { onImport(it, "steam") },
                                keepassCsvImporter = { onImport(it, "keepass_csv") },
                                protonPassImporter = { onImport(it, "proton_pass_csv") },
                                fallbackImporter = { onImport(it, "aegis") },
                                importWithDefaults = { u, _ -> onImport(u, format.value.key) },
                                importAsCustomField = { u, option -> onImportWithOption(u, option ?: AegisImporter.ConvertOption.DROP) },
                                busy = busy, zipFlag = zipFlag, pendingFlag = pendingFlag, errorText = errorText, errorDetail = errorDetail,
                                pendingUri = pendingUri, passwordDialog = passwordDialog, passwordText = passwordText,
                                contentValue = contentValue, messageText = messageText, messageDisplayer = snackbar,
                                onFinished = finish, passwordKeyboardFlag = columnsDialog
                            ).run()
                        }
                    },
                    enabled = picked.value != null && !busy.value,
                    modifier = Modifier.fillMaxWidth()
                ) { Text(stringResource(ResourceIds.importConfirmLabel)) }
                // Shown only while an import runs.
                if (busy.value) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
        }

        // Confirming records the picked file in pendingUri, then imports it as kdbx with the typed
        // password and Uri.EMPTY as the key file. Dismissing only closes the dialog. The typed
        // text stays in passwordText, which the ZIP dialog shares.
        if (passwordDialog.value) {
            PasswordDialog(passwordText, onDismiss = { passwordDialog.value = false }) {
                passwordDialog.value = false
                val uri = picked.value ?: return@PasswordDialog
                pendingUri.value = uri
                run({ onImportUris(uri, passwordText.value, Uri.EMPTY) }, "kdbx")
            }
        }
        // Retries the ZIP import with the typed password. Another Cancelled result reopens this
        // dialog through run.
        if (zipPasswordDialog.value) {
            PasswordDialog(passwordText, onDismiss = { zipPasswordDialog.value = false }) {
                zipPasswordDialog.value = false
                picked.value?.let { uri -> run({ onImportZip(uri, passwordText.value) }, "monica_zip") }
            }
        }
        // Confirming keeps the extra CSV columns as custom fields and dismissing drops them; both
        // import under the password_keyboard_csv source. A tap outside closes the dialog without
        // importing.
        if (columnsDialog.value) {
            AlertDialog(
                onDismissRequest = { columnsDialog.value = false },
                title = { Text(stringResource(R.string.import_extra_columns_title)) },
                text = { Text(stringResource(R.string.import_extra_columns_text)) },
                confirmButton = {
                    TextButton(onClick = {
                        columnsDialog.value = false
                        picked.value?.let { uri -> run({ onImportWithOption(uri, AegisImporter.ConvertOption.CONVERT_TO_CUSTOM_FIELD) }, "password_keyboard_csv") }
                    }) { Text(stringResource(R.string.import_extra_columns_keep)) }
                },
                dismissButton = {
                    TextButton(onClick = {
                        columnsDialog.value = false
                        picked.value?.let { uri -> run({ onImportWithOption(uri, AegisImporter.ConvertOption.DROP) }, "password_keyboard_csv") }
                    }) { Text(stringResource(R.string.import_extra_columns_drop)) }
                }
            )
        }
    }

    /**
     * A masked, single-line password prompt bound to the given state. The caller decides what
     * confirm and dismiss do.
     */
    @Composable
    private fun PasswordDialog(password: MutableState<String>, onDismiss: () -> Unit, onConfirm: () -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(stringResource(R.string.import_password_title)) },
            text = {
                OutlinedTextField(
                    value = password.value,
                    onValueChange = { password.value = it },
                    singleLine = true,
                    visualTransformation = PasswordVisualTransformation()
                )
            },
            confirmButton = { TextButton(onClick = onConfirm, content = ImportDialogLambdas.textButtonLambda5) },
            dismissButton = { TextButton(onClick = onDismiss, content = ImportDialogLambdas.textButtonLambda6) }
        )
    }

    /**
     * Lists the ten offered formats in display order. Each key is the source key passed to the
     * import callbacks. The six CSV formats share one hint string, and the other four get their
     * own.
     */
    @Composable
    private fun importTypes(): List<ImportTypeInfo> {
        val context = LocalContext.current
        val csv = stringResource(R.string.import_hint_csv)
        fun type(key: String, icon: androidx.compose.ui.graphics.vector.ImageVector, title: Int, description: Int, hint: String) =
            ImportTypeInfo(key, icon, context.getString(title), context.getString(description), hint)
        return listOf(
            type("monica_csv", Icons.Default.TableChart, R.string.import_type_monica_csv, R.string.import_type_monica_csv_text, csv),
            type("mivera_csv", Icons.Default.TableChart, R.string.import_type_mivera_csv, R.string.import_type_csv_text, csv),
            type("chrome_csv", Icons.Default.TableChart, R.string.import_type_chrome_csv, R.string.import_type_csv_text, csv),
            type("keepass_csv", Icons.Default.TableChart, R.string.import_type_keepass_csv, R.string.import_type_csv_text, csv),
            type("proton_pass_csv", Icons.Default.TableChart, R.string.import_type_proton_csv, R.string.import_type_csv_text, csv),
            type("password_keyboard_csv", Icons.Default.TableChart, R.string.import_type_keyboard_csv, R.string.import_type_csv_text, csv),
            type("kdbx", Icons.Default.Key, R.string.import_type_kdbx, R.string.import_type_kdbx_text, stringResource(R.string.import_hint_kdbx)),
            type("aegis", Icons.Default.Security, R.string.import_type_aegis, R.string.import_type_totp_text, stringResource(R.string.import_hint_json)),
            type("steam", Icons.Default.Lock, R.string.import_type_steam, R.string.import_type_totp_text, stringResource(R.string.import_hint_mafile)),
            type("monica_zip", Icons.Default.Archive, R.string.import_type_zip, R.string.import_type_zip_text, stringResource(R.string.import_hint_zip))
        )
    }
}
