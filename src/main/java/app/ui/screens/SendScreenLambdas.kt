package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Launch
import androidx.compose.material.icons.filled.CheckCircleOutline
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.material.icons.filled.Label

/**
 * Lambdas live in an object so each is allocated once, and callers pass the same instance on every
 * recomposition, letting Compose treat the slot argument as unchanged.
 */
object SendScreenLambdas {
    val labelTextContent: @Composable () -> Unit = { Text(stringResource(ResourceIds.labelText)) }
    /**
     * The RowScope receiver matches button content slots, so these lambdas fit only where a
     * RowScope lambda is expected.
     */
    val buttonTextContent: @Composable RowScope.() -> Unit = { Text(stringResource(ResourceIds.buttonText)) }
    val textButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(ResourceIds.textButtonText)) }
    /**
     * The icon has a null description because the label beside it already names the action. The
     * label is capped at one line and ellipsized so a long translation cannot make the button
     * taller.
     */
    val buttonWithIconContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.ContentCopy,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        Spacer(Modifier.width(8.dp))
        Text(stringResource(ResourceIds.buttonWithIconText), overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
    val outlinedButtonWithIconContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.Launch,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        Spacer(Modifier.width(8.dp))
        Text(stringResource(ResourceIds.outlinedButtonWithIconText), overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
    val outlinedButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        Spacer(Modifier.width(8.dp))
        Text(stringResource(ResourceIds.buttonText))
    }
    /**
     * Icon-only slots carry a content description because nothing else gives screen readers a
     * label.
     */
    val iconOnlyContent: @Composable () -> Unit = { Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(ResourceIds.iconOnlyDescription)) }
    val iconSlotContent: @Composable () -> Unit = { Icon(imageVector = Icons.Default.Search, contentDescription = stringResource(ResourceIds.iconSlotDescription)) }
    val trailingIconContent: @Composable () -> Unit = { Icon(imageVector = Icons.Default.Label, contentDescription = stringResource(ResourceIds.trailingIconDescription)) }
    /**
     * The null description and 18.dp size keep this icon decorative and the same size as the
     * button icons above.
     */
    val iconSpacerAContent: @Composable () -> Unit = { Icon(imageVector = Icons.Default.CheckCircleOutline, contentDescription = null, modifier = Modifier.size(18.dp)) }
    val iconSpacerBContent: @Composable () -> Unit = { Icon(imageVector = Icons.Default.CheckCircleOutline, contentDescription = null, modifier = Modifier.size(18.dp)) }
    val summaryTextContent: @Composable () -> Unit = { Text(stringResource(ResourceIds.summaryText)) }
    val footerTextContent: @Composable () -> Unit = { Text(stringResource(ResourceIds.footerText)) }
    val warningTextContent: @Composable () -> Unit = { Text(stringResource(ResourceIds.warningText)) }
    val bodyTextContent: @Composable () -> Unit = { Text(stringResource(ResourceIds.bodyText)) }
    val hintTextContent: @Composable () -> Unit = { Text(stringResource(ResourceIds.hintText)) }
    val helperTextContent: @Composable () -> Unit = { Text(stringResource(ResourceIds.helperText)) }
    val noticeTextContent: @Composable () -> Unit = { Text(stringResource(ResourceIds.noticeText)) }
    val detailTextContent: @Composable () -> Unit = { Text(stringResource(ResourceIds.detailText)) }
    val dangerTextContent: @Composable () -> Unit = { Text(stringResource(ResourceIds.dangerText)) }
    /**
     * No description is given, so screen readers skip this icon.
     */
    val emptyIconContent: @Composable () -> Unit = { Icon(imageVector = Icons.Default.SelectAll, contentDescription = null) }
}
