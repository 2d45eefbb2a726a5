/*
 * Draws one changed field of a diff as a row: the field name sits above its values, and sensitive
 * fields get an eye toggle at the end. The caller owns the expanded state, and both the masked
 * text and the toggle use it, so flipping it in the button recomposes the text. Plain values show
 * old → new when an old value exists, and only the new value otherwise.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import raltatix.ru.monica.data.model.DiffChange

/**
 * expanded is read only when isSensitive is true, so for plain fields its value has no effect.
 */
class DiffChangeContent(private val isSensitive: Boolean, private val change: DiffChange, private val colors: ColorScheme, private val expanded: MutableState<Boolean>) {
  @Composable
  operator fun invoke() {
    Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
      Column(modifier = Modifier.weight(1.0F)) {
        Text(text = change.fieldName, color = colors.onSurfaceVariant, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.labelMedium)
        Spacer(modifier = Modifier.height(4.dp))
        if (isSensitive) {
          // Sensitive values stay masked until the user reveals them
          Text(text = if (expanded.value) {
            // A blank old value (empty or whitespace only) counts as a newly set field. For
            // example, old "" with new "abc" shows just abc, while old "x" with new "abc" shows x
            // → abc.
            if (!change.oldValue.isBlank()) change.oldValue + " → " + change.newValue else change.newValue
          } else {
            // The mask is a fixed string whatever the real values are, so the hidden text does not
            // reveal their length either.
            if (!change.oldValue.isBlank()) "●●●●●● → ●●●●●●" else "●●●●●●"
          }, style = MaterialTheme.typography.bodyMedium, color = colors.onSurface)
        }
        else {
          if (!change.oldValue.isBlank()) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
              // A weight with fill false lets each value shrink and ellipsize on one line without
              // stretching, so short values stay next to the arrow and long ones share the width.
              Text(text = change.oldValue, style = MaterialTheme.typography.bodyMedium, color = colors.onSurfaceVariant, modifier =
                      Modifier.weight(1.0F, false), maxLines = 1, overflow = TextOverflow.Ellipsis)
              Text(text = "→", style = MaterialTheme.typography.bodyMedium, color = colors.onSurfaceVariant)
              Text(text = change.newValue, style = MaterialTheme.typography.bodyMedium, color = colors.onSurface, modifier =
                      Modifier.weight(1.0F, false), maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
          }
          else {
            Text(text = change.newValue, style = MaterialTheme.typography.bodyMedium, color = colors.onSurface)
          }
        }
      }
      // Only sensitive rows get the toggle. The icon shows VisibilityOff while the values are
      // revealed and Visibility while they are masked.
      if (isSensitive) {
        IconButton(onClick = {
          expanded.value = !expanded.value
        }, modifier = Modifier.size(36.dp)) {
          Icon(imageVector = if (expanded.value) Icons.Default.VisibilityOff else Icons.Default.Visibility, contentDescription = null, tint = colors.onSurfaceVariant)
        }
      }
    }
  }
}
