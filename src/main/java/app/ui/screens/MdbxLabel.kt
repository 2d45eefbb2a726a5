/*
 * Shows the fixed text "MDBX" as a literal, not a localized resource.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object MdbxLabel {
    val render: @Composable () -> Unit = {
        Text("MDBX")
    }
}
