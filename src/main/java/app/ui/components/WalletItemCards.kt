/*
 * Renders the card wallet's list rows for bank cards and billing addresses. Each public composable
 * turns its optional parsed data into one subtitle string. It then hands that subtitle and every
 * callback, unchanged, to the shared private row. The row draws the title, the subtitle, a
 * favourite toggle, a one-item menu and, in selection mode, a checkbox. Its only state is whether
 * its menu is open. Selection, favourites and deletion all go back to the caller, so the row shows
 * a new state only once the caller passes a changed item or flag.
 */
package app.ui.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.model.BankCardData
import raltatix.ru.monica.data.model.BillingAddressData

/**
 * A card wallet row: the title and [subtitle], a favourite toggle ([onSave] gets the id and the
 * new state) and a menu whose item asks to delete. In selection mode ([isDragging]) a checkbox
 * shows [isSelected]; a long press toggles the selection.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun WalletItemCard(
    securedItem: SecureItem,
    subtitle: String,
    onClick: () -> Unit,
    modifier: Modifier,
    onDelete: () -> Unit,
    onSave: (Long, Boolean) -> Unit,
    isDragging: Boolean,
    isSelected: Boolean,
    onSelectionToggle: () -> Unit,
) {
    // Open state lives in each row and is not saved, so a recreated row starts with its menu
    // closed.
    var menuOpen by remember { mutableStateOf(false) }
    // The long press toggles selection whether or not selection mode is on, so a long press can
    // start a selection; a tap always goes to onClick. A selected row switches to the primary
    // container colour.
    Card(
        modifier = modifier.fillMaxWidth().combinedClickable(onLongClick = onSelectionToggle, onClick = onClick),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (isSelected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant
        ),
    ) {
        Row(Modifier.padding(start = 16.dp, top = 8.dp, bottom = 8.dp, end = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            // The checkbox and the long press call the same toggle, so both paths keep one
            // selection state.
            if (isDragging) Checkbox(checked = isSelected, onCheckedChange = { onSelectionToggle() })
            Column(Modifier.weight(1f)) {
                Text(securedItem.title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                // An empty or all-space subtitle, such as the one built from null data, leaves the
                // title alone in the column.
                if (subtitle.isNotBlank()) {
                    Text(subtitle, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
            // Passes the negation of the item's current flag. The icon below reads the same flag,
            // so it changes only after the caller stores the new value and recomposes with an
            // updated item.
            IconButton(onClick = { onSave(securedItem.id, !securedItem.isFavorite) }) {
                Icon(if (securedItem.isFavorite) Icons.Default.Favorite else Icons.Default.FavoriteBorder, contentDescription = null)
            }
            Box {
                @Suppress("UNCHECKED_CAST")
                IconButton(onClick = { menuOpen = true }, content = BankCardCardSingletons.lambda1 as @Composable () -> Unit)
                // The menu closes before onDelete runs, so it is already closed when the deletion
                // is asked for.
                DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                    @Suppress("UNCHECKED_CAST")
                    DropdownMenuItem(
                        text = BankCardCardSingletons.lambda6 as @Composable () -> Unit,
                        onClick = { menuOpen = false; onDelete() },
                        leadingIcon = BankCardCardSingletons.lambda7 as @Composable () -> Unit,
                    )
                }
            }
        }
    }
}

/** A bank card of the card wallet: the bank and the last four digits, never the whole number. */
@Composable
fun RenderBankCardCard(
    securedItem: SecureItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onDelete: () -> Unit,
    onSave: (Long, Boolean) -> Unit,
    isDragging: Boolean,
    isSelected: Boolean,
    onSelectionToggle: () -> Unit,
    data: BankCardData?,
) {
    // Keeps only the digits, so spaces or dashes in the stored number never reach the subtitle;
    // null data or a null number gives an empty string.
    val digits = data?.cardNumber?.filter { it.isDigit() }.orEmpty()
    // Joins the non-blank bank name and a masked tail with a middle dot. For example, bank name
    // "My Bank" and number "4111 1111 1111 1234" give "My Bank · •••• 1234". A number with fewer
    // than four digits, such as "12", shows "•••• 12". No bank name and no digits give an empty
    // subtitle.
    val subtitle = listOfNotNull(
        data?.bankName?.takeIf { it.isNotBlank() },
        digits.takeLast(4).takeIf { it.isNotEmpty() }?.let { "•••• $it" }
    ).joinToString(" · ")
    WalletItemCard(securedItem, subtitle, onClick, modifier, onDelete, onSave, isDragging, isSelected, onSelectionToggle)
}

/** A billing address of the card wallet: the name, city and country. */
@Composable
fun BillingAddressCard(
    securedItem: SecureItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onDelete: () -> Unit,
    onSave: (Long, Boolean) -> Unit,
    isDragging: Boolean,
    isSelected: Boolean,
    onSelectionToggle: () -> Unit,
    data: BillingAddressData?,
) {
    // Null parts are dropped first and blank ones next, so separators appear only between shown
    // parts: name N, a blank city and country C give "N · C".
    val subtitle = listOfNotNull(data?.fullName, data?.city, data?.country).filter { it.isNotBlank() }.joinToString(" · ")
    WalletItemCard(securedItem, subtitle, onClick, modifier, onDelete, onSave, isDragging, isSelected, onSelectionToggle)
}
