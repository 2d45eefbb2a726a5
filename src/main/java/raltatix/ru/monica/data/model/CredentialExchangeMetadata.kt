/*
 * Claims a field only when its title exactly and case-sensitively equals ANDROID_APPS.
 */
package raltatix.ru.monica.data.model

object CredentialExchangeMetadata {
    const val ANDROID_APPS = "CXF Android apps"

    fun ownsField(title: String): Boolean = title == ANDROID_APPS
}
