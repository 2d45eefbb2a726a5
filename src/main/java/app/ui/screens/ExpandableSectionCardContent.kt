package app.ui.screens

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable

private class ExpandableSectionCardContent(
    private val icon: ImageVector
) {
    @Composable
    fun Content() {
        // Wraps the 40 dp icon box in a surface with 14 dp rounded corners.
        Surface(
            shape = RoundedCornerShape(14.dp),
            color = MaterialTheme.colorScheme.secondaryContainer
        ) {
            ExpandableSectionBoxContent(icon).Content()
        }
    }
}
