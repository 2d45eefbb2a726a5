/*
 * Holds prebuilt composable lambdas for icons and button bodies. Each is created once when the
 * object initializes, so every caller gets the same instance. The RowScope lambdas lay out either
 * an 18dp icon, a 4dp gap and a label, or just a label. The plain lambdas each draw one icon with
 * a localized description and a theme tint. Strings are looked up through ResourceIds each time a
 * lambda composes, so they follow the current locale.
 */
package app.ui.components

import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

internal object DualPhotoPickerLambdas {
    /**
     * Drawn at 20dp and tinted onErrorContainer, the theme color for content placed on an error
     * container.
     */
    internal val pickerIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = stringResource(ResourceIds.pickerIconDescription),
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.onErrorContainer,
        )
    }
    /**
     * The icon has no description because the Text label beside it already names the button for
     * accessibility.
     */
    internal val firstPickerButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.PhotoLibrary,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
        )
        Spacer(Modifier.width(4.dp))
        Text(
            text = stringResource(id = ResourceIds.firstPickerButtonLabel),
        )
    }
    internal val secondPickerButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.CameraAlt,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
        )
        Spacer(Modifier.width(4.dp))
        Text(
            text = stringResource(id = ResourceIds.secondPickerButtonLabel),
        )
    }
    /**
     * Uses the same Close icon as pickerIcon, but at the default icon size and tinted onSurface.
     */
    internal val firstPhotoIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = stringResource(ResourceIds.firstPhotoIconDescription),
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }
    internal val secondPhotoIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Download,
            contentDescription = stringResource(ResourceIds.secondPhotoIconDescription),
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }
    /**
     * Text only, with no icon or spacer, unlike the two picker button bodies.
     */
    internal val tonalButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = ResourceIds.tonalButtonLabel),
        )
    }

}
