package blur

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.blur.BlurConfig
import app.blur.BlurModeResolver
import dev.chrisbanes.haze.HazeDefaults
import dev.chrisbanes.haze.HazeStyle
import raltatix.ru.monica.data.AppSettings
import raltatix.ru.monica.data.PasswordStrengthLevel

/** The frosted style of menus over a blurred screen: the surface colour at the intensity's blur radius. */
@Composable
fun rememberHazeStyle(intensity: PasswordStrengthLevel): HazeStyle =
    HazeDefaults.style(backgroundColor = MaterialTheme.colorScheme.surface, blurRadius = BlurConfig.blurRadius(intensity).dp)

/** Blur is used where the screen asks for it and the settings and the device allow it. */
fun shouldUseBlur(settings: AppSettings, wanted: Boolean): Boolean =
    wanted && BlurModeResolver.canUseBlur(settings.blurEnabled, settings.blurSupported, false, false, false)
