/*
 * Click handler for a WebDAV entry: a directory is opened through onPathSelected and clears the
 * selection. A file is selected only when isNewFile is set; otherwise nothing happens.
 */
package app.ui.screens

internal class WebDavSaveAction(
    private val entry: database.FileSourceEntry,
    private val onPathSelected: (String) -> Unit,
    private val isNewFile: Boolean,
    private val selectedFile: androidx.compose.runtime.MutableState<database.FileSourceEntry?>,
    private val remotePath: androidx.compose.runtime.MutableState<String>,
) : () -> Unit {

    override fun invoke() {
        if (entry.isDirectory) {
            onPathSelected(entry.path)
            selectedFile.value = null
        } else if (isNewFile) {
            selectedFile.value = entry
            if (remotePath.value.isBlank()) {
                // Fills an empty name from the file, so vault.mdbx becomes vault. A name the user
                // typed is kept.
                remotePath.value = entry.name.removeSuffix(".mdbx")
            }
        }
    }
}
