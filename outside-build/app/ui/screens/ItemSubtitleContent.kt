/*
 * Draws an icon for one login type by passing its enum name to labelFor. MenuItemsContent uses it
 * as each row's leading icon.
 */
package app.ui.screens

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import raltatix.ru.monica.data.LoginType

internal class ItemSubtitleContent(
    private val login: LoginType
) : @Composable () -> Unit {
    @Composable
    private fun drawItemSubtitle() {
        Icon(labelFor(login.name), contentDescription = null)
    }

    @Composable
    override fun invoke() {
        drawItemSubtitle()
    }
}
