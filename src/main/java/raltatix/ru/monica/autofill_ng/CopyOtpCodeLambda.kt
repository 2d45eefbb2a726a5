/*
 * Puts one OTP code, fixed at construction, on the system clipboard, using the activity only to
 * reach the clipboard service.
 */
package raltatix.ru.monica.autofill_ng

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Copies the OTP code to the system clipboard.
 */
internal class CopyOtpCodeLambda(
    private val activity: AutofillPickerActivityV2,
    private val code: String
) {
    suspend fun invoke() {
        // The cast throws if the service comes back null or of another type.
        val clipManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("OTP Code", code)
        clipManager.setPrimaryClip(clip)
    }
}
