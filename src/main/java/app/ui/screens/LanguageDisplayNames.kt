package app.ui.screens

import raltatix.ru.monica.R
import raltatix.ru.monica.data.AppLanguage

/** The string resource that names [language] in the language pickers. */
fun getLanguageDisplayNameRes(language: AppLanguage): Int = when (language) {
    AppLanguage.SYSTEM -> R.string.language_system
    AppLanguage.ENGLISH -> R.string.language_english
    AppLanguage.CHINESE -> R.string.language_chinese
    AppLanguage.VIETNAMESE -> R.string.language_vietnamese
    AppLanguage.JAPANESE -> R.string.language_japanese
    AppLanguage.RUSSIAN -> R.string.language_russian
}
