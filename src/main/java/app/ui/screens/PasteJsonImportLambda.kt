/*
 * Emits one fixed Chinese text label with default styling.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object PasteJsonImportLambda {
    @Composable
    operator fun invoke() {
        Text(text = "粘贴 bundle JSON 导入")
    }
}
