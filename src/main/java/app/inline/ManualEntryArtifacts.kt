/*
 * Bundles a PendingIntent with its RemoteViews menu view and an optional inline presentation.
 */
package app.inline

import android.app.PendingIntent
import android.service.autofill.InlinePresentation
import android.widget.RemoteViews

private data class ManualEntryArtifacts(
    val pendingIntent: PendingIntent,
    val menuPresentation: RemoteViews,
    val inlinePresentation: InlinePresentation?
)
