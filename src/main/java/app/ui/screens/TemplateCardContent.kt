/*
 * Draws the body of a card as a nested Column with three lines of text: a fixed heading, the
 * current title and the subtitle. The title and subtitle are read from two MutableStates during
 * composition. Because of that, writing to either state recomposes the card with the new text.
 */
package app.ui.screens

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.monica.content.ResourceIds
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun ColumnScope.TemplateCardContent(titleState: MutableState<String>, subtitleState: MutableState<String>) {
    // The card has 14dp of inner padding and a 6dp gap between the three texts, which are aligned
    // to the start.
    Column(modifier = Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(6.dp), horizontalAlignment = Alignment.Start) {
        // The heading comes from a string resource, so it does not depend on either state.
        Text(stringResource(ResourceIds.card_heading), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelLarge)
        // The title uses the primary colour, while the heading above uses onSurfaceVariant; both
        // use the labelLarge style.
        Text(titleState.value, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelLarge)
        // isBlank also counts whitespace-only text, such as "  ", as blank.
        val subtitle = subtitleState.value
        // A blank subtitle is shown as a placeholder text
        Text(if (subtitle.isBlank()) stringResource(ResourceIds.empty_subtitle) else subtitle, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.titleMedium)
    }
}
