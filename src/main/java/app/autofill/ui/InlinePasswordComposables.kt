/*
 * Groups four composable lambdas for inline password UI. Two are standalone icons that carry
 * accessibility descriptions. The other two are row contents that place an undescribed icon 8dp
 * before a text label. All labels and descriptions come from string resources through ResourceIds.
 */
package app.autofill.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AccountCircle
import androidx.compose.material.icons.outlined.AutoFixHigh
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material.icons.outlined.OpenInNew
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

internal object InlinePasswordComposables {
    /**
     * Takes no receiver, so it fits plain icon slots rather than row content.
     */
    val inlineLambda1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.AccountCircle,
            contentDescription = stringResource(ResourceIds.detailIconDescription)
        )
    }
    /**
     * The icon's description is null because the text next to it already names the action for
     * screen readers.
     */
    val inlineLambda2: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.Outlined.AutoFixHigh, contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = stringResource(ResourceIds.detailButtonLabel))
    }
    /**
     * Same layout as inlineLambda2, with an open-in-new icon and the outlined button label.
     */
    val inlineLambda3: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.Outlined.OpenInNew, contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = stringResource(ResourceIds.detailOutlinedButtonLabel))
    }
    /**
     * The icon stands alone, so its content description is the only text a screen reader announces
     * for it.
     */
    val inlineLambda4: @Composable () -> Unit = {
        Icon(imageVector = Icons.Outlined.ContentCopy, contentDescription = stringResource(ResourceIds.detailActionIconDescription))
    }
}
