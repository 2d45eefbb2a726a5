package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import i0.g_2

internal object PageAdjustmentIconSlot25 {

    @Composable
    fun content() {
        // The icon is decorative with a null contentDescription, so accessibility services skip
        // it.
        Icon(imageVector = g_2.a(Icons.AutoMirrored.Filled), contentDescription = null)
    }
}
