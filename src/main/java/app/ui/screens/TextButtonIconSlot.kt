package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

internal object TextButtonIconSlot {
    @Composable
    fun RowScope.renderContent() {
        val icon: ImageVector = Icons.Default.Add
        // One base modifier, Modifier, feeds both the 18-unit icon and the 4-unit spacer; each
        // call builds its own chain from it.
        val modifier: Modifier = Modifier
        // The order is icon, 4-unit gap, label; moving a call moves that piece within the row.
        Icon(icon, null, modifier.size(18.dp))
        Spacer(modifier.width(4.dp))
        Text(stringResource(ResourceIds.iconTextButtonLabel))
    }
}
