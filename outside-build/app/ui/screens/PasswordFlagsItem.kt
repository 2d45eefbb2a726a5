/*
 * Lazy-list item that works out two flags and a domain list for one password entry and hands them
 * to PasswordFlagsSection.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import database.SigninDomains
import raltatix.ru.monica.data.PasswordEntry

internal class PasswordFlagsItem(
    private val entry: PasswordEntry,
    private val domains: SigninDomains,
    private val settings: State<CardSettingsState>,
    private val tags: State<CardSettingsState>,
    private val selected: MutableState<ToggleState>
) {
    @Composable
    fun renderItem(scope: LazyItemScope) {
        PasswordFlagsSection(
            isStarred = currentSettingsItem(settings) != null || !entry.notes.isNullOrBlank(),
            isPinned = passwordTagsList(tags).isNotEmpty() || !entry.extraInfo.isNullOrBlank(),
            domains = domainsFor(entry, toggleValue(selected), domains)
        )
    }
}
