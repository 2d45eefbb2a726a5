package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import app.monica.content.ResourceIds
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable

object BillingAddressIconLambda {
    @Composable
    fun Content() {
        // Carries a localized content description, so accessibility services announce this icon.
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = stringResource(ResourceIds.billing_address_icon_description)
        )
    }
}
