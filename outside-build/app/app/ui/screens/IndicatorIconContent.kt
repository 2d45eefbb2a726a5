package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import k0.Q2_2
import k0.o2_2
import s0.F2_2
import raltatix.ru.monica.data.ProgressStyle

internal class IndicatorIconContent(private val cardSettings: F2_2) {
    @Composable
    fun drawContent() {
        val settings = getAddButtonSettings(cardSettings)
        val style = settings.validatorProgressBarStyle
        // WAVE gets the first icon. Every other progress style falls back to the second, including
        // styles added later.
        val icon = if (style == ProgressStyle.WAVE) Q2_2.a(Icons.Default) else o2_2.a(Icons.Default)
        Icon(imageVector = icon, contentDescription = null)
    }
}
