/*
 * Scans each entry's custom fields for two marker titles, yielding manual stack group names keyed
 * by entry id plus the set of ids marked no-stack.
 */
package app.ui

import raltatix.ru.monica.data.CustomField

internal class StackGroupCollector(
    private val entries: Map<Long, List<CustomField>>,
) {
    fun collect(): Pair<Map<Long, String>, Set<Long>> {
        // Only the first manual-group field counts, and a blank value leaves the entry out of the
        // map.
        val manualGroupMap = entries.mapNotNull { (entryId, fields) ->
            fields.firstOrNull { it.title == "__monica_manual_stack_group" }
                ?.value
                ?.takeIf { it.isNotBlank() }
                ?.let { entryId to it }
        }.toMap()
        // Entries carrying a no-stack marker whose value is anything other than "0".
        val noStackFilterSet = entries.mapNotNull { (entryId, fields) ->
            entryId.takeIf {
                fields.any { field ->
                    field.title == "__monica_no_stack" && field.value != "0"
                }
            }
        }.toSet()
        return manualGroupMap to noStackFilterSet
    }
}
