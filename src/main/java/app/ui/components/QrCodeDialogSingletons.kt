/*
 * Holds four composable lambdas, each drawing, in order within a button's row, an icon, a 4 dp gap
 * and a label read from a string resource. The "first" and "second" pairs draw the same content,
 * and as vals of an object, every caller reuses the same lambda instances.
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
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Save

// Icon-and-label contents of the text buttons and filled buttons in the QR code dialogs.
internal object QrCodeDialogSingletons {

    /**
     * Close icon with the text-button label; the null content description leaves the label text as
     * the only accessible description.
     */
    val firstTextButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            Icons.Default.Close,
            contentDescription = null
        )
        Spacer(
            Modifier.width(4.dp)
        )
        Text(
            stringResource(ResourceIds.textButtonLabel)
        )
    }

    /**
     * Save icon with the button label, drawn the same way.
     */
    val firstButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            Icons.Default.Save,
            contentDescription = null
        )
        Spacer(
            Modifier.width(4.dp)
        )
        Text(
            stringResource(ResourceIds.buttonLabel)
        )
    }

    /**
     * Matches firstTextButtonContent, so a change to one must be repeated here.
     */
    val secondTextButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            Icons.Default.Close,
            contentDescription = null
        )
        Spacer(
            Modifier.width(4.dp)
        )
        Text(
            stringResource(ResourceIds.textButtonLabel)
        )
    }

    /**
     * Matches firstButtonContent, so a change to one must be repeated here.
     */
    val secondButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            Icons.Default.Save,
            contentDescription = null
        )
        Spacer(
            Modifier.width(4.dp)
        )
        Text(
            stringResource(ResourceIds.buttonLabel)
        )
    }
}
