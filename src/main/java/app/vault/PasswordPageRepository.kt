/*
 * Keeps password-page stacks consistent in the DAO. After titles are removed, any stack group left
 * with fewer than two entries is deleted as well.
 */
package app.vault

import raltatix.ru.monica.data.PasswordPageAggregateStackDao

class PasswordPageRepository(
    private val dao: PasswordPageAggregateStackDao
) {
    fun observeAllStacks() = dao.observeAll()

    /**
     * Returns how many distinct non-blank ids were requested, not how many rows the DAO removed.
     * The affected group ids are read before deleteTitles runs.
     */
    suspend fun purgeTitles(stackGroupIds: List<String>): Int {
        val normalized = stackGroupIds.map { it.trim() }.filter { it.isNotBlank() }.distinct()
        if (normalized.isEmpty()) return 0
        val affectedGroupIds = dao.findStackTitles(normalized)
        dao.deleteTitles(normalized)
        deleteSingletonTitles(affectedGroupIds)
        return normalized.size
    }

    suspend fun getDistinctTitles(): Int {
        val affectedGroupIds = dao.getAll().map { it.stackGroupId }.distinct()
        return deleteSingletonTitles(affectedGroupIds)
    }

    /**
     * Groups with no remaining entries never appear in the grouped map, so only groups with
     * exactly one entry are deleted.
     */
    private suspend fun deleteSingletonTitles(candidates: List<String>): Int {
        val normalized = candidates
            .map { it.trim() }
            .filter { it.isNotBlank() }
            .distinct()
        if (normalized.isEmpty()) return 0

        // A group left with a single member no longer forms a stack.
        val singleMembers = dao.findEntriesByTitles(normalized)
            .groupBy { it.stackGroupId }
            .filterValues { items -> items.size < 2 }
            .keys

        singleMembers.forEach { dao.deleteByTitle(it) }
        return singleMembers.size
    }
}
