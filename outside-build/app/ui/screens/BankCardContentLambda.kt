/*
 * Renders the billing address part of a bank card form from three shared MutableState holders:
 * billingFlag and billingAddress decide which branch is shown, and infoFlag is only ever set to
 * true here. The button callbacks call the top-level helpers below, which write those same states.
 * Each click therefore triggers a recomposition that can switch between the address branch and the
 * hint branch. Clearing resets the address and lowers the flag, while saving and applying both
 * copy the current cardSettings value in and raise the flag, and each of these actions ends with a
 * short Toast.
 */
package app.ui.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import raltatix.ru.monica.data.model.BillingAddress
import raltatix.ru.monica.data.model.formatForDisplay
import raltatix.ru.monica.data.model.isEmpty

/**
 * Billing address section of the bank card editor: shows the stored address or a hint,
 * with actions to edit, clear or fill it from [cardSettings].
 */
private class BankCardContentLambda(
    private val showBillingButtons: Boolean,
    private val cardSettings: State<BillingAddress>,
    private val context: Context,
    private val billingFlag: MutableState<Boolean>,
    private val billingAddress: MutableState<BillingAddress>,
    private val infoFlag: MutableState<Boolean>
) {
    /**
     * The invoke operator lets an instance be called like a composable function, and it only
     * delegates to Content.
     */
    @Composable
    operator fun invoke() {
        Content()
    }

    @Composable
    fun Content() {
        val bankCardPadding = Arrangement.spacedBy(12.dp)
        Column(
            verticalArrangement = bankCardPadding,
            horizontalAlignment = Alignment.Start
        ) {
            // Both conditions are needed. For example, billingFlag set to true with an address
            // whose isEmpty() returns true still falls to the hint branch, and a filled address is
            // hidden while billingFlag is false.
            if (billingFlag.value && !billingAddress.value.isEmpty()) {
                // The output of formatForDisplay is shown as-is in a single Text.
                val s = billingAddress.value.formatForDisplay()
                val textStyle = MaterialTheme.typography.bodyMedium
                val textColor = MaterialTheme.colorScheme.onSurface
                Text(
                    text = s,
                    color = textColor,
                    style = textStyle
                )
                val rowModifier = Modifier.fillMaxWidth()
                Row(
                    modifier = rowModifier,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // A weight of 1 lets the edit button take all the row width left over after
                    // the TextButton is measured.
                    val arrangement = Modifier.weight(1.0f)
                    // Because of remember, this lambda instance is kept across recompositions and
                    // keeps the infoFlag captured at first composition, while the clear, save and
                    // apply callbacks are rebuilt on every recomposition.
                    val onEdit = remember { { showInfoDialog(infoFlag) } }
                    OutlinedButton(
                        onClick = onEdit,
                        modifier = arrangement,
                        shape = RoundedCornerShape(12.dp),
                        content = ComposableSingletons2.Instance.getWrappedLambda24()
                    )
                    val onClear = { clearBillingAddress(context, billingAddress, billingFlag) }
                    TextButton(
                        onClick = onClear,
                        content = ComposableSingletons2.Instance.getWrappedLambda25()
                    )
                }
                // The save button appears only when showBillingButtons is true, and it overwrites
                // the shown address with whatever cardSettings holds at click time.
                if (showBillingButtons) {
                    val onSave = { saveBillingAddress(context, cardSettings, billingAddress, billingFlag) }
                    OutlinedButton(
                        onClick = onSave,
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(12.dp),
                        content = ComposableSingletons2.Instance.getWrappedLambda26()
                    )
                }
            } else {
                val s = stringResource(ResourceIds.billingAddressEmpty)
                val textStyle = MaterialTheme.typography.bodyMedium
                // The onSurfaceVariant color sets the hint apart from a real address, which is
                // drawn with onSurface.
                val textColor = MaterialTheme.colorScheme.onSurfaceVariant
                Text(
                    text = s,
                    color = textColor,
                    style = textStyle
                )
                val onShow = { showInfoDialog(infoFlag) }
                val modifier = Modifier.fillMaxWidth()
                OutlinedButton(
                    onClick = onShow,
                    modifier = modifier,
                    shape = RoundedCornerShape(12.dp),
                    content = ComposableSingletons2.Instance.getWrappedLambda27()
                )
                // The apply button also needs showBillingButtons. After it runs, the condition at
                // the top of Content shows the address only if the copied value is not empty.
                if (showBillingButtons) {
                    val onApply = { applyBillingAddress(context, cardSettings, billingAddress, billingFlag) }
                    OutlinedButton(
                        onClick = onApply,
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(12.dp),
                        content = ComposableSingletons2.Instance.getWrappedLambda28()
                    )
                }
            }
        }
    }
}

/**
 * This only raises the flag, and nothing in this code sets it back to false.
 */
private fun showInfoDialog(infoFlag: MutableState<Boolean>) {
    infoFlag.value = true
}

private fun clearBillingAddress(
    context: Context,
    billingAddress: MutableState<BillingAddress>,
    billingFlag: MutableState<Boolean>
) {
    // Setting billingFlag to false is enough by itself to switch Content to the hint branch on the
    // next recomposition, whatever BillingAddress() holds.
    billingAddress.value = BillingAddress()
    billingFlag.value = false
    // The message text is looked up through the passed Context from a resource id and shown for
    // the short duration.
    Toast.makeText(context, context.getString(ResourceIds.billingAddressCleared), Toast.LENGTH_SHORT).show()
}

private fun saveBillingAddress(
    context: Context,
    cardSettings: State<BillingAddress>,
    billingAddress: MutableState<BillingAddress>,
    billingFlag: MutableState<Boolean>
) {
    // cardSettings is read once, at click time, and the address state keeps that value until
    // another action writes it.
    billingAddress.value = cardSettings.value
    billingFlag.value = true
    Toast.makeText(context, context.getString(ResourceIds.billingAddressApplied), Toast.LENGTH_SHORT).show()
}

/**
 * This runs the same three steps with the same message as saveBillingAddress. It differs only in
 * being called from the hint branch rather than the address branch.
 */
private fun applyBillingAddress(
    context: Context,
    cardSettings: State<BillingAddress>,
    billingAddress: MutableState<BillingAddress>,
    billingFlag: MutableState<Boolean>
) {
    billingAddress.value = cardSettings.value
    billingFlag.value = true
    Toast.makeText(context, context.getString(ResourceIds.billingAddressApplied), Toast.LENGTH_SHORT).show()
}
