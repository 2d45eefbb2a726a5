/*
 * Builds the read-only auth type selector: an anchored text field showing the current option, a
 * trailing arrow and an exposed menu listing the options. expandedState is shared by the arrow,
 * the dismiss handler and the menu items, and the items collapse the menu after a pick.
 */
package app.mivera.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.ui.components.OutlinedTextField

/**
 * 只读的下拉选择框：显示当前选项并列出所有选项。
 */
internal class AuthTypeDropdown(
    private val selectedOption: DropdownOption,
    private val expandedState: MutableState<Boolean>,
    private val authTypeState: MutableState<String>,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ExposedDropdownMenuBoxScope.content() {
        // The text comes from the constructor's selectedOption, not from authTypeState, so a new
        // pick appears only when the caller rebuilds this object with the matching option.
        // readOnly together with the empty onValueChange blocks typing, and menuAnchor positions
        // the menu under this field.
        OutlinedTextField(
            value = selectedOption.displayName,
            onValueChange = { },
            modifier = Modifier.menuAnchor().fillMaxWidth(),
            readOnly = true,
            label = { Text(serverLabel) },
            trailingIcon = {
                DropdownSelectedText(
                    expandedState = expandedState
                ).content()
            }
        )

        // 下拉菜单项
        ExposedDropdownMenu(
            expanded = isAuthMenuExpanded(expandedState),
            onDismissRequest = {
                setAuthMenuExpanded(expandedState, false)
            }
        ) {
            // with brings the ColumnScope.content extension of DropdownMenuItems into scope so it
            // runs against the menu's ColumnScope.
            with(
                DropdownMenuItems(
                    authTypeState = authTypeState,
                    expandedState = expandedState
                )
            ) {
                content()
            }
        }
    }
}
