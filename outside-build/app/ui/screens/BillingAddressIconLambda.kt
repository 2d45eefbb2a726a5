package app.ui.screens

import h0.Icons
import k0.l_2
import n0.Icon
import M9.ResourceIds
import r1.stringResource
import s0.Composable

object BillingAddressIconLambda {
    @Composable
    fun Content() {
        // Carries a localized content description, so accessibility services announce this icon.
        Icon(
            imageVector = l_2.a(Icons.a.a()),
            contentDescription = stringResource(ResourceIds.billing_address_icon_description)
        )
    }
}
