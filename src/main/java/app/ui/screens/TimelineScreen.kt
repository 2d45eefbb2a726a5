/*
 * Shows the newest operation log entries, at most 200, grouped under one header per calendar day.
 * The repository's flow is collected as state and regrouped whenever the list changes. For each
 * day it is laid out as a header item followed by one row per entry.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.vault.OperationLogRepository
import raltatix.ru.monica.R
import java.text.DateFormat
import java.util.Date

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimelineScreen(
    repository: OperationLogRepository,
    onNavigateBack: () -> Unit
) {
    // The flow is created once per repository instance, so a different repository starts a new
    // query. Until the first emission the list is empty and no groups show.
    val logs by remember(repository) { repository.observeLatest(200) }.collectAsState(initial = emptyList())
    val groups = remember(logs) {
        val dayFormat = DateFormat.getDateInstance()
        // groupBy keeps the order in which days first appear and the order of entries within each
        // day, so the screen follows the order observeLatest delivers. Day labels use the default
        // locale's date format.
        logs.groupBy { dayFormat.format(Date(it.timestamp)) }.map { (label, items) -> TimelineGroup(label, items) }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.timeline_title)) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) { TimelineLambda1.render() }
                }
            )
        }
    ) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            // Header keys are strings with a date: prefix, while row keys are the Long ids, so the
            // two kinds never collide. Ids must still be unique, because LazyColumn rejects
            // duplicate keys.
            groups.forEach { group ->
                item(key = "date:" + group.dateLabel) {
                    Text(
                        group.dateLabel,
                        style = MaterialTheme.typography.titleSmall,
                        color = MaterialTheme.colorScheme.primary,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                    )
                }
                // Each row shows the entry's time of day, its title, and its operation type with
                // the raw changes JSON beside it.
                items(group.items, key = { it.id }) { log ->
                    ListItem(
                        overlineContent = { Text(DateFormat.getTimeInstance().format(Date(log.timestamp))) },
                        headlineContent = { Text(log.itemTitle) },
                        supportingContent = { Text("${log.operationType} ${log.changesJson}") }
                    )
                }
            }
        }
    }
}
