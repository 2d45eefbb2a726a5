/*
 * Fills a button row with an 18 dp icon, an 8 dp gap and a text label. Either isDone or the
 * revealed flag from HistoryEntryContent turns the icon into a check mark. For the text, isDone
 * wins: the done label when isDone, the saved message when only revealed, and the save label
 * otherwise.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Save
import app.monica.content.ResourceIds

@Composable
fun RowScope.SaveButtonContent(isDone: Boolean, state: MutableState<Boolean>): Unit {
    // The icon has no content description, because the text beside it already states the button's
    // meaning.
    Icon(
        imageVector = (if (isDone || HistoryEntryContent.isRevealed(state)) Icons.Default.Done else Icons.Default.Save),
        contentDescription = null,
        modifier = Modifier.size(18.dp),
    )
    Spacer(Modifier.width(8.dp))
    Text(
        text = (
            when {
                isDone -> stringResource(ResourceIds.doneLabel)
                HistoryEntryContent.isRevealed(state) -> stringResource(ResourceIds.savedMessage)
                else -> stringResource(ResourceIds.saveLabel)
            }
            ),
    )
}
