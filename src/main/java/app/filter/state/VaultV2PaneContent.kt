/*
 * Builds the vault tab from three live sources: secure items read through ItemRepository, password
 * entries from the password view model's repository, and passkeys from the passkey view model.
 * Deleted items, and deleted or archived passwords, are dropped into a VaultV2ComputedListState.
 * vaultItemsOf turns that state and the passkeys into rows, and visibleListOf filters the rows by
 * the query, sorts them and splits them into lettered sections. Each stage is remembered against
 * its inputs, so a keystroke redoes only the filtering and sorting. A tap hands the row to the
 * caller.
 */
package app.filter.state

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.vault.ItemRepository
import app.vault2.PasskeyViewModel
import app.vault2.PasswordViewModel
import raltatix.ru.monica.R
import raltatix.ru.monica.data.PasskeyEntry
import raltatix.ru.monica.data.PasswordDatabase

/**
 * The vault tab: every entry of the local vault (passwords, authenticators, cards, documents,
 * addresses, notes and passkeys) in one searchable list, in sections by first letter.
 */
@Composable
fun VaultV2PaneContent(
    passwordViewModel: PasswordViewModel,
    passkeyViewModel: PasskeyViewModel,
    onOpenItem: (VaultV2Item) -> Unit,
) {
    val context = LocalContext.current
    // Without remember, each recomposition would build a new repository and flow and restart
    // collection from scratch.
    val secureItemsFlow = remember { ItemRepository(PasswordDatabase.getDatabase(context).secureItemDao()).observeAllItems() }
    val passwordsFlow = remember { passwordViewModel.repository.observeAllEntries() }
    // Both lists start empty until their first emission, so the empty-vault text can show briefly
    // on entry.
    val secureItems by secureItemsFlow.collectAsState(emptyList())
    val passwords by passwordsFlow.collectAsState(emptyList())
    val passkeys by passkeyViewModel.passkeys.collectAsState()
    var query by rememberSaveable { mutableStateOf("") }
    // This is rebuilt only when either list changes. The passwords are keyed by id, so a repeated
    // id keeps only the last entry.
    val computed = remember(secureItems, passwords) {
        VaultV2ComputedListState(
            allItemsRaw = secureItems.filter { !it.isDeleted },
            passwordById = passwords.filter { !it.isDeleted && !it.isArchived }.associateBy { it.id },
        )
    }
    val visible = remember(computed, passkeys, query) { visibleListOf(vaultItemsOf(computed, passkeys), query) }

    Column(Modifier.fillMaxSize()) {
        OutlinedTextField(
            value = query,
            onValueChange = { query = it },
            placeholder = { Text(stringResource(R.string.vault_search)) },
            leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        )
        // With a blank query nothing is filtered out, so an empty result means the vault itself is
        // empty; otherwise the search found nothing.
        if (visible.filteredItems.isEmpty()) {
            Text(
                stringResource(if (query.isBlank()) R.string.vault_empty else R.string.no_search_results),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.fillMaxWidth().padding(24.dp),
            )
        }
        LazyColumn(Modifier.fillMaxSize()) {
            visible.sectionLayouts.forEach { section ->
                item(key = "section:" + section.title) {
                    Text(
                        section.title,
                        style = MaterialTheme.typography.labelLarge,
                        color = MaterialTheme.colorScheme.primary,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                    )
                }
                // LazyColumn keys must be unique. The source prefix keeps a password and a secure
                // item that share an id from colliding.
                items(section.items, key = { it.key }) { item ->
                    ListItem(
                        headlineContent = { Text(item.title) },
                        supportingContent = if (item.subtitle.isNotEmpty()) { { Text(item.subtitle) } } else null,
                        modifier = Modifier.clickable { onOpenItem(item) },
                    )
                }
            }
        }
    }
}

/** One row per live entry; an authenticator bound to a password keeps that password's id. */
internal fun vaultItemsOf(state: VaultV2ComputedListState, passkeys: List<PasskeyEntry>): List<VaultV2Item> {
    // The fields are joined with line breaks, so a query without a line break never matches across
    // two fields.
    val passwordItems = state.passwordById.values.map { entry ->
        VaultV2Item(
            key = "password:${entry.id}",
            type = PresetFieldState.PASSWORD,
            title = entry.title,
            subtitle = entry.username.ifEmpty { entry.website },
            isFavorite = entry.isFavorite,
            sortKey = entry.title.lowercase(),
            searchText = listOf(entry.title, entry.username, entry.website).joinToString("\n").lowercase(),
            passwordEntry = entry,
        )
    }
    val secureItems = state.allItemsRaw.map { item ->
        val type = PresetFieldState.valueOf(item.itemType.name)
        VaultV2Item(
            key = "item:${item.id}",
            type = type,
            title = item.title,
            subtitle = "",
            isFavorite = item.isFavorite,
            sortKey = item.title.lowercase(),
            searchText = item.title.lowercase(),
            totpItem = item.takeIf { type == PresetFieldState.TOTP },
            secureItem = item,
        )
    }
    val passkeyItems = passkeys.map { passkey ->
        val title = passkey.rpName.ifEmpty { passkey.rpId }
        VaultV2Item(
            key = "passkey:${passkey.id}",
            type = PresetFieldState.PASSKEY,
            title = title,
            subtitle = passkey.userName,
            isFavorite = false,
            sortKey = title.lowercase(),
            searchText = listOf(title, passkey.rpId, passkey.userName).joinToString("\n").lowercase(),
            passkeyEntry = passkey,
        )
    }
    // The order here only sets filteredItems' order; display order comes from the sort in
    // visibleListOf.
    return passwordItems + secureItems + passkeyItems
}

/** The items matching the query, sorted, and their sections: one per first letter, "#" for the rest. */
internal fun visibleListOf(items: List<VaultV2Item>, query: String): VaultV2VisibleListState {
    val text = query.trim().lowercase()
    val filtered = items.filter { text.isEmpty() || it.searchText.contains(text) }
    // false sorts before true, so lettered sections come first and "#" comes last, each ordered by
    // sortKey. Example: keys "beta", "1pass" and "alpha" give alpha, beta, then 1pass.
    val sorted = filtered.sortedWith(compareBy<VaultV2Item> { sectionTitleOf(it) == "#" }.thenBy { it.sortKey })
    val layouts = mutableListOf<VaultV2SectionLayout>()
    var itemStart = 0
    sorted.groupBy { sectionTitleOf(it) }.forEach { (title, sectionItems) ->
        layouts += VaultV2SectionLayout(title, sectionItems, itemStart, itemStart + layouts.size + 1)
        itemStart += sectionItems.size
    }
    // filteredItems keeps the input order; only sectionedItems is sorted.
    return VaultV2VisibleListState(filteredItems = filtered, sectionedItems = sorted, sectionLayouts = layouts)
}

/**
 * A title that starts with a digit or symbol, or is empty, falls under "#".
 */
private fun sectionTitleOf(item: VaultV2Item): String =
    item.sortKey.firstOrNull()?.takeIf { it.isLetter() }?.uppercase() ?: "#"
