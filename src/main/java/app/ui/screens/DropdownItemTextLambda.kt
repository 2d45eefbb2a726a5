/*
 * Renders one dropdown entry as Text, getting its label by calling the composable itemText on the
 * stored item.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class DropdownItemTextLambda<T>(
    private val itemText: @Composable (T) -> String,
    private val item: T
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(itemText(item))
    }
}
