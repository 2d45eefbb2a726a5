/*
 * Holds vault entries, an error summary and a loading flag as read-only state flows fed from
 * VaultRepository. Construction starts loadEntries at once, and refresh runs the same load after
 * calling setSyncing(true) on the repository. Both launch in viewModelScope, so their work is
 * cancelled when the view model is cleared.
 */
package app.vault2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.vault.VaultRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import raltatix.ru.monica.data.model.PermissionInfo
import raltatix.ru.monica.data.model.PermissionStats

class VaultViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = VaultRepository(application)
    private val _entries = MutableStateFlow(emptyMap<Int, List<PermissionInfo>>())
    val entries = _entries.asStateFlow()
    private val _errors = MutableStateFlow<PermissionStats?>(null)
    val errors = _errors.asStateFlow()
    private val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()

    init {
        loadEntries()
    }

    fun loadEntries() {
        viewModelScope.launch {
            _loading.value = true
            try {
                _entries.value = repository.fetchEntries()
                // Errors are fetched only after entries, so a failure in fetchEntries leaves the
                // previous errors in place.
                _errors.value = repository.fetchErrors()
            } finally {
                _loading.value = false
            }
        }
    }

    fun refresh() {
        viewModelScope.launch {
            _loading.value = true
            try {
                repository.setSyncing(true)
                _entries.value = repository.fetchEntries()
                _errors.value = repository.fetchErrors()
            } finally {
                _loading.value = false
            }
        }
    }
}
