/*
 * Holds one MDBX folder with its display name, nesting depth and parent path.
 */
package app.ui.components

import app.vault.CategoryRecord

private data class MdbxFolderNode(
    val folder: CategoryRecord,
    val displayName: String,
    val depth: Int,
    val parentPathLabel: String?,
)
