/*
 * Returns null for every tier, giving all rows one content type.
 */
package app.ui.screens

import raltatix.ru.monica.data.Tier

internal object NullItemKey : (Tier) -> Any? {
    override fun invoke(it: Tier): Any? {
        return null
    }
}
