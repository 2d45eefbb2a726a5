/*
 * Holds stateless composable lambdas that a verification dialog can pass as slot content. Being
 * object properties, each is created once and reused on every recomposition. Each renders string
 * resources, so its text follows the current locale.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import item.GoogleDriveIcon

internal object M3IdentityVerifyDialogComposables {
    /**
     * The RowScope receiver limits this lambda to row-based content slots, such as a button's
     * content.
     */
    val textButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.cancel))
    }

    val iconLambda: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.master_password))
    }

    val labelLambda: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.verify_identity_hint))
    }

    /**
     * The icon, an 8.dp gap and the label sit side by side in the button's row. A null content
     * description marks the icon as decorative, so accessibility services read only the label.
     */
    val outlinedButtonLambda: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.GoogleDriveIcon, contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        Text(stringResource(ResourceIds.identity_verify_alternative))
    }
}
