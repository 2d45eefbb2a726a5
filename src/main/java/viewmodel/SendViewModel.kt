/*
 * Holds the selected vault, its sends, a syncing flag and a stream of one-shot events. Each action
 * reads the current vault and, after its repository call, reloads the sends from the local copy,
 * so the list follows every create, delete and sync. A vault is chosen once at init (the default
 * one) and again on each selectVault call. Actions called before a vault is set do nothing.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import mivera.repository.MiveraRepository
import raltatix.ru.monica.data.mivera.MiveraSend
import raltatix.ru.monica.data.mivera.MiveraVault

/**
 * The Sends of one Mivera account (the default one unless selectVault names another): listed
 * from the local copy, refreshed by a sync, created and deleted on the server.
 */
class SendViewModel @JvmOverloads constructor(
    application: Application,
    private val repository: MiveraRepository = MiveraRepository.getInstance(application),
) : AndroidViewModel(application) {

    /**
     * Emitted into a shared flow with no replay: with no collector, emit returns at once and the
     * event is lost; with a slow collector, up to eight events wait in the buffer.
     */
    sealed class UiEvent {
        data class Message(val message: String) : UiEvent()
        data class Error(val message: String) : UiEvent()
        data class SendCreated(val message: String) : UiEvent()
        data class SendDeleted(val message: String) : UiEvent()
    }

    private val _vault = MutableStateFlow<MiveraVault?>(null)
    private val _sends = MutableStateFlow<List<MiveraSend>>(emptyList())
    private val _isSyncing = MutableStateFlow(false)
    private val _events = MutableSharedFlow<UiEvent>(extraBufferCapacity = 8)

    val vault: StateFlow<MiveraVault?> = _vault.asStateFlow()
    val sends: StateFlow<List<MiveraSend>> = _sends.asStateFlow()
    val isSyncing: StateFlow<Boolean> = _isSyncing.asStateFlow()
    val events: SharedFlow<UiEvent> = _events

    init {
        selectVault(null)
    }

    fun selectVault(vaultId: Long?) {
        viewModelScope.launch {
            // A null id, or an id the repository returns nothing for, falls back to the default
            // vault.
            _vault.value = vaultId?.let { repository.getVault(it) } ?: repository.getVault()
            reload()
        }
    }

    fun refresh() {
        val vault = _vault.value ?: return
        // A refresh while another runs is ignored; the flag is set before launching, so two quick
        // calls cannot both start a sync.
        if (_isSyncing.value) return
        _isSyncing.value = true
        viewModelScope.launch {
            // The success message carries syncedCount; the other four result kinds all become
            // Error events with their text.
            when (val result = repository.syncVault(vault.id)) {
                is MiveraRepository.SyncResult.Success -> _events.emit(UiEvent.Message("同步完成：${result.syncedCount} 项"))
                is MiveraRepository.SyncResult.Error -> _events.emit(UiEvent.Error(result.message))
                is MiveraRepository.SyncResult.Failure -> _events.emit(UiEvent.Error(result.message))
                is MiveraRepository.SyncResult.Failed -> _events.emit(UiEvent.Error(result.message))
                is MiveraRepository.SyncResult.Other -> _events.emit(UiEvent.Error(result.detail))
            }
            reload()
            _isSyncing.value = false
        }
    }

    fun createSend(name: String, text: String, password: String?, maxAccessCount: Int?, hideEmail: Boolean, disabled: Boolean) {
        // With no vault selected the call is silently ignored; deleteSend behaves the same.
        val vault = _vault.value ?: return
        viewModelScope.launch {
            // Every send created here uses DELETION_DAYS (7) as its deletion period.
            repository.createSend(vault.id, name, text, null, password, maxAccessCount, hideEmail, disabled, DELETION_DAYS)
                .onSuccess { _events.emit(UiEvent.SendCreated(it.name)) }
                .onFailure { _events.emit(UiEvent.Error(MiveraRepository.toUserMessage(it.message))) }
            // The reload runs after failure as well as success.
            reload()
        }
    }

    fun deleteSend(send: MiveraSend) {
        val vault = _vault.value ?: return
        viewModelScope.launch {
            repository.deleteSend(vault.id, send)
                .onSuccess { _events.emit(UiEvent.SendDeleted(send.name)) }
                .onFailure { _events.emit(UiEvent.Error(MiveraRepository.toUserMessage(it.message))) }
            reload()
        }
    }

    private suspend fun reload() {
        // With no vault selected, the list is emptied.
        _sends.value = _vault.value?.let { repository.getSends(it.id) }.orEmpty()
    }

    companion object {
        private const val DELETION_DAYS = 7
    }
}
