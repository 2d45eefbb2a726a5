/*
 * Draws one settings row for turning key-file use on or off: a leading icon, a title with a
 * smaller description under it, and a switch at the end. The switch reads its position through
 * isKeyfileEnabled and writes each change through setKeyfileEnabled. Both are given the
 * MutableState the caller passes in, so the caller owns the value and sees every toggle.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import androidx.compose.ui.res.stringResource

@Composable
private fun DatabaseOptionsContent(keyFileEnabled: MutableState<Boolean>) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(imageVector = keyIcon(), contentDescription = null)
        Spacer(Modifier.width(12.dp))
        // Weight 1f gives the text column all the width the icon and switch leave, which keeps the
        // switch at the end edge however long the title and description are.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = stringResource(ResourceIds.keyFileOptionTitle))
            Text(
                text = stringResource(ResourceIds.keyFileOptionDescription),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        Switch(
            checked = isKeyfileEnabled(keyFileEnabled),
            onCheckedChange = { setKeyfileEnabled(keyFileEnabled, it) }
        )
    }
}
