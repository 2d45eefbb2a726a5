/*
 * Renders the attachments panel for one password entry in a lazy list. It resolves the entry's
 * Mivera vault id against the vault list in settings, and builds a link from the entry's linked
 * source id and key. Either result may be null, and the panel gets whatever was found.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.vault2.PasswordViewModel
import attachments.AttachmentLinks
import attachments.ui.AttachmentsPanel
import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.data.mivera.MiveraVault

internal class MiveraVaultItem(
    private val entry: PasswordEntry,
    private val settings: State<List<MiveraVault>>,
    private val viewModel: PasswordViewModel
) {
    @Composable
    fun renderItem(scope: LazyItemScope) {
        // With no vault id, or no vault with that id in the list, vault stays null and no
        // Mivera source is built.
        val vault = entry.miveraVaultId?.let { id -> vaultsOf(settings).firstOrNull { it.id == id } }
        val bwUrl = if (vault != null) {
            // Keyed on the vault and cipher id, so the view model is asked for a source again only
            // when either of them changes.
            remember(vault, entry.miveraCipherId) { viewModel.miveraSourceFor(vault, entry.miveraCipherId) }
        } else {
            null
        }
        // A link is made only when the id is set and the key is non-blank; an empty or whitespace
        // key gives no link.
        val fileId = if (entry.linkedSourceId != null && !entry.linkedSourceKey.isNullOrBlank()) {
            remember(entry.linkedSourceId, entry.linkedSourceKey) {
                AttachmentLinks.Link(entry.linkedSourceId!!, entry.linkedSourceKey!!)
            }
        } else {
            null
        }
        AttachmentsPanel.show(
            entry = entry.id,
            mivera = bwUrl,
            fileId = fileId
        )
    }
}
