/*
 * Builds a card-type picker from two pieces of state owned by the caller: cardType holds the
 * current choice and expanded says whether the menu is open. The dropdown runs inside an
 * ExposedDropdownMenuBox scope, shows the current type as read-only text, and puts CardTypeButtons
 * in the menu. Choosing an entry writes the new type and closes the menu, while dismissing only
 * closes it. Nothing here sets expanded to true, so opening the menu is left to the enclosing
 * box's expand handling.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CreditCard
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import raltatix.ru.monica.data.model.CardType

// Read-only field showing the selected card type, with a menu to pick another one
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ExposedDropdownMenuBoxScope.CardTypeDropdown(
    cardType: MutableState<CardType>,
    expanded: MutableState<Boolean>
) {
    // As an expression with no else branch, this when must cover every CardType value, so a new
    // value will not compile until it gets a label here.
    val typeText = when (cardType.value) {
        CardType.CREDIT -> stringResource(ResourceIds.credit_card)
        CardType.DEBIT -> stringResource(ResourceIds.debit_card)
        CardType.PREPAID -> stringResource(ResourceIds.prepaid_card)
    }
    OutlinedTextField(
        value = typeText,
        onValueChange = {},
        modifier = Modifier.menuAnchor().fillMaxWidth(),
        readOnly = true,
        label = { Text(stringResource(ResourceIds.card_type)) },
        leadingIcon = { Icon(Icons.Default.CreditCard, contentDescription = null) },
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
        shape = RoundedCornerShape(12.dp),
        colors = OutlinedTextFieldDefaults.colors()
    )
    ExposedDropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false }
    ) {
        CardTypeButtons(cardType, expanded)
    }
}

// One menu entry per card type; choosing one selects it and closes the menu
@Composable
internal fun ColumnScope.CardTypeButtons(
    cardType: MutableState<CardType>,
    expanded: MutableState<Boolean>
) {
    // Entries are listed as debit, credit, prepaid, which differs from the order in the label
    // mapping above; each one both sets the type and closes the menu.
    DropdownMenuItem(
        text = { Text(stringResource(ResourceIds.debit_card)) },
        onClick = {
            cardType.value = CardType.DEBIT
            expanded.value = false
        }
    )
    DropdownMenuItem(
        text = { Text(stringResource(ResourceIds.credit_card)) },
        onClick = {
            cardType.value = CardType.CREDIT
            expanded.value = false
        }
    )
    DropdownMenuItem(
        text = { Text(stringResource(ResourceIds.prepaid_card)) },
        onClick = {
            cardType.value = CardType.PREPAID
            expanded.value = false
        }
    )
}
