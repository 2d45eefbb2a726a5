/*
 * Shows the given database's name as one line no wider than 180 dp, trailing off in an ellipsis.
 */
package app.ui.components

import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import raltatix.ru.monica.data.LocalMdbxDatabase

internal class MdbxDatabaseLabel(
    private val database: LocalMdbxDatabase
) {

    @Composable
    fun content() {
            val text = database.name
            val overflow = TextOverflow.Ellipsis
            // Long names are truncated, not wrapped, because the text is limited to a single line.
            Text(text, Modifier.widthIn(max = 180.dp),
                overflow = overflow, maxLines = 1)
    }
}
