/*
 * Wraps one note in a sync request tied to page visibility and submits it to SyncScheduler, with
 * insertNote as the work attached.
 */
package app.vault2

import app.sync.RunMode
import app.sync.SyncItemType
import app.sync.SyncPriority
import app.sync.SyncRequest
import app.sync.SyncScheduler
import app.sync.SyncTarget
import app.sync.SyncTrigger

suspend fun NoteViewModel.scheduleNoteSync(requestId: String, noteId: Long) {
    // Only the NOTE group is marked as affected, and throttleMs is 30,000 ms, that is 30 seconds.
    val request = SyncRequest(
        requestId = requestId,
        target = SyncTarget.Item(
            itemId = noteId,
            affectedGroup = setOf(SyncItemType.NOTE)
        ),
        trigger = SyncTrigger.PAGE_VISIBLE,
        createdAt = System.currentTimeMillis(),
        priority = SyncPriority.PAGE_VISIBLE,
        mode = RunMode.SILENT,
        throttleMs = 30_000L
    )
    SyncScheduler.submit(request) {
        insertNote(noteId = noteId, requestId = requestId)
    }
}
