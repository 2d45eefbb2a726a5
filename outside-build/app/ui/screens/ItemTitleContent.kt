/*
 * Shows a login type's display name as text. MenuItemsContent uses it as each menu row's title.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import raltatix.ru.monica.data.LoginType

internal class ItemTitleContent(
    private val login: LoginType
) : @Composable () -> Unit {
    @Composable
    private fun drawItemTitle() {
        Text(login.displayName)
    }

    @Composable
    override fun invoke() {
        drawItemTitle()
    }
}
