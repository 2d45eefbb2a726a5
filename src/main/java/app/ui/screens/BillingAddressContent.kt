/*
 * Shows a billing address as a padded column with a bold localized heading above it.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import raltatix.ru.monica.data.model.BillingAddress
import raltatix.ru.monica.data.model.formatForDisplay

/**
 * Keeps no state: its output depends only on the address given at construction, so showing a
 * different address needs a new instance.
 */
private class BillingAddressContent(private val address: BillingAddress) {
    @Composable
    fun renderAddress(scope: ColumnScope) {
        val addressTitle = stringResource(ResourceIds.billingAddress)
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                addressTitle,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold
            )
            // The whole address is one string from formatForDisplay in a single Text, so its line
            // breaks, field order and any empty parts come from that function, not from this
            // layout.
            Text(
                address.formatForDisplay(),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
