/*
 * Shows a MiveraFolder's name as plain text, with no styling or click handling.
 */
package raltatix.ru.monica.autofill_ng

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import raltatix.ru.monica.data.mivera.MiveraFolder

internal class FolderLabelContent(
    private val folder: MiveraFolder,
) {
    @Composable
    fun Content() {
        Text(text = folder.name)
    }
}
