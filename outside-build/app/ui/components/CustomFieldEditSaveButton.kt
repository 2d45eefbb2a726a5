/*
 * Provides the save action for a custom-field editor, which saves only when both the name and the
 * value contain non-whitespace text.
 */
package app.ui.components

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import raltatix.ru.monica.data.CustomFieldData

internal class CustomFieldEditSaveButton(
    private val field: CustomFieldData,
    private val onSave: () -> Unit,
    private val editing: MutableState<Boolean>
) {

    @Composable
    fun compose() {
        TextButton(
            onClick = { confirmSave(field, onSave, editing) },
            content = ComposableSingletons.`lambda-8`
        )
    }

    /**
     * Blank input is not saved. With name "PIN" and value "   ", isNotBlank fails, so onSave is
     * skipped and editing is set to false, which leaves edit mode.
     */
    private fun confirmSave(field: CustomFieldData, onSave: () -> Unit, editing: MutableState<Boolean>) {
        if (field.name.isNotBlank() && field.value.isNotBlank()) {
            onSave()
        } else {
            editing.setEditing(false)
        }
    }
}
