package app.mivera.settings

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class MiveraLoginIconContent(
    private val onBack: () -> Unit,
) {
    @Composable
    fun invoke() {
        // Tapping only calls onBack. The icon comes from MiveraLoginLambdas.instance.
        IconButton(
            onClick = onBack,
            content = MiveraLoginLambdas.instance.backButtonIcon,
        )
    }
}
