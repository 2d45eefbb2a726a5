/*
 * Bundles a group key with its manually stacked password cards for list display.
 */
package app.passwords.ui

internal data class PasswordManualStackGroupListItemUi(
    val groupKey: String,
    val cards: List<PasswordListItemUi>,
) : KeyedItem {
    override val key: String = "manual_group:$groupKey"
}
