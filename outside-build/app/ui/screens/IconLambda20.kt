package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import filledicons.MoveDownIcon

@Composable
private fun IconLambda20() {
    // Decorative icon; accessibility services ignore it because its description is null.
    Icon(imageVector = Icons.Default.MoveDownIcon, contentDescription = null)
}
