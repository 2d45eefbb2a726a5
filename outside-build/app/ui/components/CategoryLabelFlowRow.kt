/*
 * Renders two selectable options that switch between showing a category's leaf name only or its
 * full path. The choice and the matching text go into two MutableState holders owned by the
 * caller. Each option's selected flag is read from mode, and its click handler writes mode first,
 * then pathText.
 */
package app.ui.components

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.monica.content.ResourceIds
import database.PathUtils
import n0.a1_2.I
import raltatix.ru.monica.data.Category

internal class CategoryLabelFlowRow(
    private val category: Category?,
    private val mode: MutableState<PathDisplayMode>,
    private val pathText: MutableState<String>
) {
    @Composable
    fun renderOptions(scope: FlowRowScope) {
        with(scope) {
            I(
                selected = getSelectionMode(mode) == PathDisplayMode.LeafOnly,
                onClick = { selectLeafOnly(category, mode, pathText) },
                label = { CategoryLabelText(ResourceIds.category_leaf_only).renderText() }
            )
            I(
                selected = getSelectionMode(mode) == PathDisplayMode.FullPath,
                onClick = { selectFullPath(category, mode, pathText) },
                label = { CategoryLabelText(ResourceIds.category_full_path).renderText() }
            )
        }
    }

    companion object {
        /**
         * Leaf-only passes the category name through PathUtils.encodeSegment before storing it,
         * and a null category falls back to an empty name.
         */
        private fun selectLeafOnly(
            category: Category?,
            mode: MutableState<PathDisplayMode>,
            pathText: MutableState<String>
        ) {
            setSelectionMode(mode, PathDisplayMode.LeafOnly)
            setPathText(pathText, PathUtils.encodeSegment(category?.name ?: ""))
        }

        /**
         * Unlike the leaf-only branch, the name is stored as is, without encoding.
         */
        private fun selectFullPath(
            category: Category?,
            mode: MutableState<PathDisplayMode>,
            pathText: MutableState<String>
        ) {
            setSelectionMode(mode, PathDisplayMode.FullPath)
            setPathText(pathText, category?.name ?: "")
        }
    }
}
