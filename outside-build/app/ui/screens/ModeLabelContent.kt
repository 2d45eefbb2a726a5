/*
 * Draws a labelled row for a mode option whose trailing icon shows whether the option is selected.
 * The row only displays the passed state and sets no click handler, so whatever changes that
 * MutableState must live in the caller.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

@Composable
private fun ModeLabelContent(selected: MutableState<Boolean>) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(imageVector = modeIcon(), contentDescription = null)
        Spacer(Modifier.width(12.dp))
        Text(
            text = stringResource(ResourceIds.modeLabel),
            modifier = Modifier.weight(1f),
            fontWeight = FontWeight.Medium
        )
        // Picks selectedModeIcon when isSelectedState reports true for the passed state, otherwise
        // unselectedModeIcon; the label's weight 1f pushes this icon to the end edge.
        Icon(
            imageVector = if (isSelectedState(selected)) selectedModeIcon() else unselectedModeIcon(),
            contentDescription = null
        )
    }
}
