/*
 * Renders a bank account's details as a padded column: a bold heading, then one copyable row for
 * each non-blank field, and the PIN as a masked row at the end. All labels come from string
 * resources, except IBAN and SWIFT / BIC, which use fixed text. The PIN row reads its shown/hidden
 * flag from the MutableState<Boolean> passed in and flips it through toggleSecretVisibility. Any
 * other composable that holds the same state object therefore shows the same visibility.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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

/**
 * Holds the card data, the Context handed to each field and the shared visibility state; it keeps
 * no state of its own.
 */
private class BankAccountContent(
    private val data: BankCardData,
    private val context: Context,
    private val sheetVisible: MutableState<Boolean>
) {
    @Composable
    fun renderAccountBody(scope: ColumnScope) {
        // stringResource is composable, so every label is looked up here during composition,
        // before the Column, and each row just receives a String.
        val accountTitle = stringResource(ResourceIds.accountDetails)
        val accountNicknameLabel = stringResource(ResourceIds.cardNickname)
        val accountBrandLabel = stringResource(ResourceIds.cardBrand)
        val accountValidFromLabel = stringResource(ResourceIds.validFrom)
        val accountNumberLabel = stringResource(ResourceIds.accountNumber)
        val accountRoutingLabel = stringResource(ResourceIds.routingNumber)
        val accountBranchLabel = stringResource(ResourceIds.branchCode)
        val accountCurrencyLabel = stringResource(ResourceIds.currency)
        val accountCustomerServiceLabel = stringResource(ResourceIds.customerServicePhone)
        val accountPinLabel = stringResource(ResourceIds.cardPin)

        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                accountTitle,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold
            )
            // Each optional row appears only when its value is not blank, so both empty and
            // whitespace-only values are hidden.
            if (data.nickname.isNotBlank()) {
                infoFieldWithCopy(accountNicknameLabel, data.nickname, context = context)
            }
            if (data.brand.isNotBlank()) {
                infoFieldWithCopy(accountBrandLabel, data.brand, context = context)
            }
            if (data.validFromMonth.isNotBlank() || data.validFromYear.isNotBlank()) {
                // Only the non-blank parts are joined, so no stray slash appears: month "03" with
                // year "2021" gives "03/2021", and month "03" with a blank year gives "03".
                val validFrom = listOf(data.validFromMonth, data.validFromYear)
                    .filter { it.isNotBlank() }
                    .joinToString("/")
                infoFieldWithCopy(accountValidFromLabel, validFrom, context = context)
            }
            if (data.iban.isNotBlank()) {
                infoFieldWithCopy("IBAN", data.iban, context = context)
            }
            if (data.swiftBic.isNotBlank()) {
                infoFieldWithCopy("SWIFT / BIC", data.swiftBic, context = context)
            }
            if (data.accountNumber.isNotBlank()) {
                infoFieldWithCopy(accountNumberLabel, data.accountNumber, context = context)
            }
            if (data.routingNumber.isNotBlank()) {
                infoFieldWithCopy(accountRoutingLabel, data.routingNumber, context = context)
            }
            if (data.branchCode.isNotBlank()) {
                infoFieldWithCopy(accountBranchLabel, data.branchCode, context = context)
            }
            if (data.currency.isNotBlank()) {
                infoFieldWithCopy(accountCurrencyLabel, data.currency, context = context)
            }
            if (data.customerServicePhone.isNotBlank()) {
                infoFieldWithCopy(accountCustomerServiceLabel, data.customerServicePhone, context = context)
            }
            // The PIN goes through passwordField instead of infoFieldWithCopy; the current flag is
            // passed as its third argument and the lambda flips it, which recomposes every reader
            // of that state.
            if (data.pin.isNotBlank()) {
                passwordField(
                    accountPinLabel,
                    data.pin,
                    isSheetVisible(sheetVisible),
                    { toggleSecretVisibility(sheetVisible) },
                    context
                )
            }
        }
    }
}

/**
 * Writes the negation of the current flag, so false becomes true and true becomes false; both the
 * read and the write go through the helper pair.
 */
private fun toggleSecretVisibility(sheetVisible: MutableState<Boolean>) {
    setSheetVisible(sheetVisible, !isSheetVisible(sheetVisible))
}
