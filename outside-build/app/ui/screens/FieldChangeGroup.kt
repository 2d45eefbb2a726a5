/*
 * Bundles field changes under one object title and an optional path.
 */
package app.ui.screens

internal data class FieldChangeGroup(
    val objectTitle: String,
    val objectPath: String?,
    val changes: List<FieldChangeEntry>
)
