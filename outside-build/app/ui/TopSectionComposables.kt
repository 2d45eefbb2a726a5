package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

object TopSectionComposables {
    /**
     * Each icon pairs an entry picked from Icons.Default through k0 with its own description
     * string. Changing one without the other mislabels the icon for screen readers.
     */
    val lambda1: @Composable () -> Unit = {
        Icon(
            k0.n1_2.a(Icons.Default),
            contentDescription = stringResource(ResourceIds.topSectionFirstIconDescription),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    val lambda2: @Composable () -> Unit = {
        Icon(
            k0.E0_2.a(Icons.Default),
            contentDescription = stringResource(ResourceIds.topSectionSecondIconDescription),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    val lambda3: @Composable () -> Unit = {
        Icon(
            k0.Z1_2.a(Icons.Default),
            contentDescription = stringResource(ResourceIds.topSectionThirdIconDescription),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    val lambda4: @Composable () -> Unit = {
        Icon(
            k0.t1_2.a(Icons.Default),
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
