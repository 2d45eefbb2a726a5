/*
 * Draws an icon button that calls onBack when tapped. Its icon content comes from
 * MdbxOneDriveComposables and is cast to a composable lambda.
 */
package app.ui.screens

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class OneDriveCreateContent(
    private val onBack: () -> Unit
) : @Composable () -> Unit {
    @Composable
    fun render() {
        IconButton({ onBack() }) {
            (MdbxOneDriveComposables.INSTANCE.getLambdaBackLabel() as @Composable () -> Unit)()
        }
    }

    @Composable
    override fun invoke() {
        render()
    }
}
