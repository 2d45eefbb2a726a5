/*
 * Draws a full-width clickable card that shows whether the user has Plus, with a
 * primary-to-tertiary gradient behind an icon badge, a title with a status line, and a trailing
 * chevron. The isPlus flag is the only state: it picks the badge icon and which description string
 * is shown. Taps go straight to the caller's onClick. The caller's modifier is applied first,
 * before the card's own width and spacing modifiers.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Star

/**
 * Monica Plus Card - 使用 MaterialYou 风格 Card
 */
@Composable
fun MonicaPlusCard(
    isPlus: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The 16dp horizontal and 8dp vertical padding sit on the Card's own modifier, so they act as
    // outer margin around the card surface rather than inner spacing. The whole card, including
    // that margin chain, takes the caller's modifier first.
    Card(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        shape = MaterialTheme.shapes.large,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        )
    ) {
        // 渐变背景
        val gradient = Brush.horizontalGradient(
            listOf(
                MaterialTheme.colorScheme.primary,
                MaterialTheme.colorScheme.tertiary
            )
        )
        
        // Background is applied before padding so the gradient fills the entire card area and only
        // the content is inset by 20dp. Reversing the two would leave a 20dp border of plain
        // surface colour around the gradient.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(gradient)
                .padding(20.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            // The Row fills the width and the text column below takes weight 1f, so the column
            // absorbs all spare space and pushes the chevron to the right edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Icon
                Surface(
                    shape = MaterialTheme.shapes.medium,
                    color = MaterialTheme.colorScheme.surface.copy(
                        alpha = 0.2f
                    )
                ) {
                    // isPlus true shows CheckCircle and false shows Star. The 12dp padding wraps
                    // the 32dp icon, giving a 56dp badge. The null contentDescription means screen
                    // readers skip the icon, leaving the text to carry the meaning.
                    Icon(
                        imageVector = if (isPlus) Icons.Default.CheckCircle else Icons.Default.Star,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onPrimary,
                        modifier = Modifier.padding(12.dp).size(32.dp)
                    )
                }
                
                // Fixed 16dp gap between the badge and the text column.
                Spacer(modifier = Modifier.width(16.dp))
                
                // Text Info
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The title is the same in both states. It uses onPrimary because it sits on
                    // the primary-based gradient, not on the card's surface colour.
                    Text(
                        text = stringResource(ResourceIds.monica_plus_title),
                        style = MaterialTheme.typography.headlineSmall,
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontWeight = FontWeight.Bold
                    )
                    // 4dp vertical gap between the title and the status line.
                    Spacer(modifier = Modifier.height(4.dp))
                    // Shows the active or inactive description according to isPlus. Alpha 0.9
                    // makes it slightly lighter than the title.
                    Text(
                        text = stringResource(
                            if (isPlus) ResourceIds.monica_plus_active_desc
                            else ResourceIds.monica_plus_inactive_desc
                        ),
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onPrimary.copy(
                            alpha = 0.9f
                        )
                    )
                }
                
                // Arrow
                Icon(
                    imageVector = Icons.Default.ChevronRight,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onPrimary,
                    modifier = Modifier.size(24.dp)
                )
            }
        }
    }
}
