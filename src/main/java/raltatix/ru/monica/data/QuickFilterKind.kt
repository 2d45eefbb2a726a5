/*
 * Defines the two quick section kinds and repairs a saved order of them.
 */
package raltatix.ru.monica.data

/**
 * 快速栏目类型
 */
enum class QuickFilterKind {
    QUICK_FILTERS,  // 快速筛选
    QUICK_FOLDERS;  // 快速文件夹
    
    companion object {
        fun normalizeOrder(order: List<QuickFilterKind>): List<QuickFilterKind> {
            val valid = order.filter { it in values() }.toMutableList()
            // Missing kinds are added in declaration order, so [QUICK_FOLDERS] becomes
            // [QUICK_FOLDERS, QUICK_FILTERS].
            values().forEach { kind ->
                if (kind !in valid) valid.add(kind)
            }
            // Removes duplicates from the input and keeps the first occurrence of each.
            return valid.distinct()
        }

        val DEFAULT_ORDER = listOf(QUICK_FILTERS, QUICK_FOLDERS)
    }
}
