/*
 * Offers a show/hide button only for sensitive fields, and non-sensitive fields get nothing.
 * Pressing the button flips the shared visibility state, and the button shows a visibility icon
 * that reads the same state, so it redraws after each press.
 */
package app.ui.components

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import raltatix.ru.monica.data.CustomFieldData

internal class CustomFieldEditVisibilityToggle(
    private val field: CustomFieldData,
    private val visible: MutableState<Boolean>
) {

    @Composable
    fun compose() {
        if (field.isSensitive) {
            TextButton(
                onClick = { toggleVisibility(visible) },
                content = { CustomFieldEditVisibilityIcon(visible).compose() }
            )
        }
    }

    private fun toggleVisibility(visible: MutableState<Boolean>) {
        visible.setValueVisible(!visible.isValueVisible())
    }
}
