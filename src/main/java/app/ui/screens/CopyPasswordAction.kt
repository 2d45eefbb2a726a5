/*
 * A no-argument callable that copies the record's password to the clipboard under a label taken
 * from a string resource, marking the clip as sensitive. It then sets the copied flag in the
 * shared state through HistoryEntryContent.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import database.ClipboardUtils
import app.monica.content.ResourceIds
import raltatix.ru.monica.data.PasswordGenerationHistory

class CopyPasswordAction(
    private val context: Context,
    private val record: PasswordGenerationHistory,
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        copyPassword()
    }

    private fun copyPassword() {
        val label = context.getString(ResourceIds.clipboardLabel)
        ClipboardUtils.copyToClipboard(context, record.password, label, isSensitive = true)
        // The flag is set only after the copy call returns, so an exception from the clipboard
        // leaves it unset.
        HistoryEntryContent.setCopied(state, true)
    }
}
