/*
 * Holds the entries and a grouping config so that execute can run the grouping later.
 */
package app.ui

import raltatix.ru.monica.data.PasswordEntry

internal class ListRunner(
    private val entries: List<PasswordEntry>,
    private val config: PasswordGroupingConfig,
) {
    fun execute() = PasswordGrouping.applyGrouping(entries, config)
}
