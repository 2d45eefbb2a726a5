/*
 * Fills an exposed dropdown box with a read-only outlined field and the login-type menu it
 * anchors. The field shows the current choice and hands its label and icons to small content
 * classes. The menu rows come from MenuItemsContent. The expanded state is shared by the trailing
 * icon, the menu and every row, so a pick or a dismiss closes the menu. A new choice leaves only
 * through onSelect, as a LoginType name.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import app.ui.components.OutlinedTextFieldContent
import raltatix.ru.monica.data.LoginType

internal class DropdownContent(
    private val value: String,
    private val context: Context,
    private val expanded: MutableState<Boolean>,
    private val onSelect: (String) -> Unit
) : @Composable ExposedDropdownMenuBoxScope.() -> Unit {
    // The field is read-only, so typed text is ignored
    private fun ignoreText(text: String) = Unit

    private fun closeMenu() = setMenuExpanded(expanded, false)

    @Composable
    private fun ExposedDropdownMenuBoxScope.drawDropdown() = run {
        // An empty value means nothing is chosen yet, so the hint resource is shown. Otherwise the
        // string is parsed back with LoginType.fromName, matching the enum name that
        // MenuItemsContent passes to onSelect.
        val label = if (value.isNotEmpty()) {
            LoginType.fromName(value).displayName
        } else {
            context.getString(ResourceIds.login_type_hint)
        }

        OutlinedTextFieldContent(
            value = label,
            onValueChange = this@DropdownContent::ignoreText,
            modifier = Modifier.menuAnchor().fillMaxWidth(),
            readOnly = true,
            label = HintLabelContent(context),
            leadingIcon = SelectedValueContent(value),
            trailingIcon = TrailingIconContent(expanded),
            shape = RoundedCornerShape(12.dp)
        )
        // Visibility is read from the same expanded state the trailing icon uses, and a dismiss
        // request sets it to false.
        ExposedDropdownMenu(
            expanded = isMenuExpanded(expanded),
            onDismissRequest = { closeMenu() },
            content = MenuItemsContent(value, onSelect, expanded)
        )
    }

    @Composable
    override fun invoke(receiver: ExposedDropdownMenuBoxScope) = receiver.drawDropdown()
}
