/*
 * Shows a file-source entry's name on a single line, cut with an ellipsis when it is too long;
 * AccountItemsList uses it as the row headline.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import database.FileSourceEntry

internal class AccountItemLabel(
    private val item: FileSourceEntry
) : @Composable () -> Unit {
    @Composable
    fun render() {
        Text(item.name, overflow = TextOverflow.Ellipsis, maxLines = 1)
    }

    @Composable
    override fun invoke() {
        render()
    }
}
