/*
 * Finds duplicate password entries on demand: refresh takes one snapshot of the entries, loads
 * each entry's custom fields, runs the duplicate finder with two empty lists, and publishes the
 * groups with a title for each entry.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.vault.PasswordSyncRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import raltatix.ru.monica.data.CustomFieldDao
import raltatix.ru.monica.data.dedup.DuplicateFinder
import raltatix.ru.monica.data.dedup.DuplicateGroup
import raltatix.ru.monica.data.dedup.decryptedTitle

/** [titles] maps each grouped item id ("password:<id>") to its readable title. */
data class DedupUiState(
    val groups: List<DuplicateGroup> = emptyList(),
    val titles: Map<String, String> = emptyMap()
)

class DedupViewModel(
    private val passwordRepository: PasswordSyncRepository,
    private val customFieldDao: CustomFieldDao,
    private val duplicateFinder: DuplicateFinder,
    private val decrypt: (String) -> String
) : ViewModel() {
    val state = MutableStateFlow(DedupUiState())

    fun refresh() {
        viewModelScope.launch {
            // first() takes only the current list, so later changes show up only after refresh is
            // called again.
            val entries = passwordRepository.observeEntries().first()
            // Makes one DAO call per entry.
            val fields = entries.flatMap { customFieldDao.getFieldsForItem(it.id) }
            val result = duplicateFinder.find(entries, fields, emptyList(), emptyList())
            // The title map covers every entry, grouped or not; for example, id 5 is keyed
            // "password:5".
            state.value = DedupUiState(result.groups, entries.associate { "password:${it.id}" to it.decryptedTitle(decrypt) })
        }
    }
}
