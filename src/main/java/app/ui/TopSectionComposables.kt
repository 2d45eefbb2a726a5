package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Label
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

object TopSectionComposables {
    /**
     * Each icon pairs an entry picked from Icons.Default with its own description
     * string. Changing one without the other mislabels the icon for screen readers.
     */
    val lambda1: @Composable () -> Unit = {
        Icon(
            Icons.Default.KeyboardArrowRight,
            contentDescription = stringResource(ResourceIds.topSectionFirstIconDescription),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    val lambda2: @Composable () -> Unit = {
        Icon(
            Icons.Default.Folder,
            contentDescription = stringResource(ResourceIds.topSectionSecondIconDescription),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    val lambda3: @Composable () -> Unit = {
        Icon(
            Icons.Default.Search,
            contentDescription = stringResource(ResourceIds.topSectionThirdIconDescription),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    val lambda4: @Composable () -> Unit = {
        Icon(
            Icons.Default.Label,
            contentDescription = stringResource(ResourceIds.topSectionFourthIconDescription),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    /**
     * The button labels take a RowScope receiver to fit a button's content slot. lambda7 has no
     * receiver and fits a plain slot.
     */
    val lambda5: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.topSectionFirstButtonLabel))
    }

    val lambda6: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.topSectionSecondButtonLabel))
    }

    val lambda7: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.topSectionLabel))
    }
}
