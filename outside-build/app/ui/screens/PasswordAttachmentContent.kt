/*
 * Renders the attachment section of a password screen by reading attachments from the held state
 * and handing them, with the attachment manager and context, to AttachmentSection.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import attachments.AttachmentManager
import components.AttachmentSection

internal class PasswordAttachmentContent(
    private val entry: AttachmentManager,
    private val context: Context,
    private val state: State<*>,
) {
    @Composable
    fun drawAttachment(scope: AnimatedVisibilityScope) {
        AttachmentSection(entry, getAttachments(state), context)
    }
}
