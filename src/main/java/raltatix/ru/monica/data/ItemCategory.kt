/*
 * Defines the item categories and rebuilds a complete, duplicate-free category order from a
 * partial or repeated list.
 */
package raltatix.ru.monica.data

enum class ItemCategory {
    VAULT_V2,
    PASSWORDS,
    AUTHENTICATOR,
    CARD_WALLET,
    GENERATOR,
    NOTES,
    SEND,
    PASSKEY;

    companion object {
        /**
         * Lists seven of the eight entries; GENERATOR is absent, so normalizeOrder puts it last.
         */
        val DEFAULT_ORDER: List<ItemCategory> = listOf(
            VAULT_V2,
            PASSWORDS,
            AUTHENTICATOR,
            CARD_WALLET,
            PASSKEY,
            NOTES,
            SEND
        )

        /**
         * Keeps the first occurrence of each category in the given order,
         * then appends every category that is missing.
         */
        fun normalizeOrder(order: List<ItemCategory>): List<ItemCategory> {
            val unique = order.fold(mutableListOf<ItemCategory>()) { acc, item ->
                if (item in ItemCategory.entries && item !in acc) {
                    acc.add(item)
                }
                acc
            }
            // Example: [NOTES, NOTES, SEND] becomes NOTES, SEND, then the six others in
            // declaration order.
            ItemCategory.entries.forEach { item ->
                if (item !in unique) {
                    unique.add(item)
                }
            }
            return unique
        }
    }
}
