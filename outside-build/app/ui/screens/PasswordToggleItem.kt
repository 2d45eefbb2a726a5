/*
 * Draws the toggle section as a SettingRow with PrimaryIcons.section, whose open flag is the
 * MutableState held as list. Its body passes the entry, Context and callback, held as context,
 * settings and entry, on to PasswordToggleContent in that order.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.R
import icons.PrimaryIcons
import raltatix.ru.monica.data.PasswordEntry

internal class PasswordToggleItem(
    private val list: MutableState<Boolean>,
    private val context: PasswordEntry,
    private val settings: Context,
    private val entry: (String, String) -> Unit,
) {
    @Composable
    fun drawItem(item: LazyItemScope) {
        val title = stringResource(R.string.toggle_section)
        val icon = PrimaryIcons.section
        // Used for display only; the remembered click handler calls isVisible itself when clicked.
        val visible = isVisible(list)
        // Flips the section's open state on each click
        val onToggle = remember { { setVisible(list, !isVisible(list)) } }
        SettingRow(title, icon, visible, onToggle) {
            PasswordToggleContent(context, settings, entry).drawContent()
        }
    }
}
