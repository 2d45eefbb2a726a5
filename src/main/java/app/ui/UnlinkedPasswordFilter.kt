/*
 * Returns the ids of entries missing from the excluded set, in entry order; duplicate ids are
 * kept.
 */
package app.ui

import raltatix.ru.monica.data.PasswordEntry

internal class UnlinkedPasswordFilter(
    private val entries: List<PasswordEntry>,
    private val excludedIds: Set<Long>,
) {
    fun filter(): List<Long> {
        return entries
            .asSequence()
            .map { it.id }
            .filter { it !in excludedIds }
            .toList()
    }
}
