/*
 * Draws a small monospace subtitle for a one-time-password entry in the muted onSurfaceVariant
 * colour. Because it implements the composable function type, an instance can be passed as a
 * content lambda.
 */
package app.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import raltatix.ru.monica.data.model.TotpData

internal class TotpCodeSubtitle(
    private val showCode: Boolean,
    private val code: String,
    private val data: TotpData
) : @Composable () -> Unit {

    @Composable
    fun content() {
        // showCode chooses the formatting helper: one receives only the code and OTP type, the
        // other the whole data.
        val totpCardTotpInfo = if (showCode) totpCardTotpInfo(code, data.otpType) else totpCardTotpCode(code, data)
        val theme = MaterialTheme
        val textStyle = theme.typography.labelSmall
        val fontFamily = FontFamily.Monospace
        Text(totpCardTotpInfo, color = theme.colorScheme.onSurfaceVariant, fontFamily = fontFamily, style = textStyle)
    }

    @Composable
    override fun invoke() {
        content()
    }
}
