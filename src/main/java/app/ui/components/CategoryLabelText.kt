/*
 * Shows the string resource named by resId as plain text, resolved during composition.
 */
package app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal class CategoryLabelText(
    private val resId: Int
) {
    @Composable
    fun renderText() {
        Text(text = stringResource(resId))
    }
}
