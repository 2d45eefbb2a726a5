/*
 * Shows Lambda66Icon's imageVector property directly rather than through Icons, as a decorative,
 * undescribed icon.
 */
package app.ui.screens

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.icon.Lambda66Icon

@Composable
private fun IconLambda66() {
    Icon(imageVector = Lambda66Icon.imageVector, contentDescription = null)
}
