/*
 * Calls onLoad with an empty path only when fileList holds no entries, so a list that is already
 * loaded is kept.
 */
package app.ui.screens

internal class WebDavLoadIfEmptyCoroutine(
    private val onLoad: (String) -> Unit,
    private val fileList: androidx.compose.runtime.MutableState<List<database.FileSourceEntry>>,
) {

    fun loadIfEmpty() {
        if (fileList.value.isEmpty()) {
            onLoad("")
        }
    }
}
