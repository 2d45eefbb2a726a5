/*
 * Holds composable lambdas for a trash settings sheet: a title text, a description text, an 18dp
 * check icon and two row-scoped button labels. Each lambda is created once on the object and
 * resolves its string through stringResource during composition.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircleOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

// Shared composable lambdas used by the trash settings sheet.
object TrashSettingsSingletons {
    val lambda1: @Composable () -> Unit = { Text(stringResource(ResourceIds.trashSettingsTitle)) }
    val lambda2: @Composable () -> Unit = { Text(stringResource(ResourceIds.trashSettingsDescription)) }
    val lambda3: @Composable () -> Unit = { Icon(Icons.Default.CheckCircleOutline, null, modifier = Modifier.size(18.dp)) }
    /**
     * The RowScope receiver matches button content slots. This lambda and the next differ only in
     * which string resource they show.
     */
    val lambda4: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.trashSettingsTextButtonLabel))
    }
    val lambda5: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.trashSettingsButtonLabel))
    }
}
