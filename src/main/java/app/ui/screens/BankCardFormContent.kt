/*
 * Renders a bank-card entry form in Compose as one column of text fields, a card-type dropdown and
 * an animated bank-name suggestion list. Every value shown is read from a MutableState passed in
 * by the caller, and every edit is written back through the small top-level handlers, so the
 * caller owns all form state and sees each change on the next recomposition. The numeric handlers
 * screen input before storing it, either rejecting the whole edit or stripping characters, and
 * never show an error. Whether suggestions appear comes from the plain showSuggestions flag, while
 * focus on the bank-name field only feeds bankNameFocused and expandedState back to the caller.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material.icons.filled.CreditCard
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import suggestions.SuggestionSource
import raltatix.ru.monica.R
import raltatix.ru.monica.data.model.CardBrand
import raltatix.ru.monica.data.model.CardType

/**
 * Stores the card name exactly as typed, with no trimming, filtering or length limit.
 */
private fun onNameChanged(nameState: MutableState<String>, it: String) {
    nameState.value = it
}

/**
 * Copies the bank-name field's focus into focusedState on every focus event, and sets
 * expandedState to true only when focus is gained. Losing focus clears focusedState but leaves
 * expandedState untouched, so only other writers of that state can set it back to false.
 */
private fun onFocusChanged(
    focusedState: MutableState<Boolean>,
    expandedState: MutableState<Boolean>,
    focusState: FocusState,
) {
    focusedState.value = focusState.isFocused
    if (focusState.isFocused) {
        expandedState.value = true
    }
}

/**
 * Runs on the keyboard's Done action for the bank-name field and only clears focusedState, the
 * same flag onFocusChanged sets.
 */
private fun onImeDone(focusedState: MutableState<Boolean>, scope: KeyboardActionScope) {
    focusedState.value = false
}

/**
 * Keeps the bank name as typed; the same state is also handed to BankNameSuggestions below.
 */
private fun onBankNameChanged(bankNameState: MutableState<String>, it: String) {
    bankNameState.value = it
}

/**
 * Gives the slide-in start offset from the suggestion list's full height, negated before the
 * integer division, which truncates toward zero, so a height of 241 px starts the list 120 px
 * above its resting place.
 */
private fun negativeHalf(it: Int): Int = -it / 2


/**
 * Exit target offset, a quarter of the height upward: a 100 px list slides to -25 px while it
 * shrinks and fades, a shorter move than the half-height entry.
 */
private fun negativeQuarter(it: Int): Int = -it / 4


/**
 * Accepts the edit only if it has at most two characters and all are digits; otherwise the
 * previous value stays. An empty string passes because all is true on empty input, so clearing the
 * field works: "", "1" and "12" are stored, while "123" or "1a" leave the old value in place.
 */
private fun onMonthInput(monthState: MutableState<String>, it: String) {
    if (it.length <= 2 && it.all { char -> char.isDigit() }) {
        monthState.value = it
    }
}


/**
 * Same rule as the month with a four-character cap, so two- and four-digit entries are both stored
 * as typed and a fifth digit is rejected.
 */
private fun onYearInput(yearState: MutableState<String>, it: String) {
    if (it.length <= 4 && it.all { char -> char.isDigit() }) {
        yearState.value = it
    }
}


/**
 * Keeps up to four digits; an edit containing a space or letter is rejected whole, not filtered,
 * unlike the card number handler.
 */
private fun onCvvInput(cvvState: MutableState<String>, it: String) {
    if (it.length <= 4 && it.all { digit -> digit.isDigit() }) {
        cvvState.value = it
    }
}


/**
 * Stores the holder name unfiltered, like the card name.
 */
private fun onOwnerChanged(ownerState: MutableState<String>, it: String) {
    ownerState.value = it
}


/**
 * Passes the dropdown box's requested expanded state straight through, so the box's anchor toggles
 * typeMenuExpanded.
 */
