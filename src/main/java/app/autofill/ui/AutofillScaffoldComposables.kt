/*
 * Holds two row-content lambdas for autofill scaffolds. Each draws a chevron icon, a 4dp gap and
 * the autofill action label, with both the icon and the text tinted onSurfaceVariant. The two
 * lambdas are identical, so changing one leaves the other as it was.
 */
package app.autofill.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

internal object AutofillScaffoldComposables {
    /**
     * Needs a RowScope receiver, so it only fits content slots that run inside a Row.
     */
    val autofillLambda1: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Outlined.ChevronRight,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = stringResource(ResourceIds.autofillActionLabel),
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
    /**
     * Same content as autofillLambda1, kept as a separate value.
     */
    val autofillLambda2: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Outlined.ChevronRight,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = stringResource(ResourceIds.autofillActionLabel),
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
