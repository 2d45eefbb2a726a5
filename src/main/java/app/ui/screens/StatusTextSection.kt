/*
 * Draws a status row: a lock icon, a medium-weight status label, and a trailing check or close
 * icon chosen by the showEncryption flag.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Lock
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

// ---- Status text ----
@Composable
fun StatusTextSection(showEncryption: MutableState<Boolean>) {
    // Status text
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 12.dp,
                vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Icons in this row pass a null contentDescription, so accessibility services treat them
        // as decorative.
        Icon(imageVector = Icons.Filled.Lock,
            contentDescription = null)
        // Fixed 12 dp gap between the lock and the label.
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) lets the label fill the width left over, pushing the state icon to the row's
        // end.
        Text(
            text = stringResource(ResourceIds.statusLabel),
            modifier = Modifier.weight(1f),
            fontWeight = FontWeight.Medium
        )
        // True shows Check and false shows Close; reading value here makes the row recompose when
        // the flag changes.
        Icon(
            imageVector = if (showEncryption.value) Icons.Filled.Check else Icons.Filled.Close,
            contentDescription = null
        )
    }
}
