package app.ui.screens

import app.monica.content.ResourceIds
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable

object BillingAddressSecondaryButtonLabel {
    @Composable
    fun Content() {
        // With no color given, the text uses the surrounding content color.
        Text(
            text = stringResource(ResourceIds.billing_address_secondary_action)
        )
    }
}
