/*
 * Renders the main card section: a heading, the grouped card number, expiry and CVV side by side,
 * the cardholder, and the bank name when it is present. The CVV row shares the same
 * MutableState<Boolean> visibility flag as the other sections. isSheetVisible reads that flag and
 * toggleSecretVisibility flips it. setSheetVisible is internal, so other files in the module can
 * also set the flag directly.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import app.ui.components.infoFieldWithCopy
import app.ui.components.passwordField
import raltatix.ru.monica.data.model.BankCardData

internal class CardDetailsContent(
    private val data: BankCardData,
    private val context: Context,
    private val sheetVisible: MutableState<Boolean>
) {
    @Composable
    fun renderCardBody(scope: ColumnScope) {
        val cardTitle = stringResource(ResourceIds.cardInformation)
        val cardNumberLabel = stringResource(ResourceIds.cardNumber)
        val expiryLabel = stringResource(ResourceIds.expiryDate)
        val cvvLabel = stringResource(ResourceIds.cvv)
        val cardholderLabel = stringResource(ResourceIds.cardholderName)
        val bankNameLabel = stringResource(ResourceIds.bankName)

        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                cardTitle,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold
            )
            // The shown value splits the digits into groups of four, so "4111111111111111" becomes
            // "4111 1111 1111 1111", and the ungrouped number is passed separately as the third
            // argument.
            infoFieldWithCopy(
                cardNumberLabel,
                data.cardNumber.chunked(4).joinToString(" "),
                data.cardNumber,
                context
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both Boxes use weight 1f, so the row's width is split evenly between expiry and
                // CVV.
                Box(modifier = Modifier.weight(1f)) {
                    infoFieldWithCopy(
                        expiryLabel,
                        "${data.expiryMonth}/${data.expiryYear}",
                        context = context
                    )
                }
                Box(modifier = Modifier.weight(1f)) {
                    passwordField(
                        cvvLabel,
                        data.cvv,
                        isSheetVisible(sheetVisible),
                        { toggleSecretVisibility(sheetVisible) },
                        context
                    )
                }
            }
            infoFieldWithCopy(cardholderLabel, data.cardholderName, context = context)
            // This uses isNotEmpty, so a whitespace-only bank name still gets a row.
            if (data.bankName.isNotEmpty()) {
                infoFieldWithCopy(bankNameLabel, data.bankName, context = context)
            }
        }
    }
}

private fun toggleSecretVisibility(sheetVisible: MutableState<Boolean>) {
    setSheetVisible(sheetVisible, !isSheetVisible(sheetVisible))
}

/**
 * Reading state.value inside a composable subscribes that composable to the flag, so it recomposes
 * when the flag changes.
 */
private fun isSheetVisible(state: MutableState<Boolean>): Boolean = state.value

/**
 * Assigning value notifies every composable that read this state, which is how one toggle updates
 * every masked field at once.
 */
internal fun setSheetVisible(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
