package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

// Shared composable lambdas used by the TOTP code card.
object TotpCodeCardSingletons {
    /**
     * Each lambda is built once with the object, so callers pass the same instance on every
     * recomposition. This icon has a description, so screen readers announce it.
     */
    val lambda1: @Composable () -> Unit = { Icon(imageVector = k0.t1_2.a(h0.a_2.a.a()), contentDescription = stringResource(ResourceIds.totpCardIconDescription)) }
    val lambda2: @Composable () -> Unit = { Text(text = stringResource(ResourceIds.totpMenuFirstItemLabel)) }
    /**
     * A null description makes screen readers skip this icon, as with the other null-described
     * icons here.
     */
    val lambda3: @Composable () -> Unit = { Icon(imageVector = k0.d1_2.a(h0.a_2.a.a()), contentDescription = null) }
    val lambda4: @Composable () -> Unit = { Text(text = stringResource(ResourceIds.totpMenuSecondItemLabel)) }
    val lambda5: @Composable () -> Unit = { Icon(imageVector = k0.b1_2.a(h0.a_2.a.a()), contentDescription = null) }
    val lambda6: @Composable () -> Unit = { Text(text = stringResource(ResourceIds.totpMenuThirdItemLabel)) }
    val lambda7: @Composable () -> Unit = { Icon(imageVector = k0.o0_2.a(h0.a_2.a.a()), contentDescription = null) }
    val lambda8: @Composable () -> Unit = { Text(text = stringResource(ResourceIds.totpMenuFourthItemLabel)) }
    val lambda9: @Composable () -> Unit = { Icon(imageVector = k0.P1_2.a(h0.a_2.a.a()), contentDescription = null) }
    val lambda10: @Composable () -> Unit = { Text(text = stringResource(ResourceIds.totpMenuFifthItemLabel)) }
    /**
     * An explicit tint overrides the colour this icon would otherwise inherit from its
     * surroundings.
     */
    val lambda11: @Composable () -> Unit = { Icon(imageVector = k0.d0_2.a(h0.a_2.a.a()), contentDescription = null, tint = MaterialTheme.colorScheme.E()) }
    val lambda12: @Composable () -> Unit = { Icon(imageVector = k0.W_2.a(h0.a_2.a.a()), contentDescription = stringResource(ResourceIds.totpCardSecondaryIconDescription)) }
    /**
     * The RowScope receiver limits this to row slots such as button content. The icon is fixed at
     * 18 dp, and the Spacer keeps it apart from the label.
     */
    val lambda13: @Composable RowScope.() -> Unit = {
        Icon(k0.S1_2.a(h0.a_2.a.a()), null, modifier = Modifier.size(18.dp))
        Spacer(modifier = L.u1_2.v(Modifier, 4.dp))
        Text(stringResource(ResourceIds.totpOutlinedButtonLabel))
    }
}
