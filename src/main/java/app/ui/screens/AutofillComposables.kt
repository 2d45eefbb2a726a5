/*
 * Holds ready-made composable lambdas as fields of one object, so callers can pass them straight
 * into slot parameters. Because each lambda is a val of an object, its instance is created once
 * and reused rather than rebuilt at every call site. Text is read through stringResource inside
 * the lambda, so strings resolve at composition time against the current configuration. Receiver
 * types differ to match the slot each lambda fits: plain, RowScope or ColumnScope.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.AccountCircle
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

// Reusable composable slot contents for the autofill settings screen.
internal object AutofillComposables {
    val textLambda1: @Composable () -> Unit = {
        Text(
            text = stringResource(ResourceIds.screenTitle)
        )
    }

    /**
     * The content description comes from a resource, so screen readers announce this icon in the
     * current language.
     */
    val iconLambda2: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.AccountCircle,
            contentDescription = stringResource(ResourceIds.navigationIconDescription)
        )
    }

    val iconLambda3: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.MoreVert,
            contentDescription = stringResource(ResourceIds.actionIconDescription)
        )
    }

    /**
     * The RowScope receiver lets this fit row-scoped content slots; the body does not use the
     * receiver.
     */
    val textButtonLambda4: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(ResourceIds.dialogButtonLabel)
        )
    }

    val textLambda5: @Composable () -> Unit = {
        Text(
            text = stringResource(ResourceIds.sectionTitle)
        )
    }

    val textLambda6: @Composable () -> Unit = {
        Text(
            text = stringResource(ResourceIds.sectionSubtitle)
        )
    }

    /**
     * The ColumnScope receiver fits column-scoped content slots. The text is padded 16.dp on every
     * side and drawn in onSecondaryContainer with bodyMedium, so it reads on a secondary-container
     * surface.
     */
    val cardLambda7: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(ResourceIds.cardMessage),
            modifier = Modifier.padding(16.dp),
            color = MaterialTheme.colorScheme.onSecondaryContainer,
            style = MaterialTheme.typography.bodyMedium
        )
    }

    val textButtonLambda8: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(ResourceIds.dismissButtonLabel)
        )
    }

    val textLambda9: @Composable () -> Unit = {
        Text(
            text = stringResource(ResourceIds.dialogTitle)
        )
    }

    val textButtonLambda10: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(ResourceIds.confirmButtonLabel)
        )
    }

    val textLambda11: @Composable () -> Unit = {
        Text(
            text = stringResource(ResourceIds.fieldLabel)
        )
    }

    val textLambda12: @Composable () -> Unit = {
        Text(
            text = stringResource(ResourceIds.menuItemText)
        )
    }

    /**
     * A null contentDescription makes accessibility services treat the icon as decorative and skip
     * it.
     */
    val iconLambda13: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = null
        )
    }

    val iconLambda14: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Clear,
            contentDescription = null
        )
    }

    /**
     * This shows the same dismissButtonLabel text as textButtonLambda8, but it is a separate
     * lambda instance.
     */
    val textButtonLambda15: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(ResourceIds.dismissButtonLabel)
        )
    }

    val textLambda16: @Composable () -> Unit = {
        Text(
            text = stringResource(ResourceIds.secondDialogTitle)
        )
    }
}
