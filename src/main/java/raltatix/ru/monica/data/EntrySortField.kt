package raltatix.ru.monica.data

/**
 * Defines the available fields for sorting password entries.
 */
enum class EntrySortField {
    USERNAME,
    WEBSITE,
    APP_NAME,
    NOTE_PREVIEW,
    UPDATED_AT;

    companion object {
        /**
         * Every call returns this same read-only list, ordering by username only.
         */
        private val DEFAULT_ORDER: List<EntrySortField> = listOf(USERNAME)

        fun getDefaultOrder(): List<EntrySortField> = DEFAULT_ORDER
    }
}
