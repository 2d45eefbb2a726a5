/*
 * Draws the enabled section as a SettingRow with SecondaryIcons.section, whose open flag is the
 * MutableState held as context. The row body builds PasswordEnabledContent from list, entry,
 * settings and notes. The row and the notes expansion inside the body therefore use two separate
 * flags.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.R
import icons.SecondaryIcons
import raltatix.ru.monica.data.PasswordEntry

internal class PasswordEnabledItem(
    private val context: MutableState<Boolean>,
    private val list: PasswordEntry,
    private val entry: Context,
    private val settings: (String, String) -> Unit,
    private val notes: MutableState<Boolean>,
) {
    @Composable
    fun drawItem(item: LazyItemScope) {
        val title = stringResource(R.string.enabled_section)
        val icon = SecondaryIcons.section
        // Read during composition; the click handler reads it again itself when clicked.
        val enabled = isEnabled(context)
        // Flips the section's open state on each click
        val onToggle = remember { { setEnabled(context, !isEnabled(context)) } }
        SettingRow(title, icon, enabled, onToggle) {
            PasswordEnabledContent(list, entry, settings, notes).drawContent()
        }
    }
}
