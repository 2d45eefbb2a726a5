package app.ui.screens

import Z0.ImageVector
import I1.dp
import n0.MaterialTheme
import n0.Surface
import S.RoundedCornerShape
import s0.Composable

private class ExpandableSectionCardContent(
    private val icon: ImageVector
) {
    @Composable
    fun Content() {
        // Wraps the 40 dp icon box in a surface with 14 dp rounded corners.
        Surface(
            shape = RoundedCornerShape(14.dp),
            color = MaterialTheme.colorScheme.i0()
        ) {
            ExpandableSectionBoxContent(icon).Content()
        }
    }
}
