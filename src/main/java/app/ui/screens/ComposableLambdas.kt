/*
 * Stores Compose slot content as lambdas held in properties of one singleton object, so each
 * lambda is built once when the object is first used and the same instance is reused afterwards.
 * Properties typed with a RowScope receiver can only run inside a Row-scoped slot, such as a
 * button's content lambda, while the plain ones fit any composable slot. Every label is read
 * through stringResource, so text resolves against the current locale and configuration at each
 * composition rather than being fixed when the lambda is created.
 */
package app.ui.screens

import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Create
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Key
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Sync
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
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

/**
 * Composable lambdas used by the OneDrive backup screen.
 */
object ComposableLambdas {

    /**
     * The content description comes from the retry label resource, so accessibility services
     * announce that text for this icon.
     */
    val loadingIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Sync,
            contentDescription = stringResource(ResourceIds.retryLabel)
        )
    }
    val progressText: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.bodyMessage))
    }
    val errorText: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.errorMessage))
    }
    /**
     * The RowScope receiver restricts this lambda to Row-scoped slots; the same applies to every
     * other RowScope property here.
     */
    val retryButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.retryLabel))
    }
    /**
     * A null content description marks the icon as decorative, so accessibility services skip it.
     */
    val emptyIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.KeyboardArrowDown,
            contentDescription = null
        )
    }
    val statusText: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.statusMessage))
    }
    val detailText: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.detailMessage))
    }
    /**
     * Lays out an icon, a 6 dp gap and a label in the caller's row; maxLines = 1 with ellipsis
     * cuts a long label short instead of wrapping it onto a second line.
     */
    val cancelButton: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(6.dp))
        Text(stringResource(ResourceIds.navigationLabel), overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
    val placeholderIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = null
        )
    }
    val closeButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.dismissLabel))
    }

    /**
     * Shows the screen title resource as a single Text.
     */
    val textLabel: @Composable () -> Unit = { Text(stringResource(ResourceIds.screenTitle)) }
    val navigationIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(ResourceIds.navigationLabel)
        )
    }
    val hintText: @Composable () -> Unit = { Text(stringResource(ResourceIds.hintMessage)) }
    val cancelText: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.dismissLabel))
    }

    /**
     * Uses an 8 dp gap between icon and label, wider than the 6 dp used by cancelButton and
     * secondaryButton.
     */
    val resetText: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Done,
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(stringResource(ResourceIds.resetLabel))
    }

    val leadingIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = stringResource(ResourceIds.leadingIconDescription)
        )
    }
    /**
     * Shows the same bodyMessage resource as progressText, so editing that string changes both.
     */
    val bodyText: @Composable () -> Unit = { Text(stringResource(ResourceIds.bodyMessage)) }
    val helperText: @Composable () -> Unit = { Text(stringResource(ResourceIds.helperMessage)) }
    val iconWithText: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Refresh,
            contentDescription = stringResource(ResourceIds.iconDescription)
        )
    }
    /**
     * skipButton, closeButton, cancelText and dialogDismissButton all show dismissLabel, so one
     * resource edit changes all four.
     */
    val skipButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.dismissLabel))
    }
    val backupButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.backupLabel))
    }
    /**
     * Shows summaryLabel, the same resource that summaryText displays.
     */
    val dialogConfirmButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.summaryLabel))
    }
    val dialogDismissButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.dismissLabel))
    }

    val summaryText: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.summaryLabel))
    }
    /**
     * The key icon has no content description, so it is treated as decorative.
     */
    val trailingIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Key,
            contentDescription = null
        )
    }

    /**
     * Follows the cancelButton layout of icon, 6 dp gap and single-line ellipsized label, with the
     * create icon and secondary label.
     */
    val secondaryButton: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.Default.Create, contentDescription = null)
        Spacer(modifier = Modifier.width(6.dp))
        Text(stringResource(ResourceIds.secondaryLabel), overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
    /**
     * Shows the confirm label as plain text in the caller's row.
     */
    val textButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.confirmLabel))
    }
}
