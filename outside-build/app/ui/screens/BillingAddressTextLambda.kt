package app.ui.screens

import M9.ResourceIds
import n0.Text
import r1.stringResource
import s0.Composable

object BillingAddressTextLambda {
    @Composable
    fun Content() {
        // This is the dialog body text, loaded from a localized string resource.
        Text(
            text = stringResource(ResourceIds.billing_address_dialog_text)
        )
    }
}
