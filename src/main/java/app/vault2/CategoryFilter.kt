package app.vault2

/** Which entries a list shows: everything, local entries, starred, uncategorized or one category. */
sealed class CategoryFilter {
    data object All : CategoryFilter()
    data object Local : CategoryFilter()
    data object Starred : CategoryFilter()
    data object Uncategorized : CategoryFilter()
    data object LocalStarred : CategoryFilter()
    data object LocalUncategorized : CategoryFilter()
    data class Custom(val id: Long) : CategoryFilter()
}
