/*
 * Draws a decorative icon: the folder image when useFolderIcon is true, otherwise the KeePass
 * image.
 */
package app.ui.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
fun KeePassIconContent(
    useFolderIcon: Boolean
) {
    Icon(
        imageVector = if (useFolderIcon) getFolderIcon() else getKeePassIcon(),
        contentDescription = null
    )
}
