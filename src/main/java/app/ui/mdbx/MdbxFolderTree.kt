package app.ui.mdbx

import app.mdbx.MdbxFolder

/**
 * True when the folder sits right under parentFolderId; a null parent means the top level.
 */
fun isDirectChildFolder(folder: MdbxFolder, parentFolderId: String?): Boolean {
    val parent = folder.parentId?.takeIf { it.isNotBlank() && it != "root" }
    return parent == parentFolderId
}