private fun onTypeMenuExpandedChanged(typeMenuExpanded: MutableState<Boolean>, it: Boolean) {
    typeMenuExpanded.value = it
}


// 仅保留数字和空格
private fun onCardNumberInput(cardNumberState: MutableState<String>, it: String) {
    // Strips every character other than digits and spaces instead of rejecting the edit, so
    // pasting "4111-1111" stores "41111111" and "4111 1111" keeps its space.
    cardNumberState.value = it.filter { char -> char.isDigit() || char == ' ' }
}


/**
 * Holds no state of its own: each constructor value is either a caller-owned MutableState that
 * Content reads and writes, or a plain value (showSuggestions, brand, expanded, suggestionSource)
 * fixed for this instance, so changing one of those takes a new instance.
 */
class BankCardFormContent(
    private val nameState: MutableState<String>,
    private val ownerState: MutableState<String>,
    private val cardNumberState: MutableState<String>,
    private val expandedState: MutableState<Boolean>,
    private val bankNameState: MutableState<String>,
    private val showSuggestions: Boolean,
    private val cvvState: MutableState<String>,
    private val typeMenuExpanded: MutableState<Boolean>,
    private val cardTypeState: MutableState<CardType>,
    private val cardNumberVisible: MutableState<Boolean>,
    private val brand: CardBrand,
    private val bankNameFocused: MutableState<Boolean>,
    private val expanded: Boolean,
    private val trailingIconState: MutableState<Boolean>,
    private val suggestionSource: SuggestionSource,
    private val monthState: MutableState<String>,
    private val yearState: MutableState<String>,
    private val cvvVisible: MutableState<Boolean>,
) {
    /**
     * Lays the fields out top to bottom in a fixed order; the suggestion list sits directly under
     * the bank-name field, so its top-anchored expand and shrink push the expiry row and CVV down
     * and pull them back. The opt-in covers the experimental ExposedDropdownMenuBox.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content() {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            OutlinedTextField(
                value = nameState.value,
                onValueChange = { onNameChanged(nameState, it) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.card_name_label)) },
                placeholder = { Text(stringResource(R.string.card_name_placeholder)) },
                leadingIcon = { Icon(Icons.Default.CreditCard, contentDescription = null) },
                singleLine = true,
                shape = RoundedCornerShape(12.dp)
            )

            // 持卡人姓名
            OutlinedTextField(
                value = ownerState.value,
                onValueChange = { onOwnerChanged(ownerState, it) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.card_holder_label)) },
                placeholder = { Text(stringResource(R.string.card_holder_placeholder)) },
                leadingIcon = { Icon(Icons.Default.Person, contentDescription = null) },
                singleLine = true,
                shape = RoundedCornerShape(12.dp)
            )

            // 卡类型
            ExposedDropdownMenuBox(
                expanded = typeMenuExpanded.value,
                onExpandedChange = { onTypeMenuExpandedChanged(typeMenuExpanded, it) }
            ) {
                // The dropdown content gets the same typeMenuExpanded state as the box around it,
                // so both sides read and write one flag, and the chosen type goes into
                // cardTypeState.
                CardTypeDropdown(cardTypeState, typeMenuExpanded)
            }

            // 卡号
            OutlinedTextField(
                value = cardNumberState.value,
                onValueChange = { onCardNumberInput(cardNumberState, it) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.card_number_label)) },
                placeholder = { Text(stringResource(R.string.card_number_placeholder)) },
                leadingIcon = { BrandIcon(brand) },
                trailingIcon = {
                    IconButton(onClick = { cardNumberVisible.value = !cardNumberVisible.value }) {
                        // The icon is the opposite of the current mode: VisibilityOff while the
                        // number shows in plain text, Visibility while
                        // PasswordVisualTransformation masks it; masking changes only the display,
                        // cardNumberState always holds the filtered digits and spaces.
                        Icon(
                            imageVector = if (cardNumberVisible.value) Icons.Default.VisibilityOff else Icons.Default.Visibility,
                            contentDescription = null
                        )
                    }
                },
                visualTransformation = if (cardNumberVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                shape = RoundedCornerShape(12.dp)
            )

            // 银行名称，聚焦时展开建议列表
            OutlinedTextField(
                value = bankNameState.value,
                onValueChange = { onBankNameChanged(bankNameState, it) },
                modifier = Modifier.fillMaxWidth()
                    .onFocusChanged { onFocusChanged(bankNameFocused, expandedState, it) },
                label = { Text(stringResource(R.string.card_bank_name_label)) },
                placeholder = { Text(stringResource(R.string.card_bank_name_placeholder)) },
                leadingIcon = { Icon(Icons.Default.AccountBalance, contentDescription = null) },
                trailingIcon = { BankNameTrailingIcon(expanded, expandedState, trailingIconState) },
                keyboardActions = KeyboardActions(onDone = { onImeDone(bankNameFocused, this) }),
                singleLine = true,
                shape = RoundedCornerShape(12.dp)
            )

            // 建议列表从上方滑入、向上收起
            AnimatedVisibility(
                visible = showSuggestions,
                enter = slideInVertically(tween(240, easing = FastOutSlowInEasing)) { negativeHalf(it) } +
                    fadeIn(tween(180)) +
                    expandVertically(tween(240, easing = FastOutSlowInEasing), expandFrom = Alignment.Top),
                exit = slideOutVertically(tween(160, easing = FastOutSlowInEasing)) { negativeQuarter(it) } +
                    fadeOut(tween(120)) +
                    shrinkVertically(tween(160, easing = FastOutSlowInEasing), shrinkTowards = Alignment.Top)
            ) {
                // Suggestions are given the same bankNameState the field above edits, and are
                // shown or hidden only by showSuggestions, not directly by focus.
                BankNameSuggestions(suggestionSource, bankNameState)
            }

            // 有效期
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Month and year share the row equally through weight(1f), each taking half of the
                // width left after the 8 dp gap.
                OutlinedTextField(
                    value = monthState.value,
                    onValueChange = { onMonthInput(monthState, it) },
                    modifier = Modifier.weight(1f),
                    label = { Text(stringResource(R.string.card_expiry_month_label)) },
                    placeholder = { Text(stringResource(R.string.card_expiry_month_placeholder)) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    shape = RoundedCornerShape(12.dp)
                )

                // Year input goes through onYearInput, so its four-character cap and digit check
                // apply here.
                OutlinedTextField(
                    value = yearState.value,
                    onValueChange = { onYearInput(yearState, it) },
                    modifier = Modifier.weight(1f),
                    label = { Text(stringResource(R.string.card_expiry_year_label)) },
                    placeholder = { Text(stringResource(R.string.card_expiry_year_placeholder)) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    shape = RoundedCornerShape(12.dp)
                )
            }

            // CVV
            OutlinedTextField(
                value = cvvState.value,
                onValueChange = { onCvvInput(cvvState, it) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.card_cvv_label)) },
                placeholder = { Text(stringResource(R.string.card_cvv_placeholder)) },
                leadingIcon = { Icon(Icons.Default.Lock, contentDescription = null) },
                trailingIcon = {
                    IconButton(onClick = { cvvVisible.value = !cvvVisible.value }) {
                        // Mirrors the card number toggle: cvvVisible picks both the icon and
                        // whether PasswordVisualTransformation masks the field, while cvvState
                        // keeps the digits unmasked.
                        Icon(
                            imageVector = if (cvvVisible.value) Icons.Default.VisibilityOff else Icons.Default.Visibility,
                            contentDescription = null
                        )
                    }
                },
                visualTransformation = if (cvvVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                shape = RoundedCornerShape(12.dp)
            )
        }
    }

}
