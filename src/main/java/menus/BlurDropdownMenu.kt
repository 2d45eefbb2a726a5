/*
 * Wraps a Material DropdownMenu, passing all of its arguments through and adding only a haze blur
 * modifier.
 */
package menus

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.hazeEffect
import raltatix.ru.monica.data.AppSettings

/** A dropdown menu that, given a haze state, draws the blurred screen behind its items. */
@Composable
fun BlurDropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    appSettings: AppSettings?,
    hazeState: HazeState?,
    hazeStyle: HazeStyle,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The blur applies only when both appSettings and hazeState are non-null. appSettings is only
    // checked here and never read, and hazeStyle is used only in that case.
    val modifier = if (appSettings != null && hazeState != null) Modifier.hazeEffect(hazeState, hazeStyle) else Modifier
    DropdownMenu(expanded = expanded, onDismissRequest = onDismissRequest, modifier = modifier, content = content)
}
