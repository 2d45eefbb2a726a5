/*
 * Orders apps by name without regard to case, so "apple" comes before "Banana".
 */
package app.ui.components

class CaseInsensitiveComparator : Comparator<AppInfo> {
    override fun compare(left: AppInfo, right: AppInfo): Int {
        // Lowercasing uses the device's default locale, so the order can differ between locales.
        return left.appName.lowercase(java.util.Locale.getDefault())
            .compareTo(right.appName.lowercase(java.util.Locale.getDefault()))
    }
}
