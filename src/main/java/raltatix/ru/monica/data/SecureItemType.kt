package raltatix.ru.monica.data

/**
 * The kinds of item the password page can show beside its passwords (the page's content types,
 * stored by their names).
 */
enum class SecureItemType {
    PASSWORD,
    TOTP,
    BANK_CARD,
    DOCUMENT,
    BILLING_ADDRESS,
    NOTE,
    PASSKEY;

    companion object {
        /**
         * Keeps the first occurrence of each type in the given order; PASSWORD is always among
         * them (first, when the input lacks it).
         */
        fun sanitize(values: List<SecureItemType>): List<SecureItemType> {
            val unique = values.distinct()
            return if (PASSWORD in unique) unique else listOf(PASSWORD) + unique
        }
    }
}
