package raltatix.ru.monica.data

/**
 * A field of a password entry that its row in the password list can show. The stored names give
 * both which fields show and their order.
 */
enum class Tier(val valueOf: (PasswordEntry) -> String) {
    USERNAME({ it.username }),
    WEBSITE({ it.website }),
    EMAIL({ it.email }),
    PHONE({ it.phone }),
    NOTES({ it.notes });

    companion object {
        /** Unknown names are skipped. */
        fun listOf(names: List<String>): List<Tier> = names.mapNotNull { name -> entries.firstOrNull { it.name == name } }
    }
}
