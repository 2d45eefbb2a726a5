/*
 * Draws the summary card's action buttons, and is meant to be called inside a FlowRow. Both flags
 * are fixed when the instance is built, so the labels, the enabled state and the third button only
 * change when a new instance is built. Going by the code, the Check button calls
 * launchAddressPicker. The outlined autofill button calls saveAddress.
 */
package app.ui.screens

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

/**
 * FlowRow content of BillingAddressSummaryCard.
 * Draws up to three buttons:
 * 1. Button whose label depends on whether an address is present
 * 2. OutlinedButton (autofill action, with optional loading indicator)
 * 3. TextButton, only shown when an address is present
 */
internal class SummaryCardFlowRowContent(
    private val launchAddressPicker: () -> Unit,
    private val saveAddress: () -> Unit,
    private val autoFilling: Boolean,
    private val addressAlreadyFilled: Boolean,
    private val onCopyBoth: () -> Unit
) {
    @Composable
    fun drawContent(flowRowScope: FlowRowScope) {
        // Button section
        Button(
            onClick = launchAddressPicker
        ) {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
                modifier = Modifier.size(18.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            // Worked case: addressAlreadyFilled = true shows editAddressLabel and false shows
            // addAddressLabel. The Check icon and the click action are the same either way.
            Text(
                text = stringResource(
                    if (addressAlreadyFilled) ResourceIds.editAddressLabel else ResourceIds.addAddressLabel
                )
            )
        }

        // OutlinedButton section (autofill action, disabled while autofilling)
        OutlinedButton(
            onClick = saveAddress,
            enabled = !autoFilling
        ) {
            // The button is disabled whenever autoFilling is true, so the spinner only ever shows
            // on a disabled button, and clicks are ignored while progress is shown.
            if (autoFilling) {
                CircularProgressIndicator(
                    modifier = Modifier.size(18.dp),
                    strokeWidth = 2.dp
                )
            } else {
                Icon(
                    imageVector = Icons.Default.AutoAwesome,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp)
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            Text(text = stringResource(ResourceIds.autofillLabel))
        }

        // TextButton section, only visible if addressAlreadyFilled
        if (addressAlreadyFilled) {
            // With addressAlreadyFilled false, only two buttons are drawn and no space is kept for
            // this one.
            TextButton(
                onClick = onCopyBoth,
                content = CommonAccountTemplatesComposables.textButtonEditLambda
            )
        }
    }
}
