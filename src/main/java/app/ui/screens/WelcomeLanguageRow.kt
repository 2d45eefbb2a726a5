/*
 * Draws one FilterChip for each AppLanguage value, marking the current language with a selected
 * state and a check icon. A tap passes that option to the callback and then sets the shared flag
 * to false. WelcomeIconContent reads this same kind of flag to choose between its expanded and
 * collapsed labels.
 */
package app.ui.screens

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import raltatix.ru.monica.data.AppLanguage

class WelcomeLanguageRow (
    private val language: AppLanguage,
    private val callback: (AppLanguage) -> Unit,
    private val state: MutableState<Boolean>
) {
    @Composable
    internal
    fun renderLanguageOptions (scope: FlowRowScope) {
        // Chips appear in the enum's declaration order. Because language is a non-null
        // AppLanguage, exactly one chip is selected.
        AppLanguage.values().forEach { option ->
            val selected = option == language
            FilterChip (
                selected = selected,
                onClick = remember (callback, option, state) {
                    {
                        callback (option)
                        // Collapse the language list once a language is picked.
                        state.value = false
                    }
                },
                label = {
                    WelcomeLanguageLabelContent (option).renderLabel()
                },
                leadingIcon = if (selected) {
                    { Icon(Icons.Default.Check, contentDescription = null) }
                } else {
                    // Unselected chips get no leading icon, so only the current language shows the
                    // check.
                    null
                }
            )
        }
    }
}
