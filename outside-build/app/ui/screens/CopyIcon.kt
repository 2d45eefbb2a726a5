package app.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import h0.a_2
import k0.W_2

object CopyIcon {
    /**
     * Drawn at 20 dp instead of Icon's default 24 dp, the same size as LabeledIcon.
     */
    val render: @Composable () -> Unit = {
        Icon(
            imageVector = W_2.a(a_2.a.a()),
            contentDescription = "Copy",
            modifier = Modifier.size(20.dp)
        )
    }
}
