package app.autofill.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

internal object InlinePasswordComposables {
    /**
     * The icon is shown alone, so it needs its own content description for screen readers.
     */
    val inlineLambda1: @Composable () -> Unit = {
        Icon(
            imageVector = l0.e_2.a(h0.a_2.c_2.a),
            contentDescription = stringResource(ResourceIds.detailIconDescription)
        )
    }
    /**
     * The icon has a null description because the label after the 8.dp gap names the action.
     */
    val inlineLambda2: @Composable RowScope.() -> Unit = {
        Icon(imageVector = l0.f_2.a(h0.a_2.c_2.a), contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = stringResource(ResourceIds.detailButtonLabel))
    }
    /**
     * Same layout as inlineLambda2, with a different icon and label.
     */
    val inlineLambda3: @Composable RowScope.() -> Unit = {
        Icon(imageVector = l0.M_2.a(h0.a_2.c_2.a), contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = stringResource(ResourceIds.detailOutlinedButtonLabel))
    }
    /**
     * Like inlineLambda1, the icon is shown alone, so it carries a description.
     */
    val inlineLambda4: @Composable () -> Unit = {
        Icon(imageVector = l0.p_2.a(h0.a_2.c_2.a), contentDescription = stringResource(ResourceIds.detailActionIconDescription))
    }
}
