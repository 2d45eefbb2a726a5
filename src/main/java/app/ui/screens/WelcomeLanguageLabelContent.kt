/*
 * Shows the localized name of one AppLanguage, getting the name's string resource id from
 * getLanguageDisplayNameRes.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import raltatix.ru.monica.data.AppLanguage

class WelcomeLanguageLabelContent(private val language: AppLanguage) {
    @Composable
    internal fun renderLabel() {
        Text(
            text = stringResource(id = getLanguageDisplayNameRes(language))
        )
    }
}
