/*
 * Emits one fixed Chinese text label, with no styling or layout.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object CommitCountLambda {
    @Composable
    operator fun invoke() {
        Text(text = "Commit 数量")
    }
}
