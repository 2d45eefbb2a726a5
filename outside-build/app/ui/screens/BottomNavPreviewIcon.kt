/*
 * Shows one bottom navigation tab's icon in Compose, chosen by the tab given at construction.
 */
package app.ui.screens

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import raltatix.ru.monica.data.BottomNavContentTab

internal class BottomNavPreviewIcon(
    private val category: BottomNavContentTab
) {
    @Composable
    fun render() {
        // Vector and description are both looked up from the same tab, so they always match.
        Icon(
            imageVector = bottomNavIcon(category),
            contentDescription = stringResource(bottomNavIconDescription(category))
        )
    }
}
