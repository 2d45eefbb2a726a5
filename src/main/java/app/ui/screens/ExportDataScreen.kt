/*
 * Builds the export and restore screen: a format choice, ZIP backup options, a password field, and
 * buttons that open the system file pickers. A picked file becomes a TransferTask whose body calls
 * BackupManager. startDataTask registers that task in TransferTaskRegistry and hands it to
 * DatabaseExportService. The registry's state flows back here to disable the buttons and show the
 * phase, progress and result message. An empty password goes through a confirmation dialog before
 * the ZIP export starts.
 */
package app.ui.screens

import android.content.Context
import android.content.Intent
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
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import backup.BackupManager
import datatask.TaskStatus
import datatask.TransferOperation
import datatask.phaseLabelRes
import raltatix.ru.monica.R
import raltatix.ru.monica.data.ZipBackupPreferences
import raltatix.ru.monica.transfer.DatabaseExportService
import raltatix.ru.monica.transfer.TransferTask
import raltatix.ru.monica.transfer.TransferTaskRegistry

/**
 * Export and ZIP backup: the data as a ZIP backup (what it holds chosen with the backup options,
 * sealed when a password is typed) or as a KeePass database, and the restore of a ZIP backup.
 * Both run in DatabaseExportService; the task's progress and result show here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExportDataScreen(backupManager: BackupManager, onBack: () -> Unit) {
    val context = LocalContext.current
    val format = remember { mutableStateOf(ExportFormat.ZIP_BACKUP) }
    val preferences = remember { mutableStateOf(ZipBackupPreferences()) }
    val password = remember { mutableStateOf("") }
    val confirm = remember { mutableStateOf(false) }
    // Null when the registry holds no task; otherwise it drives the enabled state of the buttons
    // and the status section below.
    val task = TransferTaskRegistry.state.collectAsState().value
    // A null uri means the picker was cancelled, and nothing is started.
    val exporter = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/octet-stream")) { uri ->
        if (uri != null) {
            // Format and password are copied at pick time, while preferences.value is read only
            // when the task body runs.
            val zip = format.value == ExportFormat.ZIP_BACKUP
            val secret = password.value
            // The body returns a Result through runCatching, so a thrown export error becomes a
            // failed Result rather than escaping; on success it holds the export message with the
            // exported count.
            startDataTask(context, TransferTask(TransferOperation.EXPORT, context, uri, { progress ->
                runCatching {
                    val count = if (zip) backupManager.exportToUri(uri, preferences.value, secret, progress) else backupManager.exportKdbx(uri, secret, progress)
                    context.getString(R.string.export_result, count)
                }
            }))
        }
    }
    // The restore task is given a null uri and ignores its progress callback.
    val restorer = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) {
            // An empty password is passed as null, whereas the export path passes the empty string
            // unchanged.
            val secret = password.value.ifEmpty { null }
            startDataTask(context, TransferTask(TransferOperation.IMPORT, context, null, { _ ->
                runCatching {
                    // The success text reports the restored total and the skipped count from the
                    // restore report.
                    val report = backupManager.restoreFromUri(uri, secret).report
                    context.getString(R.string.restore_result, report.totalRestored, report.skipped)
                }
            }))
        }
    }
    // ZIP file names come from backupManager and depend on whether a password is set; the KeePass
    // export always suggests the same fixed name.
    val export = {
        exporter.launch(if (format.value == ExportFormat.ZIP_BACKUP) backupManager.backupFileName(password.value.isNotEmpty()) else "monica.kdbx")
    }

    Scaffold(
        topBar = {
            TopAppBar(title = ExportDataComposables.textLambda5, navigationIcon = { IconButton(onClick = onBack, content = ExportDataComposables.iconTextLambda6) })
        }
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer),
                content = ExportDataComposables.cardLambda7
            )
            // Both the row and its radio button set the format, so either can be tapped.
            ExportFormat.entries.forEach { option ->
                Row(
                    modifier = Modifier.fillMaxWidth().selectable(selected = format.value == option, onClick = { format.value = option }),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(selected = format.value == option, onClick = { format.value = option })
                    Text(stringResource(if (option == ExportFormat.ZIP_BACKUP) R.string.export_format_zip else R.string.export_format_kdbx))
                }
            }
            // Backup options appear for ZIP only; each edit replaces the whole preferences value.
            if (format.value == ExportFormat.ZIP_BACKUP) {
                ZipBackupOptionsContent(preferences.value, { preferences.value = it }, selectedCount = 0, showExtraOptions = true)
            }
            OutlinedTextField(
                password.value, { password.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.passwordLabel)) },
                singleLine = true, visualTransformation = PasswordVisualTransformation()
            )
            if (password.value.isEmpty()) {
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer),
                    content = ExportDataComposables.cardLambda8
                )
            }
            val running = task?.status == TaskStatus.RUNNING
            // With an empty password the click opens the confirmation dialog instead of exporting.
            // KeePass export stays disabled until a password is typed, so only a ZIP export can
            // reach that dialog; e.g. ZIP with no password and no running task gives an enabled
            // button, and tapping it opens the dialog.
            Button(
                onClick = { if (password.value.isEmpty()) confirm.value = true else export() },
                enabled = !running && (format.value == ExportFormat.ZIP_BACKUP || password.value.isNotEmpty()),
                modifier = Modifier.fillMaxWidth()
            ) { Text(stringResource(R.string.secondButtonLabel)) }
            // Accepts any file type and, like the export button, is disabled while a task runs.
            OutlinedButton(onClick = { restorer.launch(arrayOf("*/*")) }, enabled = !running, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.zipBackupSecondButtonLabel))
            }
            // While running, the phase label shows with a determinate bar when the progress has a
            // fraction and an indeterminate one when the fraction is null; the task's message
            // shows in any status.
            if (task != null) {
                if (running) {
                    Text(stringResource(phaseLabelRes(task.progress.phase)), style = MaterialTheme.typography.bodySmall)
                    task.progress.fraction?.let { LinearProgressIndicator(progress = { it }, modifier = Modifier.fillMaxWidth()) }
                        ?: LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                }
                task.message?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
            }
        }
    }

    // Confirming hides the dialog, then launches the same export as the main button.
    if (confirm.value) {
        AlertDialog(
            onDismissRequest = { confirm.value = false },
            title = ExportDataComposables.textLambda3,
            text = { Text(stringResource(R.string.exportNotice)) },
            confirmButton = { TextButton(onClick = { confirm.value = false; export() }, content = ExportDataComposables.textButtonLambda1) },
            dismissButton = { TextButton(onClick = { confirm.value = false }, content = ExportDataComposables.textButtonLambda2) }
        )
    }
}

/** Hands the task to DatabaseExportService, which runs it in the foreground. */
internal fun startDataTask(context: Context, task: TransferTask) {
    // The task is submitted before the service starts, so it is already in the registry when the
    // service runs; the operation name goes along as the "operation" extra.
    TransferTaskRegistry.submit(task)
    context.startForegroundService(Intent(context, DatabaseExportService::class.java).putExtra("operation", task.operation.name))
}
