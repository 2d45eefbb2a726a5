/*
 * Parses log lines into levels and renders the developer screen with its log viewer dialog. The
 * screen holds a shown flag that the security options content receives. While that flag is true,
 * the dialog composes, captures a log snapshot once and splits it into entries with logEntryOf.
 * Its filter chips then switch the list between all entries, errors and warnings.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.vault2.SettingsViewModel

/** One line of the log with the level read from its threadtime columns. */
data class LogEntry(val level: LogLevel, val text: String)

/**
 * Matches the start of a threadtime line: two non-space fields, the numeric process and thread
 * ids, then a single E, W, I, D or V level letter followed by whitespace.
 */
private val threadtimeLevel = Regex("""^\S+\s+\S+\s+\d+\s+\d+\s+([EWIDV])\s""")

/**
 * Lines of any other format, or with another level letter such as F, become OTHER; the text is
 * always kept whole.
 */
internal fun logEntryOf(line: String): LogEntry = LogEntry(
    when (threadtimeLevel.find(line)?.groupValues?.get(1)) {
        "E" -> LogLevel.ERROR
        "W" -> LogLevel.WARN
        "I" -> LogLevel.INFO
        "D" -> LogLevel.DEBUG
        "V" -> LogLevel.VERBOSE
        else -> LogLevel.OTHER
    },
    line,
)

internal fun setDebugLogsShown(state: MutableState<Boolean>, shown: Boolean) {
    state.value = shown
}

@Composable
fun showLogLineItem(log: LogEntry) {
    // Monospace text keeps the log's columns aligned; errors use the error colour, warnings
    // tertiary, and every other level onSurface.
    Text(
        text = log.text,
        fontSize = 11.sp,
        fontFamily = FontFamily.Monospace,
        lineHeight = 16.sp,
        color = when (log.level) {
            LogLevel.ERROR -> MaterialTheme.colorScheme.error
            LogLevel.WARN -> MaterialTheme.colorScheme.tertiary
            else -> MaterialTheme.colorScheme.onSurface
        },
    )
}

/**
 * Developer options: view, clear and share the app's log. [onBack2] leaves for the home screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeveloperSettingsScreen(settingsViewModel: SettingsViewModel, onBack: () -> Unit, onBack2: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Plain remembered state, so it starts hidden again whenever this screen re-enters
    // composition.
    val debugLogsShown = remember { mutableStateOf(false) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = DeveloperSettingsComposables.titleText,
                navigationIcon = { SettingsTopBarContent(onBack).drawTopBarAction() },
            )
        }
    ) { padding ->
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState())) {
            Card(Modifier.fillMaxWidth().padding(16.dp), content = DeveloperSettingsComposables.cardContent)
            SecurityOptionsContent(scope, context, debugLogsShown).drawSecurityOptions()
        }
    }
    // Dismissing sets the flag false, which removes the dialog from composition; reopening it
    // starts a new capture.
    if (debugLogsShown.value) {
        DebugLogsDialog { debugLogsShown.value = false }
    }
}

@Composable
private fun DebugLogsDialog(onDismiss: () -> Unit) {
    val context = LocalContext.current
    val loading = remember { mutableStateOf(true) }
    val logState = remember { mutableStateOf("") }
    val logs = remember { mutableStateOf(emptyList<LogEntry>()) }
    val filter = remember { mutableStateOf(LogLevelFilter.ALL) }
    // Keyed on Unit, so it runs once each time the dialog enters composition. Any exception is
    // stored as its message, or as its string form when it has none, and loading is cleared in
    // finally whether the capture succeeded or failed.
    LaunchedEffect(Unit) {
        try {
            logs.value = LogExporter.captureLogSnapshot(context).lines.map(::logEntryOf)
        } catch (e: Exception) {
            logState.value = e.message ?: e.toString()
        } finally {
            loading.value = false
        }
    }
    // Recomputed on each recomposition from the full list, so the chip counts stay the same
    // whatever filter is active; INFO, DEBUG, VERBOSE and OTHER entries appear only under ALL.
    val errors = logs.value.filter { it.level == LogLevel.ERROR }
    val warnings = logs.value.filter { it.level == LogLevel.WARN }
    // There is no else branch, so a new LogLevelFilter value needs its own case here.
    val shown = when (filter.value) {
        LogLevelFilter.ALL -> logs.value
        LogLevelFilter.ERROR -> errors
        LogLevelFilter.WARNING -> warnings
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = DeveloperSettingsComposables.spacer,
        title = { Text(androidx.compose.ui.res.stringResource(app.monica.content.ResourceIds.debugLogsViewTitle)) },
        text = {
            Column {
                Row {
                    FilterChip(
                        filter.value == LogLevelFilter.ALL, { filter.value = LogLevelFilter.ALL },
                        { DebugLogsHeaderContent(logs.value).drawHeader() }, leadingIcon = DeveloperSettingsComposables.leadingIcon,
                    )
                    FilterChip(
                        filter.value == LogLevelFilter.ERROR, { filter.value = LogLevelFilter.ERROR },
                        { DebugLogsErrorCountContent(errors.size).drawErrorCount() }, leadingIcon = DeveloperSettingsComposables.trailingIcon,
                    )
                    FilterChip(
                        filter.value == LogLevelFilter.WARNING, { filter.value = LogLevelFilter.WARNING },
                        { DebugLogsWarningCountContent(warnings.size).drawWarningCount() }, leadingIcon = DeveloperSettingsComposables.switchIcon,
                    )
                }
                // Caps the log area's height at 360 dp inside the dialog.
                Column(Modifier.heightIn(max = 360.dp)) {
                    // The card receives the filtered entries together with the loading flag and
                    // the capture error text.
                    with(LogCardContent(shown, loading, logState)) { drawCard() }
                }
            }
        },
        confirmButton = { TextButton(onClick = onDismiss, content = DeveloperSettingsComposables.textButtonLabel) },
    )
}
