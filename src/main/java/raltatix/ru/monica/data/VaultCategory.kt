/*
 * Lists the vault category kinds and cleans a saved category order by merging AUTHENTICATOR into
 * TWO_FA and dropping repeats.
 */
package raltatix.ru.monica.data

/**
 * 统一分类
 */
enum class VaultCategory {
    FAVORITE,
    TWO_FA,
    NOTES,
    UNCATEGORIZED,
    
    // 堆叠相关
    LOCAL_ONLY,
    MANUAL_STACK_ONLY,
    NEVER_STACK,
    UNSTACKED,
    
    CARD_WALLET,
    AUTHENTICATOR,
    PASSKEY,
    NOTE,
    ATTACHMENTS;
    
    companion object {
        /**
         * Missing categories are not added back, so an empty input gives an empty list.
         */
        fun normalizeOrder(order: List<VaultCategory>): List<VaultCategory> {
            val result = mutableListOf<VaultCategory>()
            val valid = values().toSet()
            order.forEach { category ->
                // AUTHENTICATOR 合并为 TWO_FA
                val normalized = when (category) {
                    AUTHENTICATOR -> TWO_FA
                    else -> category
                }
                // The first occurrence wins, so [AUTHENTICATOR, TWO_FA, NOTES] gives [TWO_FA,
                // NOTES].
                if (normalized in valid && normalized != AUTHENTICATOR && !result.contains(normalized)) {
                    result.add(normalized)
                }
            }
            return result
        }

        // 默认分类顺序
        val DEFAULT_ORDER = listOf(
            FAVORITE,
            TWO_FA,
            NOTES,
            UNCATEGORIZED,
            LOCAL_ONLY,
            CARD_WALLET,
            PASSKEY,
            NOTE,
            ATTACHMENTS
        )
    }
}
