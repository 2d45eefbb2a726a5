/*
 * Wraps the Room passkey DAO for the screens. The list is a StateFlow collected eagerly in
 * viewModelScope, so it starts empty and follows Room's emissions. Deletions are launched and
 * return at once, while update and insert are suspend calls that return Result, so DAO exceptions
 * reach the caller as failures. updateBoundPassword reads the row, then writes a copy of it, and
 * does nothing when the id is gone.
 */
package app.vault2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import raltatix.ru.monica.data.PasskeyEntry
import raltatix.ru.monica.data.PasswordDatabase

/** The passkey list, detail and binding screens' state. */
class PasskeyViewModel(application: Application) : AndroidViewModel(application) {
    private val passkeyDao = PasswordDatabase.getDatabase(application).passkeyDao()

    val passkeys: StateFlow<List<PasskeyEntry>> =
        passkeyDao.observeAllPasskeys().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Returns before the delete runs; the passkeys flow shows the change once Room emits again.
     */
    fun deletePasskey(id: Long) {
        viewModelScope.launch { passkeyDao.deletePasskeyById(id) }
    }

    fun deleteAllPasskeys() {
        viewModelScope.launch { passkeyDao.deleteAllPasskeys() }
    }

    suspend fun updatePasskey(entry: PasskeyEntry): Result<Unit> = runCatching { passkeyDao.updatePasskey(entry) }

    suspend fun insertPasskey(entry: PasskeyEntry): Result<Long> = runCatching { passkeyDao.insertPasskey(entry) }

    /** Points only the passkey's bound password at [passwordId]; its vault fields stay. */
    suspend fun updateBoundPassword(id: Long, passwordId: Long) {
        passkeyDao.getPasskeyById(id)?.let { passkeyDao.updatePasskey(it.copy(boundPasswordId = passwordId)) }
    }

}
