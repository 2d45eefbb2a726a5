/*
 * Lays out the passkey details above rows of selectable chips, one row per kind of save target,
 * followed by the cancel, pick-password and confirm buttons. The screen holds no selection state:
 * every chip reflects the caller's selected ids and every tap goes out through the matching
 * callback, so a choice appears only after the caller passes it back. The KeePass group row and
 * the Mivera folder row are composed only while a database or vault is selected, and they read
 * their lists from the caller's providers.
 */
package screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import database.KeePassGroupInfo
import kotlinx.coroutines.flow.StateFlow
import raltatix.ru.monica.R
import raltatix.ru.monica.data.Category
import raltatix.ru.monica.data.LocalKeePassDatabase
import raltatix.ru.monica.data.LocalMdbxDatabase
import raltatix.ru.monica.data.mivera.MiveraFolder
import raltatix.ru.monica.data.mivera.MiveraVault

/**
 * The passkey about to be created and where it is saved: one category, KeePass database (and
 * group), local vault (and folder) or server vault (and folder), chosen by the callbacks.
 */
@Composable
fun PasskeyCreateScreen(
    site: String,
    siteTitle: String,
    rpId: String,
    credential: String,
    keepassDatabases: List<LocalKeePassDatabase>,
    miveraVaults: List<MiveraVault>,
    selectedKeepassDatabaseId: Long?,
    selectedKeepassGroupPath: String?,
    onKeepassDatabaseSelected: (Long?) -> Unit,
    onKeepassGroupSelected: (String?) -> Unit,
    vaults: List<LocalMdbxDatabase>,
    selectedVaultId: Long?,
    selectedVaultFolderId: String?,
    onVaultSelected: (Long?) -> Unit,
    onVaultFolderSelected: (String?) -> Unit,
    selectedMiveraVaultId: Long?,
    selectedMiveraFolderId: String?,
    onMiveraVaultSelected: (Long?) -> Unit,
    onMiveraFolderSelected: (String?) -> Unit,
    categories: List<Category>,
    selectedCategoryId: Long?,
    onCategorySelected: (Long?) -> Unit,
    keepassGroupsProvider: (Long) -> StateFlow<List<Any>>,
    miveraFoldersProvider: (Long) -> StateFlow<List<Any>>,
    onConfirm: () -> Unit,
    onPickPassword: () -> Unit,
    onCancel: () -> Unit,
) {
    Surface(modifier = Modifier.fillMaxSize()) {
        // Padding is applied after verticalScroll, so it lies inside the scrolling content and
        // scrolls with it.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(text = stringResource(R.string.passkey_create_title), style = MaterialTheme.typography.headlineSmall)
            Text(text = siteTitle, style = MaterialTheme.typography.titleMedium)
            // The relying-party id is preferred; the site is shown only when rpId is blank.
            Text(text = rpId.ifBlank { site }, color = MaterialTheme.colorScheme.onSurfaceVariant)
            if (credential.isNotBlank()) Text(text = credential)
            Text(text = stringResource(R.string.passkey_create_save_to), style = MaterialTheme.typography.titleSmall)

            // ChoiceRow emits its title and chips straight into this Column, so the 12dp spacing
            // also separates a row's title from its chips. A kind with no choices adds nothing,
            // not even its title.
            ChoiceRow(R.string.passkey_create_categories, categories.map { it.id to it.name }, selectedCategoryId, onCategorySelected)
            ChoiceRow(R.string.passkey_create_keepass, keepassDatabases.map { it.id to it.name }, selectedKeepassDatabaseId, onKeepassDatabaseSelected)
            selectedKeepassDatabaseId?.let { databaseId ->
                val groups by keepassGroupsProvider(databaseId).collectAsState()
                // The provider's list is typed as Any, so only KeePassGroupInfo elements are kept.
                // Each chip is keyed by the group's path and labelled with its displayPath.
                val paths = groups.filterIsInstance<KeePassGroupInfo>().map { it.path to it.displayPath }
                ChoiceRow(R.string.passkey_create_groups, paths, selectedKeepassGroupPath, onKeepassGroupSelected)
            }
            ChoiceRow(R.string.passkey_create_vaults, vaults.map { it.id to it.name }, selectedVaultId, onVaultSelected)
            // A Mivera vault is labelled by its displayName, or by its email when that is null.
            ChoiceRow(R.string.passkey_create_mivera, miveraVaults.map { it.id to (it.displayName ?: it.email) }, selectedMiveraVaultId, onMiveraVaultSelected)
            selectedMiveraVaultId?.let { vaultId ->
                val folders by miveraFoldersProvider(vaultId).collectAsState()
                // As with groups, only MiveraFolder elements are kept, keyed by miveraFolderId,
                // which is the value onMiveraFolderSelected receives.
                val ids = folders.filterIsInstance<MiveraFolder>().map { it.miveraFolderId to it.name }
                ChoiceRow(R.string.passkey_create_folders, ids, selectedMiveraFolderId, onMiveraFolderSelected)
            }

            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = onCancel) { Text(text = stringResource(R.string.cancel)) }
                OutlinedButton(onClick = onPickPassword) { Text(text = stringResource(R.string.selectPassword)) }
            }
            Button(onClick = onConfirm) { Text(text = stringResource(R.string.passkey_create_confirm)) }
        }
    }
}

/** Chips for one kind of target; tapping the chosen one again clears it. */
@Composable
private fun <T> ChoiceRow(titleRes: Int, choices: List<Pair<T, String>>, selected: T?, onSelected: (T?) -> Unit) {
    if (choices.isEmpty()) return
    Text(text = stringResource(titleRes), style = MaterialTheme.typography.labelLarge)
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Ids are compared with ==, so a chip counts as selected when its id equals selected by
        // value. For example, with selected = 5, tapping chip 5 sends null and tapping chip 7
        // sends 7.
        choices.forEach { (id, label) ->
            FilterChip(
                selected = id == selected,
                onClick = { onSelected(if (id == selected) null else id) },
                label = { Text(text = label) }
            )
        }
    }
}
