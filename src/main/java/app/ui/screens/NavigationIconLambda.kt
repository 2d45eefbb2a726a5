/*
 * Wraps the AddEditWifiSingletons.lambda1 content in an IconButton that runs the supplied onClick.
 */
package app.ui.screens

import androidx.compose.runtime.Composable

private class NavigationIconLambda(
    private val onClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        androidx.compose.material3.IconButton(
            onClick = onClick,
            content = AddEditWifiSingletons.lambda1
        )
    }
}
