/*
 * A view model that drives Mivera sign-in, the vault list and sends through MiveraRepository,
 * exposing each outcome as StateFlows and one-off Events. Login stores the challenge and the
 * pending credentials, which submitCode and sendEmailCode need afterwards; a successful login
 * clears both, refreshes the unlocked set and runs a first sync before the screen closes. Syncs
 * are tracked per vault id in syncingIds and sendState. Sends set uiState, selectedType and
 * fieldValues before the repository call and settle them in onSendResult. The server URL and
 * options are kept in SharedPreferences.
 */
package mivera

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.mivera.settings.LoginState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import mivera.repository.MiveraRepository
import mivera.sync.AuthResult
import raltatix.ru.monica.data.mivera.MiveraFolder
import raltatix.ru.monica.data.mivera.MiveraVault
import java.io.File

/**
 * The Mivera account screens' state: sign-in with its second step, the signed-in vaults with
 * their lock and sync status, the server URL setting and the sync options.
 */
class MiveraSyncEntry @JvmOverloads constructor(
    application: Application,
    private val repository: MiveraRepository = MiveraRepository.getInstance(application),
) : AndroidViewModel(application) {

    /**
     * One-off signals for the screen. They go through a SharedFlow without replay, so an event
     * emitted while nobody collects is lost.
     */
    sealed class Event {
        /** The saved server URL, loaded when the screen opens. */
        data class Loaded(val url: String) : Event()

        /** Sign-in is done; the screen closes. */
        object Dismissed : Event()

        /** The client certificate chosen for mTLS. */
        data class Details(val alias: String, val title: String, val detail: String) : Event()
        /**
         * Failed carries errors shown to the user, while Message carries plain notices, such as
         * the email code having been sent.
         */
        data class Failed(val message: String) : Event()
        data class Message(val message: String) : Event()
    }

    /**
     * Progress of the last sync (or send) request.
     */
    sealed class SendState {
        /**
         * Idle means no request has been made yet, and Pending means one is still running.
         */
        object Idle : SendState()
        object Pending : SendState()
        data class Success(val message: String) : SendState()
        data class Failure(val message: String) : SendState()
        object Cancelled : SendState()
    }

    /**
     * autoSync: the default vault syncs when the screens open; wifiOnly: background syncs wait
     * for Wi-Fi.
     */
    data class Options(val autoSync: Boolean = true, val wifiOnly: Boolean = false)

    private val prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    /**
     * Buffers up to 8 events for a slow collector before emit suspends.
     */
    private val _events = MutableSharedFlow<Event>(extraBufferCapacity = 8)
    private val _loginState = MutableStateFlow<LoginState>(LoginState.Idle)
    /**
     * Each entry is keyed by vault id; assigning with += replaces only that vault's entry and
     * keeps the others.
     */
    private val _sendState = MutableStateFlow<Map<Long, SendState>>(emptyMap())
    /**
     * Vaults whose sync is running; syncNow skips any vault already in this set.
     */
    private val _syncingIds = MutableStateFlow<Set<Long>>(emptySet())
    private val _unlockedIds = MutableStateFlow<Set<Long>>(emptySet())
    private val _options = MutableStateFlow(Options(prefs.getBoolean(KEY_AUTO_SYNC, true), prefs.getBoolean(KEY_WIFI_ONLY, false)))
    /**
     * Both stay set from the first login step until success or cancelLogin. Without them,
     * submitCode and sendEmailCode return without doing anything.
     */
    private var challenge: AuthResult.TwoFactorRequired? = null
    private var pendingLogin: Triple<String, String, String>? = null

    val events: SharedFlow<Event> = _events
    val loginState: StateFlow<LoginState> = _loginState.asStateFlow()
    val sendState: StateFlow<Map<Long, SendState>> = _sendState.asStateFlow()
    val syncingIds: StateFlow<Set<Long>> = _syncingIds.asStateFlow()
    val unlockedIds: StateFlow<Set<Long>> = _unlockedIds.asStateFlow()
    val options: StateFlow<Options> = _options.asStateFlow()
    /**
     * Eager sharing starts collecting as soon as the view model is created, so vault and folders
     * hold current values before any UI subscribes.
     */
    val vaults: StateFlow<List<MiveraVault>> =
        repository.observeVaults().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The vault new sends go to: the default one, else the first signed in. */
    val vault: StateFlow<MiveraVault?> =
        vaults.map { list -> list.firstOrNull { it.isDefault } ?: list.firstOrNull() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * flatMapLatest drops the previous vault's folder flow whenever the chosen vault changes; with
     * no vault, the list is empty.
     */
    val folders: StateFlow<List<MiveraFolder>> =
        @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
        vault.flatMapLatest { it?.let { v -> repository.observeFolders(v.id) } ?: flowOf(emptyList()) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val _uiState = MutableStateFlow<SendState>(SendState.Idle)
    private val _selectedType = MutableStateFlow(SEND_TYPE_TEXT)
    private val _fieldValues = MutableStateFlow<Map<String, String>>(emptyMap())

    /** Progress of the last send saved through saveNote or saveFileAttachment. */
    val uiState: StateFlow<SendState> = _uiState.asStateFlow()

    /** The type (SEND_TYPE_TEXT or SEND_TYPE_FILE) the last send was saved as; the add screen opens on it. */
    val selectedType: StateFlow<Int> = _selectedType.asStateFlow()

    /** The form's values while a save is pending or failed (title, text, notes), cleared once saved. */
    val fieldValues: StateFlow<Map<String, String>> = _fieldValues.asStateFlow()

    /**
     * Read from the preferences on each access, so it reflects setServerUrl straight away.
     */
    val serverUrl: String get() = prefs.getString(KEY_SERVER_URL, null) ?: DEFAULT_SERVER_URL

    init {
        viewModelScope.launch {
            // Waits until something collects events before emitting Loaded, since an earlier
            // emission would be dropped. It runs alongside the refresh and auto-sync below.
            launch {
                _events.subscriptionCount.first { it > 0 }
                _events.emit(Event.Loaded(serverUrl))
            }
            refreshUnlocked()
            // Auto-sync only touches the vault repository.getVault returns, and only if that vault
            // is already unlocked; a locked vault is left alone.
            if (_options.value.autoSync) repository.getVault()?.takeIf { repository.isUnlocked(it.id) }?.let { sync(it.id) }
        }
    }

    fun setServerUrl(url: String) {
        prefs.edit().putString(KEY_SERVER_URL, url.trim()).apply()
    }

    fun setOptions(options: Options) {
        prefs.edit().putBoolean(KEY_AUTO_SYNC, options.autoSync).putBoolean(KEY_WIFI_ONLY, options.wifiOnly).apply()
        _options.value = options
    }

    /**
     * Signs in; a second step leaves loginState at TwoFactor until submitCode.
     */
    fun login(serverUrl: String, email: String, password: String, captcha: String = "") {
        // Ignores a second login while one is in flight, for example a double tap.
        if (_loginState.value == LoginState.Loading) return
        _loginState.value = LoginState.Loading
        viewModelScope.launch {
            setServerUrl(serverUrl)
            // Kept for the second step, which reuses the URL and password.
            pendingLogin = Triple(serverUrl, email, password)
            onLoginResult(repository.login(email, password, serverUrl, captcha))
        }
    }

    /**
     * The code of the second step: from the email, the authenticator, or the new-device mail.
     */
    fun submitCode(code: String) {
        val state = challenge ?: return
        val (url, _, password) = pendingLogin ?: return
        _loginState.value = LoginState.Loading
        viewModelScope.launch {
            // A new-device OTP always uses NEW_DEVICE_PROVIDER. Otherwise the first offered
            // provider is used as a number, falling back to EMAIL_PROVIDER when the list is empty
            // or its first entry isn't numeric: ["0","1"] gives 0, and ["x"] gives EMAIL_PROVIDER.
            val provider = if (state is AuthResult.NewDeviceOtpRequired) NEW_DEVICE_PROVIDER
            else state.twoFactorProviders.firstOrNull()?.toIntOrNull() ?: EMAIL_PROVIDER
            onLoginResult(repository.twoStepLogin(state, code, provider, password, url))
        }
    }

    fun sendEmailCode() {
        val state = challenge ?: return
        val url = pendingLogin?.first ?: return
        viewModelScope.launch {
            repository.sendTwoFactorEmail(state, url)
                .onSuccess { _events.emit(Event.Message("验证码已发送到邮箱")) }
                .onFailure { _events.emit(Event.Failed(MiveraRepository.toUserMessage(it.message))) }
        }
    }

    /**
     * Drops the stored challenge and credentials and returns the screen to its first step.
     */
    fun cancelLogin() {
        challenge = null
        pendingLogin = null
        _loginState.value = LoginState.Idle
    }

    /**
     * On success, syncNow suspends until the first sync ends, so loginState turns Success and
     * Dismissed is emitted only after that sync.
     */
    private suspend fun onLoginResult(result: MiveraRepository.LoginResult) {
        when (result) {
            is MiveraRepository.LoginResult.Success -> {
                challenge = null
                pendingLogin = null
                refreshUnlocked()
                syncNow(result.vault.id)
                _loginState.value = LoginState.Success
                _events.emit(Event.Dismissed)
            }
            is MiveraRepository.LoginResult.TwoFactorRequired -> {
                challenge = result.state
                // The flag tells the screen whether the code comes from the new-device mail rather
                // than from a two-factor provider.
                _loginState.value = LoginState.TwoFactor(result.providers, result.state is AuthResult.NewDeviceOtpRequired)
            }
            is MiveraRepository.LoginResult.CaptchaRequired -> _loginState.value = LoginState.Captcha(result.message, result.siteKey)
            is MiveraRepository.LoginResult.Error -> _loginState.value = LoginState.Error(result.message)
        }
    }

    fun sync(vaultId: Long) {
        viewModelScope.launch { syncNow(vaultId) }
    }

    /**
     * Returns whatever repository.requestSync returns, without touching syncingIds or sendState.
     */
    fun scheduleSync(vaultId: Long) = repository.requestSync(vaultId)

    private suspend fun syncNow(vaultId: Long) {
        // The check and the add below run with no suspension between them, so on one dispatcher
        // two calls for the same vault cannot both pass.
        if (vaultId in _syncingIds.value) return
        _syncingIds.value += vaultId
        _sendState.value += vaultId to SendState.Pending
        // All four error variants become Failure; only Success keeps the synced count.
        _sendState.value += vaultId to when (val result = repository.syncVault(vaultId)) {
            is MiveraRepository.SyncResult.Success -> SendState.Success("同步完成：${result.syncedCount} 项")
            is MiveraRepository.SyncResult.Error -> SendState.Failure(result.message)
            is MiveraRepository.SyncResult.Failure -> SendState.Failure(result.message)
            is MiveraRepository.SyncResult.Failed -> SendState.Failure(result.message)
            is MiveraRepository.SyncResult.Other -> SendState.Failure(result.detail)
        }
        _syncingIds.value -= vaultId
    }

    fun unlock(vaultId: Long, masterPassword: String) {
        viewModelScope.launch {
            if (repository.unlock(vaultId, masterPassword)) {
                refreshUnlocked()
                syncNow(vaultId)
            } else {
                // A wrong password leaves the unlocked set unchanged and emits a fixed Failed
                // message.
                _events.emit(Event.Failed("主密码错误"))
            }
        }
    }

    fun lock(vaultId: Long) {
        viewModelScope.launch {
            repository.lock(vaultId)
            // The unlocked set is read again afterwards so unlockedIds reflects the change.
            refreshUnlocked()
        }
    }

    /**
     * By default, logout uses SAFE_ONLY_SYNCED mode.
     */
    fun logout(vaultId: Long, mode: MiveraRepository.SyncMode = MiveraRepository.SyncMode.SAFE_ONLY_SYNCED) {
        viewModelScope.launch {
            repository.logout(vaultId, mode)
            refreshUnlocked()
        }
    }

    fun setDefaultVault(vaultId: Long) {
        viewModelScope.launch { repository.setDefaultVault(vaultId) }
    }

    fun saveNote(
        vaultId: Long, title: String, text: String, notes: String, password: String?,
        maxAccessCount: Int?, hideEmail: Boolean, disabled: Boolean, deletionDays: Int,
    ) {
        _selectedType.value = SEND_TYPE_TEXT
        // The form values are stored before the request, so a failed save can show them again;
        // onSendResult clears them on success.
        _fieldValues.value = mapOf(FIELD_TITLE to title, FIELD_TEXT to text, FIELD_NOTES to notes)
        _uiState.value = SendState.Pending
        viewModelScope.launch {
            onSendResult(repository.createSend(vaultId, title, text, notes, password, maxAccessCount, hideEmail, disabled, deletionDays))
        }
    }

    /** Copies the picked file to the cache, then creates a file send of it (the copy goes afterwards). */
    fun saveFileAttachment(
        vaultId: Long, title: String, fileUri: android.net.Uri, fileName: String, notes: String, password: String?,
        maxAccessCount: Int?, hideEmail: Boolean, deletionDays: Int,
    ) {
        _selectedType.value = SEND_TYPE_FILE
        _fieldValues.value = mapOf(FIELD_TITLE to title, FIELD_NOTES to notes)
        _uiState.value = SendState.Pending
        viewModelScope.launch {
            val app = getApplication<Application>()
            // The temporary copy lives in the cache dir, and the finally block deletes it whether
            // the copy or the send fails or succeeds.
            val copy = File.createTempFile("send_pick_", ".bin", app.cacheDir)
            try {
                val result = runCatching {
                    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                        // A null stream from the content resolver becomes an exception with a
                        // fixed message, which runCatching turns into a failure.
                        app.contentResolver.openInputStream(fileUri)?.use { input -> copy.outputStream().use { input.copyTo(it) } }
                            ?: throw IllegalStateException("无法读取文件")
                    }
                }.fold(
                    onSuccess = { repository.createSend(vaultId, title, null, notes, password, maxAccessCount, hideEmail, false, deletionDays, copy, fileName) },
                    onFailure = { Result.failure(it) },
                )
                onSendResult(result)
            } finally {
                copy.delete()
            }
        }
    }

    /**
     * Success clears the stored form values and reports the send's name; failure turns the error
     * message into user text.
     */
    private fun onSendResult(result: Result<raltatix.ru.monica.data.mivera.MiveraSend>) {
        result
            .onSuccess {
                _fieldValues.value = emptyMap()
                _uiState.value = SendState.Success(it.name)
            }
            .onFailure { _uiState.value = SendState.Failure(MiveraRepository.toUserMessage(it.message)) }
    }

    private suspend fun refreshUnlocked() {
        // Checks every stored vault against repository.isUnlocked and replaces the whole set, so
        // vaults that were removed drop out.
        _unlockedIds.value = repository.vaultDao.getAllVaults().filter { repository.isUnlocked(it.id) }.map { it.id }.toSet()
    }

    companion object {
        const val SEND_TYPE_TEXT = 0
        const val SEND_TYPE_FILE = 1
        const val FIELD_TITLE = "title"
        const val FIELD_TEXT = "text"
        const val FIELD_NOTES = "notes"
        const val PREFS = "mivera_settings"
        const val KEY_SERVER_URL = "server_url"
        const val DEFAULT_SERVER_URL = "https://vault.mivera.com"
        private const val KEY_AUTO_SYNC = "auto_sync"
        private const val KEY_WIFI_ONLY = "wifi_only"
        private const val EMAIL_PROVIDER = 1
        private const val NEW_DEVICE_PROVIDER = -100
    }
}
