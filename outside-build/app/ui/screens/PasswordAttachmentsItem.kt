/*
 * Adapts PasswordAttachmentsSection to a lazy-list item, passing the stored strings, content
 * update scope, context and action callback through unchanged on each render.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import platform.ContentUpdateScope

internal class PasswordAttachmentsItem(
    private val items: List<String>,
    private val scope: ContentUpdateScope,
    private val context: Context,
    private val onAction: (String, Int) -> Unit
) {
    @Composable
    fun renderItem(lazyScope: LazyItemScope) {
        PasswordAttachmentsSection(items, scope, context, onAction)
    }
}
