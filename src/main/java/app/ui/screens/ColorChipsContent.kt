/*
 * Shows a seed palette preset as a small card: its name in the theme's labelMedium style and
 * onSurface color, then a row of five circles. The circles are filled with the preset's primary,
 * secondary, tertiary, neutral and neutralVariant colors. invoke simply forwards to render, so
 * both must run from a composable context.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

// Preview of a seed palette preset: its name above a row of five color dots.
internal class ColorChipsContent(private val preset: SeedPalettePreset) {
    @Composable
    operator fun invoke() {
        render()
    }

    @Composable
    fun render() {
        // The 12 in f sets both the outer padding and each dot's size, so changing it resizes the
        // dots as well.
        val f = 12f
        val modifier = Modifier.padding(f.dp)
        val arrangementDefaults = Arrangement
        val arrangement = arrangementDefaults.spacedBy(8.dp)
        val alignment = Alignment
        // Column layout node
        Column(modifier, arrangement, alignment.Start) {
            val name = preset.name
            val theme = MaterialTheme
            val style = theme.typography.labelMedium
            Text(name, color = theme.colorScheme.onSurface, style = style)
            // Row layout node
            Row(Modifier, arrangementDefaults.spacedBy(6.dp), alignment.CenterVertically) {
                // The list order is the left-to-right order of the dots. Adding an entry adds one
                // more dot with no other change.
                val colors = listOf(preset.primary, preset.secondary, preset.tertiary, preset.neutral, preset.neutralVariant)
                for (color in colors) {
                    Box(Modifier.size(f.dp).clip(CircleShape).background(color))
                }
            }
        }
    }
}
