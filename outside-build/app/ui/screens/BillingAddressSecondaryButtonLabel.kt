package app.ui.screens

import M9.ResourceIds
import n0.Text
import r1.stringResource
import s0.Composable

object BillingAddressSecondaryButtonLabel {
    @Composable
    fun Content() {
        // With no color given, the text uses the surrounding content color.
        Text(
            text = stringResource(ResourceIds.billing_address_secondary_action)
        )
    }
}
