/*
 * Draws the body of the debug log card, choosing one of three views from the loading flag, the log
 * list and the log text. The class holds the list and both state holders, and reads them while
 * drawing inside a ColumnScope. A spinner is shown while loading. An empty list shows the status
 * text or a fallback string. Otherwise each entry is drawn as a row of a lazy list.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.monica.content.ResourceIds

class LogCardContent(
    private val logs: List<LogEntry>,
    private val loading: MutableState<Boolean>,
    private val logState: MutableState<String>,
) {
    @Composable
    fun ColumnScope.drawCard() {
        // The branches are checked in order, so a true loading flag shows the spinner even when
        // logs is not empty.
        when {
            loading.value -> {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
            logs.isEmpty() -> {
                // Blank text falls back to the resource string: a logState of "" or "  " shows the
                // empty-logs string, while any other text, such as an error message, is shown as
                // it is.
                val emptyText = if (logState.value.isNotBlank()) logState.value else stringResource(ResourceIds.debugLogsEmpty)
                Text(
                    text = emptyText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp)
                        .verticalScroll(rememberScrollState()),
                    fontSize = 11.sp,
                    fontFamily = FontFamily.Monospace,
                    lineHeight = 16.sp,
                )
            }
            else -> {
                LazyColumn(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp, vertical = 10.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    // The index is ignored, and each entry is drawn by showLogLineItem with a 6 dp
                    // gap between rows.
                    itemsIndexed(logs) { _, log ->
                        showLogLineItem(log)
                    }
                }
            }
        }
    }
}
