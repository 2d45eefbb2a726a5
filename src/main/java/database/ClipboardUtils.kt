package database

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.PersistableBundle
import app.ui.components.scheduleClipboardClear

/** Copies a value to the clipboard; a sensitive one is flagged so the system hides its preview. */
object ClipboardUtils {
    fun copyToClipboard(context: Context, text: String, label: String, isSensitive: Boolean = false) {
        val clip = ClipData.newPlainText(label, text)
        if (isSensitive && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            clip.description.extras = PersistableBundle().apply { putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, true) }
        }
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(clip)
        scheduleClipboardClear(context, text)
    }
}
