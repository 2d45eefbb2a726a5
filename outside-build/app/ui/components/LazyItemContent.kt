/*
 * Renders one row of the app list by index. Each entry is paired with a remembered click action
 * built from the shared callback.
 */
package app.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class LazyItemContent(
    private val items: List<AppInfo>,
    private val onItemClick: (String, String) -> Unit
) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        // An index outside items throws.
        val appInfo = items[index]
        // Keyed on both the callback and the entry, so the action is rebuilt only when either one
        // changes.
        val onAppClick = remember(onItemClick, appInfo) {
            ItemClickAction(onItemClick, appInfo)
        }
        AppSelectorItem(appInfo, onAppClick)
    }
}
