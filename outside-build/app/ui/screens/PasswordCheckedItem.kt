/*
 * Draws the checked section as a SettingRow whose open flag lives in a shared MutableState; a
 * click inverts that flag, and the row body renders PasswordCheckedContent for the entry.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.R
import k0.W0_2
import raltatix.ru.monica.data.PasswordEntry

internal class PasswordCheckedItem(
    private val list: MutableState<Boolean>,
    private val context: PasswordEntry,
) {
    @Composable
    fun drawItem(item: LazyItemScope) {
        val title = stringResource(R.string.checked_section)
        val icon = W0_2.a(Icons.Default)
        // Used only for display, because the remembered click handler reads the state again when
        // clicked and so inverts the current value, not this one.
        val checked = isChecked(list)
        // Flips the section's open state on each click
        val onToggle = remember { { setChecked(list, !isChecked(list)) } }
        SettingRow(title, icon, checked, onToggle) {
            PasswordCheckedContent(context).drawContent()
        }
    }
}
