/*
 * Builds the manual stack groups for the password list. Passwords and other list items are both
 * turned into aggregate items looked up by key. Stack entries are grouped by stack group id and
 * resolved in stack order. The groups that pass the checks are returned newest first, together
 * with the sets of keys and password ids they cover.
 */
package app.passwords.ui

import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.data.PasswordPageAggregateStackEntry

fun buildAggregates(
    stackEntries: List<PasswordPageAggregateStackEntry>,
    passwords: List<PasswordEntry>,
    aggregateItems: List<PasswordAggregateListItemUi>
): PasswordAggregateResult {
    // With no stack entries every result collection is empty, and no item is converted.
    if (stackEntries.isEmpty()) {
        return PasswordAggregateResult(
            aggregates = emptyList(),
            aggregatedKeySet = emptySet(),
            aggregatedPasswordIds = emptySet(),
            groupedPasswordKeys = emptySet()
        )
    }

    val passwordAggregateItems = passwords
        .map { it.toAggregateItem() }
        .associateBy { it.key }

    val otherAggregateItems = aggregateItems
        .map { it.toAggregateItem() }
        .associateBy { it.key }

    // When a key appears in both maps, the item built from aggregateItems wins, because the right
    // operand of plus overrides.
    val itemsMap = passwordAggregateItems + otherAggregateItems

    val groupedEntries = stackEntries.groupBy { it.stackGroupId }

    // Entries whose item key matches no item are dropped before the size check, so a group of
    // three entries with one stale key still forms a stack of two. Groups are then ordered by
    // their newest card's sortTime, highest first.
    val aggregates = groupedEntries
        .mapNotNull { (groupId, entries) ->
            val sortedKeys = entries
                .sortedWith(
                    compareBy<PasswordPageAggregateStackEntry> { it.stackOrder }
                )
                .mapNotNull { itemsMap[it.itemKey] }

            // A stack needs at least two cards, each of them carrying a password id
            if (sortedKeys.size < 2) return@mapNotNull null
            val allPasswords = sortedKeys.all { it.passwordId != null }
            if (!allPasswords) return@mapNotNull null
            ManualStackGroupListItem(id = groupId, cards = sortedKeys)
        }
        .sortedByDescending { agg -> agg.cards.maxOf { it.sortTime } }

    val aggregatedKeySet = aggregates
        .flatMap { agg -> agg.cards.map { it.key } }
        .toSet()

    val aggregatedPasswordIds = aggregates
        .flatMap { agg -> agg.cards.mapNotNull { it.passwordId } }
        .toSet()

    val groupedPasswordKeys = X6.e0_2.i(aggregatedKeySet, passwordAggregateItems.keys)

    return PasswordAggregateResult(
        aggregates = aggregates,
        aggregatedKeySet = aggregatedKeySet,
        aggregatedPasswordIds = aggregatedPasswordIds,
        groupedPasswordKeys = groupedPasswordKeys
    )
}
