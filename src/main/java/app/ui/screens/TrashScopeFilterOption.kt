/*
 * Bundles a VaultScope with a string key and a label string.
 */
package app.ui.screens

private data class TrashScopeFilterOption(
    val key: String,
    val label: String,
    val scope: VaultScope,
)
