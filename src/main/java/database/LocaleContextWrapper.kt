/*
 * Builds a Context whose resources follow the chosen app language. The setting maps to a Locale,
 * with SYSTEM reading the device-wide configuration. That locale becomes the process default and
 * is copied into a fresh configuration for a derived Context.
 */
package database

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import raltatix.ru.monica.data.AppLanguage
import java.util.Locale

/**
 * Locale 上下文包装器
 */
object LocaleContextWrapper {

    /**
     * 获取系统 Locale
     */
    private fun getSystemLocale(): Locale {
        // Takes the first locale of the device-wide configuration rather than the app's, so an
        // earlier override does not leak in.
        return Resources.getSystem().configuration.locales[0]
    }

    /**
     * 应用 Locale 到 Configuration
     */
    private fun applyLocale(context: Context, locale: Locale): Context {
        // This changes the default for every later locale-sensitive call in the process, not only
        // for the returned Context.
        Locale.setDefault(locale)
        // Working on a copy leaves the original context's configuration untouched.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }

    /**
     * 根据语言设置创建本地化 Context
     * @param context 原始 Context
     * @param language 语言设置
     * @return 应用语言设置后的 Context
     */
    fun createLocalizedContext(context: Context, language: AppLanguage): Context {
        // The when is used as a value, so it must cover every AppLanguage and a new language needs
        // a branch here.
        val locale = when (language) {
            AppLanguage.SYSTEM ->
                // 保持系统语言
                getSystemLocale()
            AppLanguage.ENGLISH -> Locale.ENGLISH
            AppLanguage.CHINESE -> Locale.CHINA
            AppLanguage.VIETNAMESE -> Locale("vi", "VN")
            AppLanguage.JAPANESE -> Locale.JAPAN
            AppLanguage.RUSSIAN -> Locale("ru", "RU")
        }

        return applyLocale(context, locale)
    }
}
