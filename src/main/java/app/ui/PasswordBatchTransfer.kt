package app.ui

import android.content.Context
import app.ui.components.TransferAction
import app.vault2.PasswordViewModel

/**
 * Moves or copies the entries to a category (null: uncategorized), with the progress and the
 * final status in notifications. A copy is a new entry; an id no longer stored counts as failed.
 */
internal suspend fun transferToCategory(
    context: Context,
    viewModel: PasswordViewModel,
    action: TransferAction,
    ids: List<Long>,
    categoryId: Long?,
    targetLabel: String,
) {
    val notificationId = BatchTransferNotifications.newNotificationId()
    BatchTransferNotifications.showBatchProgress(context, notificationId, action, 0, ids.size, targetLabel)
    var failed = 0
    when (action) {
        TransferAction.MOVE -> {
            failed = ids.size - viewModel.loadByIds(ids).size
            viewModel.moveToCategory(ids, categoryId)
        }
        TransferAction.COPY -> ids.forEachIndexed { index, id ->
            val entry = viewModel.getEntry(id)
            if (entry == null) failed++ else viewModel.repository.updateEntryWithSync(entry.copy(id = 0, categoryId = categoryId))
            BatchTransferNotifications.showBatchProgress(context, notificationId, action, index + 1, ids.size, targetLabel)
        }
    }
    BatchTransferNotifications.showBatchStatus(context, notificationId, action, ids.size - failed, failed)
}

/**
 * Deletes the entries (to the trash while it is on), with the progress and the count deleted in
 * notifications; an id no longer stored isn't counted.
 */
internal suspend fun deleteWithNotifications(context: Context, viewModel: PasswordViewModel, ids: List<Long>) {
    val notificationId = BatchDeleteNotifier.nextNotificationId()
    BatchDeleteNotifier.showProgressNotification(context, notificationId, 0, ids.size)
    val found = viewModel.loadByIds(ids).size
    viewModel.deletePasswords(ids)
    BatchDeleteNotifier.showStatusNotification(context, notificationId, found, ids.size)
}
