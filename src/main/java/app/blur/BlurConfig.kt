/*
 * Maps each blur intensity level to a radius in dp and reports whether the device runs API 32 or
 * newer.
 */
package app.blur

import android.os.Build
import androidx.compose.ui.unit.dp
import raltatix.ru.monica.data.PasswordStrengthLevel

object BlurConfig {
    /**
     * Gives 6, 12 or 18 as a plain float, which callers turn back into dp.
     */
    fun blurRadius(intensity: PasswordStrengthLevel): Float =
        when (intensity) {
            PasswordStrengthLevel.LIGHT -> 6.dp.value
            PasswordStrengthLevel.STANDARD -> 12.dp.value
            PasswordStrengthLevel.STRONG -> 18.dp.value
        }

    fun isApi32OrAbove(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2
}
