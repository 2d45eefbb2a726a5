/*
 * Posts and clears Android notifications that report the progress and final status of a batch copy
 * or move. A caller takes an id from newNotificationId and calls showBatchProgress repeatedly
 * under that id. It then calls showBatchStatus with the same id so the result replaces the
 * progress entry, or calls cancelNotification to remove it. Each show call first registers the
 * low-importance channel, then checks permission, app settings and channel settings, and returns
 * without posting if any of these blocks it. A SecurityException from the notification manager is
 * swallowed.
 */
package app.ui

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.monica.content.ResourceIds
import app.ui.components.TransferAction
import androidx.core.content.ContextCompat
import raltatix.ru.monica.MainActivity
import raltatix.ru.monica.R

internal object BatchTransferNotifications {
    private const val PROGRESS_CHANNEL_ID = "password_batch_transfer_progress"
    private const val BASE_NOTIFICATION_ID = 45000
    private const val REQUEST_CODE_CONTENT = 9001

    /**
     * Ids fall in 45000..54999 and repeat every ten seconds of wall-clock time. At a time ending
     * in 1234 ms, the id is 46234.
     */
    fun newNotificationId(): Int {
        val offset = (System.currentTimeMillis() % 10000L).toInt()
        return BASE_NOTIFICATION_ID + offset
    }

    fun cancelNotification(context: Context, id: Int) {
        try {
            NotificationManagerCompat.from(context).cancel(id)
        } catch (e: SecurityException) {
        }
    }

    fun showBatchProgress(
        context: Context,
        id: Int,
        action: TransferAction,
        current: Int,
        total: Int,
        targetLabel: String
    ) {
        // The channel is created before posting, so the notification always has a channel to go
        // to.
        ensureChannel(context)
        if (!canPostNotifications(context)) return

        val progressText = context.getString(
            ResourceIds.batchTransferProgressText,
            current, total
        )
        val detailText = context.getString(
            ResourceIds.batchTransferTargetText,
            targetLabel
        )
        // When expanded, BigTextStyle shows the progress and the target together. The collapsed
        // line shows only the target.
        val builder = NotificationCompat.Builder(context, PROGRESS_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_data_task)
            .setContentTitle(getProgressTitle(context, action))
            .setContentText(detailText)
            .setStyle(NotificationCompat.BigTextStyle().bigText("$progressText\n$detailText"))
            .setPriority(NotificationCompat_PRIORITY_LOW)
            .setCategory(NotificationCompat_CATEGORY_PROGRESS)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setContentIntent(buildContentIntent(context))

        // A determinate bar needs both counts to be positive. current is clamped, so 12 of 10
        // shows a full bar, while 0 of 10 or any zero total shows an indeterminate bar.
        if (total > 0 && current > 0) {
            builder.setProgress(total, current.coerceIn(0, total), false).setSubText(progressText)
        } else {
            builder.setProgress(0, 0, true)
        }

        // Posting under the same id replaces the earlier progress notification instead of adding a
        // new one.
        try {
            NotificationManagerCompat.from(context).notify(id, builder.build())
        } catch (e: SecurityException) {
        }
    }

    fun showBatchStatus(
        context: Context,
        id: Int,
        action: TransferAction,
        affectedCount: Int,
        failedCount: Int
    ) {
        ensureChannel(context)
        if (!canPostNotifications(context)) return
        // The text with the failure count is used only when failures exist. Failures also raise
        // the priority to high.
        val detailText = if (failedCount > 0) {
            context.getString(
                ResourceIds.batchTransferStatusWithFailures,
                affectedCount,
                failedCount
            )
        } else {
            context.getString(ResourceIds.batchTransferStatusText,
                affectedCount
            )
        }
        // Unlike the progress entry, the status entry is not ongoing and is removed automatically
        // when tapped.
        val notification = NotificationCompat.Builder(context, PROGRESS_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_data_task)
            .setContentTitle(getActionTitle(context, action))
            .setContentText(detailText)
            .setStyle(NotificationCompat.BigTextStyle().bigText(detailText))
            .setPriority(if (failedCount > 0) NotificationCompat_PRIORITY_HIGH else NotificationCompat_PRIORITY_DEFAULT)
            .setCategory(NotificationCompat_CATEGORY_STATUS)
            .setAutoCancel(true)
            .setContentIntent(buildContentIntent(context))
            .build()
        try {
            NotificationManagerCompat.from(context).notify(id, notification)
        } catch (e: SecurityException) {
        }
    }

    /**
     * Creating a channel whose id already exists does not reset an importance the user has
     * changed, so repeating this on every show keeps the user's settings.
     */
    private fun ensureChannel(context: Context) {
        val manager = context.getSystemService(NotificationManager::class.java)
        val channel = NotificationChannel(
            PROGRESS_CHANNEL_ID,
            context.getString(ResourceIds.batchTransferChannelName),
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            description = context.getString(ResourceIds.batchTransferChannelDescription)
        }
        manager?.createNotificationChannel(channel)
    }

    /**
     * Passes only if the runtime permission is granted or not required below Android 13,
     * notifications are enabled for the app, and the channel is either absent or not set to
     * importance none.
     */
    private fun canPostNotifications(context: Context): Boolean {
        val permissionGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        if (!permissionGranted) return false
        val manager = NotificationManagerCompat.from(context)
        if (!manager.areNotificationsEnabled()) return false
        val channel = context.getSystemService(NotificationManager::class.java)
            ?.getNotificationChannel(PROGRESS_CHANNEL_ID)
        return channel == null || channel.importance != NotificationManager.IMPORTANCE_NONE
    }

    /**
     * The fixed request code combined with FLAG_UPDATE_CURRENT means all of these notifications
     * share one PendingIntent. It opens MainActivity with NEW_TASK and CLEAR_TOP.
     */
    private fun buildContentIntent(context: Context): PendingIntent {
        val intent = Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        return PendingIntent.getActivity(
            context,
            REQUEST_CODE_CONTENT,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun getActionTitle(context: Context, action: TransferAction): String {
        return when (action) {
            TransferAction.COPY -> context.getString(ResourceIds.batchCopyStatusTitle)
            TransferAction.MOVE -> context.getString(ResourceIds.batchMoveStatusTitle)
        }
    }

    private fun getProgressTitle(context: Context, action: TransferAction): String {
        return when (action) {
            TransferAction.COPY -> context.getString(ResourceIds.batchCopyProgressTitle)
            TransferAction.MOVE -> context.getString(ResourceIds.batchMoveProgressTitle)
        }
    }

    /**
     * Local values equal to NotificationCompat's progress and status categories and its low,
     * default and high priorities.
     */
    private const val NotificationCompat_CATEGORY_PROGRESS = "progress"
    private const val NotificationCompat_CATEGORY_STATUS = "status"
    private const val NotificationCompat_PRIORITY_LOW = -1
    private const val NotificationCompat_PRIORITY_DEFAULT = 0
    private const val NotificationCompat_PRIORITY_HIGH = 1
}
