/*
 * A () -> Unit callback: each invocation passes its captured item and state holder to
 * setActiveItem.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import raltatix.ru.monica.data.SecureItem

// Puts the item into the given state.
class ItemDeleteAction(
    private val item: SecureItem,
    private val activeItem: MutableState<SecureItem?>
) : () -> Unit {
    fun deleteItem() {
        setActiveItem(activeItem, item)
    }

    override fun invoke() {
        // Forwards, so the object can serve as a lambda.
        deleteItem()
    }
}
