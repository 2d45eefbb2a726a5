package app.ui.screens

import app.monica.content.ResourceIds
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable

object BillingAddressTextLambda {
    @Composable
    fun Content() {
        // This is the dialog body text, loaded from a localized string resource.
        Text(
            text = stringResource(ResourceIds.billing_address_dialog_text)
        )
    }
}
