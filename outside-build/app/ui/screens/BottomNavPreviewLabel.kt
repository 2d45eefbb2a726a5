/*
 * Shows one bottom navigation tab's label as text resolved from a string resource picked by the
 * tab.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import raltatix.ru.monica.data.BottomNavContentTab

internal class BottomNavPreviewLabel(
    private val category: BottomNavContentTab
) {
    @Composable
    fun render() {
        // Long labels wrap to at most two lines, then end in an ellipsis.
        Text(
            text = stringResource(bottomNavLabel(category)),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}
