package app.ui.screens

import app.monica.content.ResourceIds
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable

object BillingAddressPrimaryButtonLabel {
    @Composable
    fun Content() {
        // Only the primary label sets an explicit color. The secondary label keeps the inherited
        // one.
        Text(
            text = stringResource(ResourceIds.billing_address_primary_action),
            color = MaterialTheme.colorScheme.error
        )
    }
}
