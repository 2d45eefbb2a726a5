/*
 * Renders the given database's name as one plain Text with default styling.
 */
package app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import raltatix.ru.monica.data.LocalKeePassDatabase

class DatabaseNameText(private val database: LocalKeePassDatabase) {
    @Composable
    fun drawContent() {
        Text(
            text = database.name
        )
    }
}
