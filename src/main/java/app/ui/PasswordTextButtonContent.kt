/*
 * Renders the label of a confirm button. It shows the delete-specific confirm text when showDelete
 * is true and the generic confirm text otherwise.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

private class PasswordTextButtonContent(
    private val showDelete: Boolean
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        Text(
            text = stringResource(
                if (showDelete) {
                    raltatix.ru.monica.R.string.password_confirm_delete_action
                } else {
                    raltatix.ru.monica.R.string.dialog_confirm
                }
            )
        )
    }
}
