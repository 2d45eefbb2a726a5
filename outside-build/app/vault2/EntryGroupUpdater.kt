package app.vault2

import kotlinx.coroutines.CoroutineScope
import raltatix.ru.monica.data.PasswordEntry

/**
 * Moves [entries] into the group identified by [groupId] and reports progress
 * through [onProgress] as `(completed, total)`.
 *
 * Entries without a group are bound first, then entries already in the target
 * group are updated, and finally entries from other groups are moved and
 * removed from their old group. Any failure is returned as a failed [Result].
 */
class EntryGroupUpdater(
    private val entries: List<PasswordEntry>,
    private val onProgress: ((Int, Int) -> Unit)?,
    private val viewModel: LocalKeePassViewModel,
    private val groupId: Long,
    private val titleResolver: (String) -> String,
    private val label: String,
) {
    /**
     * On success this always returns entries.size, whatever each batch did; the scope parameter is
     * never read.
     */
    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: CoroutineScope): Result<Int> {
        return try {
            val total = entries.size
            // An empty list still emits (0, 0) once, so a caller waiting for a final tally gets
            // one.
            if (total <= 0) {
                onProgress?.invoke(0, 0)
                return Result.success(0)
            }

            var completed = 0
            // The starting tally is sent before any workspace call.
            onProgress?.invoke(completed, total)

            // Falls back to the plain title when the resolver fails.
            val titleFor: (PasswordEntry) -> String = { entry ->
                try {
                    titleResolver(entry.title)
                } catch (e: Exception) {
                    entry.title
                }
            }

            // Rebind entries that have no group yet.
            val unboundEntries = entries.filter { it.keepassGroupId == null }
            if (unboundEntries.isNotEmpty()) {
                if (completed <= 0 && total > 1) {
                    // The expression always yields 1, so a multi-entry run shows 1 of total before
                    // the first batch lands, e.g. (1, 5); a single-entry run skips this.
                    onProgress?.invoke(total.coerceAtLeast(1).let { 1 }, total)
                }
                this.viewModel.workspace.updateEntriesWithTitle(
                    targetGroupId = groupId,
                    updatedEntries = unboundEntries.map { it.copyForBinding(groupId, label) },
                    titleResolver = titleFor,
                    allowRebinding = true,
                ).getOrThrow()
                // Progress jumps by the whole batch, e.g. 3 unbound entries of 5 gives (3, 5).
                completed = advanceProgress(completed, total, onProgress, unboundEntries.size)
            }

            // Entries already in the target group are written without allowRebinding.
            val boundEntries = entries.filter { it.keepassGroupId == groupId }
            if (boundEntries.isNotEmpty()) {
                if (completed <= 0 && total > 1) {
                    onProgress?.invoke(total.coerceAtLeast(1).let { 1 }, total)
                }
                this.viewModel.workspace.updateEntriesWithTitle(
                    targetGroupId = groupId,
                    updatedEntries = boundEntries.map { it.copyForBinding(groupId, label) },
                    titleResolver = titleFor,
                ).getOrThrow()
                completed = advanceProgress(completed, total, onProgress, boundEntries.size)
            }

            // Move entries that belong to a different group, then remove them
            // from their old group, one call per old group.
            val otherEntries = entries.filter { entry ->
                entry.keepassGroupId != null && entry.keepassGroupId != groupId
            }
            // The filter above excludes null, so the !! cannot throw here.
            val grouped = otherEntries.groupBy { it.keepassGroupId!! }
            if (grouped.isNotEmpty()) {
                if (completed <= 0 && total > 1) {
                    onProgress?.invoke(total.coerceAtLeast(1).let { 1 }, total)
                }
                val movedEntries = grouped.values.flatten().map { entry ->
                    entry.copyForBinding(groupId, label).copy(
                        keepassEntryUuid = null,
                        keepassGroupUuid = null,
                    )
                }
                // All moved entries are written in one call before any removal, so a failed write
                // leaves every old group untouched.
                this.viewModel.workspace.updateEntriesWithTitle(
                    targetGroupId = groupId,
                    updatedEntries = movedEntries,
                    titleResolver = titleFor,
                    allowRebinding = true,
                ).getOrThrow()

                // Progress advances per old group only after its removal succeeds; a failing
                // removal stops the loop with the move already written.
                grouped.forEach { (oldGroupId, oldEntries) ->
                    this.viewModel.workspace.removeEntries(oldGroupId, oldEntries).getOrThrow()
                    completed = advanceProgress(completed, total, onProgress, oldEntries.size)
                }
            }

            Result.success(total)
        } catch (e: Exception) {
            // Batches written before the failure are not rolled back.
            Result.failure(e)
        }
    }

    private fun PasswordEntry.copyForBinding(targetGroupId: Long, targetGroupPath: String): PasswordEntry {
        // Only keepassDatabaseId and keepassGroupPath change; every other field carries over.
        return copy(
            keepassDatabaseId = targetGroupId,
            keepassGroupPath = targetGroupPath,
        )
    }

    /**
     * Advance the progress counter and emit the new tally when the delta is
     * positive. Returns the new completed count.
     */
    private fun advanceProgress(
        completed: Int,
        total: Int,
        onProgress: ((Int, Int) -> Unit)?,
        delta: Int,
    ): Int {
        if (delta <= 0) return completed
        // Clamped so the tally never exceeds total.
        val updated = (completed + delta).coerceAtMost(total)
        onProgress?.invoke(updated, total)
        return updated
    }
}
