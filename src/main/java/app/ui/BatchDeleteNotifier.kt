/*
 * Posts notifications for a batch password deletion. While it runs, an ongoing notification shows
 * a progress bar; a separate dismissable status notice shows counts or a preparing message. Both
 * show methods take the id from the caller, so reusing one id, such as one from
 * nextNotificationId, replaces the earlier notification. Each method registers the channel first,
 * then checks the permission, app-wide enablement and the channel's importance, and returns
 * without posting when any of them blocks.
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
import androidx.core.content.ContextCompat
import app.monica.content.ResourceIds
import raltatix.ru.monica.MainActivity
import raltatix.ru.monica.R

object BatchDeleteNotifier {
    private const val CHANNEL_ID = "password_batch_delete_progress"
    private const val REQUEST_CODE = 9002
    private const val NOTIFICATION_ID_BASE = 46000
    private const val NOTIFICATION_ID_RANGE = 10000

    // Time-based id within [NOTIFICATION_ID_BASE, NOTIFICATION_ID_BASE + NOTIFICATION_ID_RANGE)
    fun nextNotificationId(): Int {
        // Example: a clock reading ending in 12345 ms gives 12345 % 10000 = 2345, so the id is
        // 48345. Any two readings that differ by a multiple of 10000 ms give the same id.
        return NOTIFICATION_ID_BASE + (System.currentTimeMillis() % NOTIFICATION_ID_RANGE).toInt()
    }

    fun showStatusNotification(
        context: Context,
        notificationId: Int,
        current: Int,
        total: Int
    ) {
        // The channel is registered before the check so that canPostNotifications reads the
        // channel's current importance, including any change the user made.
        ensureNotificationChannel(context)
        if (!canPostNotifications(context)) {
            return
        }

        // A positive total selects the message with both counts. A zero or negative total selects
        // the preparing message, which uses only current. Negative counts are shown as 0.
        val content = if (total > 0) {
            context.getString(
                ResourceIds.password_batch_delete_notification_status,
                current.coerceAtLeast(0),
                total.coerceAtLeast(0)
            )
        } else {
            context.getString(ResourceIds.password_batch_delete_notification_preparing, current.coerceAtLeast(0))
        }

        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_data_task)
            .setContentTitle(context.getString(ResourceIds.password_batch_delete_notification_title))
            .setContentText(content)
            .setStyle(NotificationCompat.BigTextStyle().bigText(content))
            .setPriority(if (total > 0) NotificationCompat.PRIORITY_HIGH else NotificationCompat.PRIORITY_DEFAULT)
            .setCategory(NotificationCompat.CATEGORY_STATUS)
            .setAutoCancel(true)
            .setContentIntent(createContentIntent(context))
            .build()

        try {
            NotificationManagerCompat.from(context).notify(notificationId, notification)
        } catch (e: SecurityException) {
            // Notification permission may be revoked at any time; skip silently.
        }
    }

    fun showProgressNotification(
        context: Context,
        notificationId: Int,
        current: Int,
        total: Int
    ) {
        ensureNotificationChannel(context)
        if (!canPostNotifications(context)) {
            return
        }

        val content = context.getString(
            ResourceIds.password_batch_delete_notification_progress,
            current.coerceAtLeast(0),
            total.coerceAtLeast(0)
        )

        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_data_task)
            .setContentTitle(context.getString(ResourceIds.password_batch_delete_notification_running))
            .setContentText(content)
            .setStyle(NotificationCompat.BigTextStyle().bigText(content))
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setCategory(NotificationCompat.CATEGORY_PROGRESS)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setContentIntent(createContentIntent(context))

        // The bar is determinate only when both counts are positive, and current is clamped into
        // [0, total]: current 15 with total 10 draws a full bar at 10 of 10. Any other case shows
        // an indeterminate bar.
        if (total > 0 && current > 0) {
            builder.setProgress(total, current.coerceIn(0, total), false)
                .setSubText(content)
        } else {
            builder.setProgress(0, 0, true)
        }

        try {
            NotificationManagerCompat.from(context).notify(notificationId, builder.build())
        } catch (e: SecurityException) {
            // Notification permission may be revoked at any time; skip silently.
        }
    }

    private fun createContentIntent(context: Context): PendingIntent {
        val intent = Intent(context, MainActivity::class.java).apply {
            // NEW_TASK is needed to start an activity from outside an activity context. CLEAR_TOP
            // brings an existing MainActivity forward and finishes the activities above it.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        // Both notifications use the same request code and intent, so they share one
        // PendingIntent. IMMUTABLE is required for apps targeting Android 12 and later.
        return PendingIntent.getActivity(
            context,
            REQUEST_CODE,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun canPostNotifications(context: Context): Boolean {
        // The POST_NOTIFICATIONS runtime permission exists only from Android 13, so earlier
        // versions skip this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val granted = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
            if (!granted) {
                return false
            }
        }

        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return false
        }

        val channel = context.getSystemService(NotificationManager::class.java)
            ?.getNotificationChannel(CHANNEL_ID)
        // A missing manager or channel counts as allowed; only a channel set to IMPORTANCE_NONE
        // blocks posting.
        return channel == null || channel.importance != NotificationManager.IMPORTANCE_NONE
    }

    /**
     * Runs before every post. Creating a channel whose id already exists keeps the user's
     * importance setting, so IMPORTANCE_LOW applies only when the channel is first created.
     */
    private fun ensureNotificationChannel(context: Context) {
        val manager = context.getSystemService(NotificationManager::class.java)
        val channel = NotificationChannel(
            CHANNEL_ID,
            context.getString(ResourceIds.password_batch_delete_notification_channel_name),
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            description = context.getString(ResourceIds.password_batch_delete_notification_channel_description)
        }
        manager?.createNotificationChannel(channel)
    }
}
