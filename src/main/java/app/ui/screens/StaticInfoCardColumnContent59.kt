/*
 * Fills a card column with three centred lines of localized text, stacked with 8 dp gaps. The
 * inner column spans the full width, so horizontal centring is measured against the card's width
 * rather than the widest line. Each line uses body-medium type and the on-surface colour.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

internal val StaticInfoCardColumnContent59: @Composable ColumnScope.() -> Unit = {
    Column(
        Modifier.fillMaxWidth()
            .padding(vertical = 4.dp, horizontal = 16.dp),
        Arrangement.spacedBy(8.dp),
        Alignment.CenterHorizontally
    ) {
        Text(
            stringResource(ResourceIds.infoCardFirstLine),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium
        )
        Text(
            stringResource(ResourceIds.infoCardSecondLine),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium
        )
        Text(
            stringResource(ResourceIds.infoCardThirdLine),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
