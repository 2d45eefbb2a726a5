/*
 * Shows the field label, with a number starting from one only when the list holds more than one
 * name.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

class ItemCountLabel(
    private val names: SnapshotStateList<String>,
    private val index: Int
) {
    @Composable
    fun renderCountLabel() {
        // For example, three names and index 0 give the label followed by " 1".
        val paddingText = if (names.size > 1) {
            "${stringResource(ResourceIds.fieldLabel)} ${index + 1}"
        } else {
            stringResource(ResourceIds.fieldLabel)
        }
        Text(paddingText)
    }
}
