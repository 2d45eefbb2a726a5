/*
 * Pairs a VaultNode with its depth and a flag for whether it has children.
 */
package app.ui.screens

import app.vault.VaultNode

private data class VisibleStructureNode(
    val node: VaultNode,
    val depth: Int,
    val hasChildren: Boolean,
)
