package app.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock

object LabeledIcon {
    /**
     * Screen readers announce this icon with a localized description. It is drawn at 20 dp instead
     * of Icon's default 24 dp.
     */
    val render: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Lock,
            contentDescription = stringResource(ResourceIds.labeledIconDescription),
            modifier = Modifier.size(20.dp),
            // tinted with a color taken from the theme's color scheme
            tint = MaterialTheme.colorScheme.primary
        )
    }
}
