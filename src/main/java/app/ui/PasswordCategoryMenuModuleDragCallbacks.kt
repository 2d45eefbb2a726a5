/*
 * Holds the drag callbacks for menu modules of any non-null type.
 */
package app.ui

import androidx.compose.ui.geometry.Rect

/**
 * onDragDelta takes the drag amount first and the module second, unlike the other callbacks.
 */
internal data class PasswordCategoryMenuModuleDragCallbacks<MODULE : Any>(
    val moduleDisplayOffset: (MODULE) -> Float,
    val isActiveDragModule: (MODULE) -> Boolean,
    val onModuleBoundsChanged: (MODULE, Rect) -> Unit,
    val onDragStart: (MODULE) -> Unit,
    val onDragCancel: (MODULE) -> Unit,
    val onDragEnd: (MODULE) -> Unit,
    val onDragDelta: (Float, MODULE) -> Unit
)
