package app.ui.screens

import M9.ResourceIds
import n0.MaterialTheme
import n0.Text
import r1.stringResource
import s0.Composable

object BillingAddressPrimaryButtonLabel {
    @Composable
    fun Content() {
        // Only the primary label sets an explicit color. The secondary label keeps the inherited
        // one.
        Text(
            text = stringResource(ResourceIds.billing_address_primary_action),
            color = MaterialTheme.colorScheme.E()
        )
    }
}
