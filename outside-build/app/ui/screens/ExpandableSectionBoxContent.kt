package app.ui.screens

import I1.dp
import L.Box
import L.size
import L0.Alignment
import L0.Modifier
import Z0.ImageVector
import n0.Icon
import n0.MaterialTheme
import s0.Composable

private class ExpandableSectionBoxContent(
    private val icon: ImageVector
) {
    @Composable
    fun Content() {
        // The box has a fixed 40 dp size and centres the icon. With a null content description,
        // the icon is decorative and skipped by accessibility services.
        Box(
            modifier = Modifier.size(40.dp),
            contentAlignment = Alignment.e()
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.R()
            )
        }
    }
}
