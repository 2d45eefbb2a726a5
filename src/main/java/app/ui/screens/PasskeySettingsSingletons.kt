/*
 * Holds fixed composable lambdas for the passkey settings screen: the top bar title, the back
 * icon, three button labels and three card bodies. Because each lambda is a property of an object,
 * every caller gets the same instance. The lambdas capture no screen state and read everything
 * from string resources and the current MaterialTheme when they compose. The RowScope lambdas fit
 * button content slots and the ColumnScope ones fit card content slots. The cards share one
 * layout: 20 dp padding, a bold titleMedium heading, then supporting rows or text in
 * onSurfaceVariant or error colour.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CloudSync
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material.icons.filled.Key
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Security
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import androidx.compose.ui.res.stringResource

/**
 * Members are vals rather than functions, so callers pass these lambdas straight into slot
 * parameters without wrapping them in new lambdas.
 */
internal object PasskeySettingsSingletons {
    val topBarTitle: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.passkeySettingsTitle))
    }

    val backNavigationIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(ResourceIds.navigateBack))
    }

    val firstOutlinedButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.outlinedActionPrimary))
    }

    val secondOutlinedButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.outlinedActionSecondary))
    }

    /**
     * The error colour sets this label apart, while the two outlined labels keep the content
     * colour their button provides.
     */
    val textButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(ResourceIds.textAction), color = MaterialTheme.colorScheme.error)
    }

    /**
     * Header card row: a 48 dp badge, a 16 dp gap, a text column taking the remaining width, and a
     * trailing info icon.
     */
    val passkeyCardContent: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth().padding(20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Icon inside a tinted circular badge
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.1f)),
                contentAlignment = Alignment.Center,
            ) {
                // The icon is decorative (null description) because the title beside it carries
                // the meaning. Its primary tint matches the badge background, which is primary at
                // 10% alpha.
                Icon(Icons.Default.Key, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
            }
            Spacer(modifier = Modifier.width(16.dp))
            // weight(1f) gives the text column only the leftover width, which is the row width
            // minus 40 dp of padding, the 48 dp badge, the 16 dp gap and the icon. Long titles
            // therefore wrap instead of pushing the info icon off the card.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(ResourceIds.passkeyCardTitle),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium,
                )
                Text(
                    text = stringResource(ResourceIds.passkeyCardDescription),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // This icon also has a null description, so screen readers announce only the two
            // texts.
            Icon(Icons.Outlined.Info, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }

    /**
     * Feature list card: a heading, a 16 dp gap, then four renderFeatureItem calls whose order
     * here is their order on screen.
     */
    val cardItemsLambda: @Composable ColumnScope.() -> Unit = {
        Column(modifier = Modifier.padding(20.dp)) {
            Text(
                text = stringResource(ResourceIds.featuresTitle),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Each call resolves its title and description from resources here, so
            // renderFeatureItem receives plain strings.
            renderFeatureItem(icon = Icons.Default.Fingerprint, title = stringResource(ResourceIds.featureOneTitle), description = stringResource(ResourceIds.featureOneDescription))
            renderFeatureItem(icon = Icons.Default.CloudSync, title = stringResource(ResourceIds.featureTwoTitle), description = stringResource(ResourceIds.featureTwoDescription))
            renderFeatureItem(icon = Icons.Default.Security, title = stringResource(ResourceIds.featureThreeTitle), description = stringResource(ResourceIds.featureThreeDescription))
            renderFeatureItem(icon = Icons.Default.Lock, title = stringResource(ResourceIds.featureFourTitle), description = stringResource(ResourceIds.featureFourDescription))
        }
    }

    /**
     * Despite its name, this lambda builds a whole notice card: a warning heading row, a 12 dp gap
     * and a description.
     */
    val cardTitleLambda: @Composable ColumnScope.() -> Unit = {
        Column(modifier = Modifier.padding(20.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The warning icon takes the error colour to flag the notice. A 12 dp gap
                // separates it from the heading, tighter than the 16 dp gap in the header card.
                Icon(Icons.Outlined.Warning, contentDescription = null, tint = MaterialTheme.colorScheme.error)
                Spacer(modifier = Modifier.width(12.dp))
                Text(
                    text = stringResource(ResourceIds.noticeTitle),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(ResourceIds.noticeDescription),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }

}
