/*
 * Lazy-list item that renders PasswordTagsSection for the stored list of tag strings, using the
 * given Android context.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class PasswordTagsItem(
    private val items: List<String>,
    private val context: Context
) {
    @Composable
    fun renderItem(scope: LazyItemScope) {
        PasswordTagsSection(items, context)
    }
}
