/*
 * Wraps the attachment section in AnimatedVisibility so it shows or hides with the visible flag,
 * using the t_2 enter and exit transitions and building a fresh PasswordAttachmentContent from the
 * same manager, context and state on each composition.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import attachments.AttachmentManager
import B.t_2

internal class PasswordAttachmentItem(
    private val visible: Boolean,
    private val entry: AttachmentManager,
    private val context: Context,
    private val settings: State<*>,
) {
    @Composable
    fun drawItem(item: LazyItemScope) {
        AnimatedVisibility(
            visible = visible,
            enter = t_2.m(),
            exit = t_2.A()
        ) {
            // Here this is the AnimatedVisibilityScope supplied to the content lambda.
            PasswordAttachmentContent(entry, context, settings).drawAttachment(this)
        }
    }
}
