/*
 * Holds ready-made composable content lambdas for a TOTP code card: a dropdown arrow icon, five
 * menu item labels with matching leading icons, a delete icon, a copy icon and a refresh button
 * body. Each is a val on a Kotlin object, so every lambda is built once when the object
 * initializes and can be passed to composables repeatedly without creating a new lambda each time.
 * The texts and descriptions come from stringResource, so these lambdas only work when invoked
 * inside composition.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.InsertPhoto
import androidx.compose.material.icons.filled.InstallMobile
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

// Shared composable lambdas used by the TOTP code card.
object TotpCodeCardSingletons {
    /**
     * Unlike the menu icons below, this icon has a content description, so accessibility services
     * announce it.
     */
    val lambda1: @Composable () -> Unit = { Icon(imageVector = Icons.Default.KeyboardArrowDown, contentDescription = stringResource(ResourceIds.totpCardIconDescription)) }
    val lambda2: @Composable () -> Unit = { Text(text = stringResource(ResourceIds.totpMenuFirstItemLabel)) }
    /**
     * A null contentDescription marks the icon as decorative, because the item's text already
     * gives its meaning.
     */
    val lambda3: @Composable () -> Unit = { Icon(imageVector = Icons.Default.InstallMobile, contentDescription = null) }
    val lambda4: @Composable () -> Unit = { Text(text = stringResource(ResourceIds.totpMenuSecondItemLabel)) }
    val lambda5: @Composable () -> Unit = { Icon(imageVector = Icons.Default.InsertPhoto, contentDescription = null) }
    val lambda6: @Composable () -> Unit = { Text(text = stringResource(ResourceIds.totpMenuThirdItemLabel)) }
    val lambda7: @Composable () -> Unit = { Icon(imageVector = Icons.Default.Edit, contentDescription = null) }
    val lambda8: @Composable () -> Unit = { Text(text = stringResource(ResourceIds.totpMenuFourthItemLabel)) }
    val lambda9: @Composable () -> Unit = { Icon(imageVector = Icons.Default.QrCode, contentDescription = null) }
    val lambda10: @Composable () -> Unit = { Text(text = stringResource(ResourceIds.totpMenuFifthItemLabel)) }
    /**
     * The tint is read from MaterialTheme during composition, so the delete icon follows the
     * current theme's error color.
     */
    val lambda11: @Composable () -> Unit = { Icon(imageVector = Icons.Default.Delete, contentDescription = null, tint = MaterialTheme.colorScheme.error) }
    /**
     * The copy icon has a resolved description, so screen readers can announce it.
     */
    val lambda12: @Composable () -> Unit = { Icon(imageVector = Icons.Default.ContentCopy, contentDescription = stringResource(ResourceIds.totpCardSecondaryIconDescription)) }
    /**
     * The RowScope receiver lets this lambda fill a Row-based slot such as a button's content; it
     * lays out an 18dp refresh icon, a 4dp gap, then the label.
     */
    val lambda13: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.Refresh, null, modifier = Modifier.size(18.dp))
        Spacer(modifier = Modifier.width(4.dp))
        Text(stringResource(ResourceIds.totpOutlinedButtonLabel))
    }
}
