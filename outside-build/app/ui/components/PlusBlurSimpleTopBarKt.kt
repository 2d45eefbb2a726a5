/*
 * Draws a floating top bar made of two blur islands, a circular back button and a one-line title,
 * placed in a row below the status bar. PlusBlurSimpleTopBar reads the status bar inset and sizes
 * an outer box to that inset plus a 52dp bar, then lays the islands inside it. Both islands get
 * the same settings, HazeState and HazeStyle, so they read from one shared haze state. The private
 * icon button fills the back island and passes taps to onNavigateBack while enabled is true.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.blur.MonicaPlusBlurIslandSurface
import app.icon.AppIcons
import app.monica.content.ResourceIds
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import raltatix.ru.monica.data.AppSettings

// ══════════════════════════════════════════════════════════════════════
// PlusBlurSimpleIconButton — icon button for Plus blur top bar
//
// Fills its island, clipped to a circle, with a 22dp icon in the center.
// ══════════════════════════════════════════════════════════════════════

@Composable
private fun PlusBlurSimpleIconButton(
    icon: ImageVector,
    contentDescription: String,
    onClick: () -> Unit,
    enabled: Boolean,
): Unit =
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(CircleShape)
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // The icon stays at 22dp whatever the island size, so the 40dp back island leaves a 9dp
        // clickable ring on each side.
        Icon(
            imageVector = icon,
            contentDescription = contentDescription,
            modifier = Modifier.size(22.dp),
        )
    }

// ══════════════════════════════════════════════════════════════════════
// PlusBlurSimpleTopBar — top bar for Plus blur
//
// Only back icon + title, each in its own blur island.
// Height: statusBar + 52dp bar.
// ══════════════════════════════════════════════════════════════════════

@Composable
fun PlusBlurSimpleTopBar(
    title: String,
    settings: AppSettings,
    hazeState: HazeState,
    hazeStyle: HazeStyle,
    onNavigateBack: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,

): Unit {
    // This is read from the insets on each composition, so the bar height follows the current
    // status bar inset.
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    val buttonSize = 40.dp
    val titleHeight = 52.dp
    // Example: a 24dp status bar gives a 76dp box, and the row uses only the last 52dp of it.
    val contentHeight = statusBarHeight + titleHeight
    // The gap is used twice: as vertical padding inside the 52dp bar, which leaves 40dp (exactly
    // buttonSize), and as horizontal spacing between the islands.
    val gap = 6.dp

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(contentHeight)
    ) {
        // The top padding is applied before height, so the 52dp bar starts at the inset edge. The
        // 16dp horizontal padding keeps both islands away from the screen edges.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = statusBarHeight)
                .height(titleHeight)
                .padding(horizontal = 16.dp, vertical = gap),
            horizontalArrangement = Arrangement.spacedBy(gap),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // ── Back button island ──
            MonicaPlusBlurIslandSurface(
                settings = settings,
                enabled = true,
                surfaceModifier = Modifier.size(buttonSize),
                shape = CircleShape,
                contentPadding = PaddingValues(0.dp),
                interactive = true,
                hazeState = hazeState,
                hazeStyle = hazeStyle,
            ) {
                // The island is always passed enabled = true, and only this button uses the
                // enabled parameter. A disabled bar still draws its blur but takes no clicks.
                PlusBlurSimpleIconButton(
                    icon = AppIcons.Back,
                    contentDescription = stringResource(ResourceIds.back),
                    onClick = onNavigateBack,
                    enabled = enabled,
                )
            }

            // ── Title island ─────
            MonicaPlusBlurIslandSurface(
                settings = settings,
                enabled = true,
                surfaceModifier = Modifier
                    .height(buttonSize)
                    .widthIn(max = 220.dp),
                shape = RoundedCornerShape(20.dp),
                contentPadding = PaddingValues(horizontal = 14.dp, vertical = 0.dp),
                contentAlignment = Alignment.CenterStart,
                interactive = false,
                hazeState = hazeState,
                hazeStyle = hazeStyle,
            ) {
                // The text width is capped at the island's 220dp maximum minus 28dp of horizontal
                // padding, which is 192dp. Long titles are cut with an ellipsis on one line
                // instead of wrapping.
                Text(
                    text = title,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleLarge,
                )
            }

            // The weighted spacer takes the width left after both fixed islands, so they stay
            // packed at the start of the row. spacedBy still adds one 6dp gap before the spacer.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}
