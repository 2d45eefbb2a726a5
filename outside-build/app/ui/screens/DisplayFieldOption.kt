package app.ui.screens

import Z0.d_2
import raltatix.ru.monica.data.EntrySortField

/**
 * As a data class, equality compares field, title and icon together.
 */
internal data class DisplayFieldOption(
    val field: EntrySortField,
    val title: String,
    val icon: d_2
)
