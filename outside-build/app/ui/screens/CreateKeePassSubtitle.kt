package app.ui.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import h0.a_2
import k0.E0_2
import k0.o0_2

/**
 * Reads pickedFile only to pick the text. The selected value itself is never displayed.
 */
class CreateKeePassSubtitle(private val pickedFile: MutableState<String?>) {
    @Composable
    fun drawSubtitle() {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both icons are decorative (no contentDescription), so the text carries the meaning.
            Icon(
                imageVector = E0_2.a(a_2.a),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.R()
            )
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = if (pickedFile.value != null) stringResource(ResourceIds.fileSelectedText) else stringResource(ResourceIds.selectFileText),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.R(),
                style = MaterialTheme.typography.c()
            )
            Icon(
                imageVector = o0_2.a(a_2.a),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.R()
            )
        }
    }
}
