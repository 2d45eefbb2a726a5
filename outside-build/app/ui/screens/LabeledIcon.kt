package app.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import h0.a_2
import k0.E1_2

object LabeledIcon {
    /**
     * Screen readers announce this icon with a localized description. It is drawn at 20 dp instead
     * of Icon's default 24 dp.
     */
    val render: @Composable () -> Unit = {
        Icon(
            imageVector = E1_2.a(a_2.a.a()),
            contentDescription = stringResource(ResourceIds.labeledIconDescription),
            modifier = Modifier.size(20.dp),
            // tinted with a color taken from the theme's color scheme
            tint = MaterialTheme.colorScheme.c0()
        )
    }
}
