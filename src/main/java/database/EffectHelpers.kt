package database

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import raltatix.ru.monica.data.AppLanguage

/** Effects the app's standalone screens share. */
object EffectHelpers {

    /**
     * Puts the app's language setting on the resources of the screen's context, as
     * [LocaleContextWrapper] does for the activities it wraps, each time [language] changes, so
     * the strings read after it come in that language.
     */
    @Composable
    fun SyncAppLocale(language: AppLanguage) {
        val context = LocalContext.current
        remember(language) {
            val localized = LocaleContextWrapper.createLocalizedContext(context, language)
            @Suppress("DEPRECATION")
            context.resources.updateConfiguration(localized.resources.configuration, context.resources.displayMetrics)
            language
        }
    }
}
