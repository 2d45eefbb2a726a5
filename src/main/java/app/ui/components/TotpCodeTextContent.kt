/*
 * Draws the one-time code in bold monospace at the caller's alpha and font size, with a colour
 * chosen by OTP type and period. Like TotpCodeSubtitle, it formats through the same two helpers,
 * and its invoke forwards to content.
 */
package app.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import raltatix.ru.monica.data.model.OtpType
import raltatix.ru.monica.data.model.TotpData

internal class TotpCodeTextContent(
    private val showCode: Boolean,
    private val code: String,
    private val data: TotpData,
    private val period: Int,
    private val alpha: Float,
    private val fontSize: TextUnit
) : @Composable () -> Unit {

    @Composable
    fun content() {
        val totpCardTotpInfo = if (showCode) totpCardTotpInfo(code, data.otpType) else totpCardTotpCode(code, data)
        val fontFamily = FontFamily.Monospace
        val fontWeight = FontWeight.Bold
        // STEAM codes always use tertiary. Otherwise a period of 5 or less uses error and anything
        // higher uses primary, so period 3 shows error and period 30 shows primary.
        val color = if (data.otpType == OtpType.STEAM) {
            val steamColor = MaterialTheme.colorScheme.tertiary
            steamColor
        } else {
            if (period <= 5) {
                val warningColor = MaterialTheme.colorScheme.error
                warningColor
            } else {
                val normalColor = MaterialTheme.colorScheme.primary
                normalColor
            }
        }

        // copy keeps the chosen hue and replaces only its alpha.
        Text(totpCardTotpInfo, color = color.copy(alpha = alpha), fontSize = fontSize,
            fontWeight = fontWeight, fontFamily = fontFamily)
    }

    @Composable
    override fun invoke() {
        content()
    }
}
