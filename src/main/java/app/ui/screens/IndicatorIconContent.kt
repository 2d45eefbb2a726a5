/*
 * Picks the leading icon of the progress style row from the settings read on each composition.
 * ProgressStyle.WAVE gets the Waves icon, and any other style, including an unexpected one, gets
 * the Straight icon. The icon is drawn with a null content description.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.filled.Straight
import androidx.compose.material.icons.filled.Waves
import androidx.compose.runtime.State
import raltatix.ru.monica.data.ProgressStyle

internal class IndicatorIconContent(private val cardSettings: State<*>) {
    @Composable
    fun drawContent() {
        val settings = getAdjustmentSettingsState(cardSettings)
        val style = settings.validatorProgressBarStyle
        val icon = if (style == ProgressStyle.WAVE) Icons.Default.Waves else Icons.Default.Straight
        Icon(imageVector = icon, contentDescription = null)
    }
}
