/*
 * Holds a single shared set of composable slots for the autofill picker's folder and vault filter
 * dropdowns: two icons and three texts drawn from string resources. The private constructor leaves
 * the companion's instance as the only way in. Each getter returns a stored lambda, so repeated
 * calls on that instance hand back the same object.
 */
package app.autofill.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cloud
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

/**
 * The fixed slots of the autofill picker's filter dropdowns: the field icons and the texts of
 * their "any" and "uncategorized" items.
 */
class AutofillPickerComposables private constructor() {

    /**
     * The icons pass a null content description, so they carry no accessibility label of their
     * own.
     */
    private val folderIcon: @Composable () -> Unit = { Icon(Icons.Default.Folder, null) }
    private val vaultIcon: @Composable () -> Unit = { Icon(Icons.Default.Cloud, null) }
    /**
     * stringResource runs only when the lambda is invoked inside composition, so the text follows
     * the current locale at draw time.
     */
    private val anyFolderText: @Composable () -> Unit = { Text(stringResource(ResourceIds.noFolderFilter)) }
    private val uncategorizedText: @Composable () -> Unit = { Text(stringResource(ResourceIds.uncategorizedFolder)) }
    private val anyVaultText: @Composable () -> Unit = { Text(stringResource(ResourceIds.noVaultFilter)) }

    fun folderFieldIcon(): @Composable () -> Unit = folderIcon

    fun anyFolderItemText(): @Composable () -> Unit = anyFolderText

    fun uncategorizedItemText(): @Composable () -> Unit = uncategorizedText

    fun vaultFieldIcon(): @Composable () -> Unit = vaultIcon

    fun anyVaultItemText(): @Composable () -> Unit = anyVaultText

    companion object {
        /**
         * The one instance that every caller shares.
         */
        val instance = AutofillPickerComposables()
    }
}
