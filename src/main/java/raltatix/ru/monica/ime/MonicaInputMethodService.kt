/*
 * Runs the app's Android keyboard and its Compose UI, with all screen state kept in one
 * MutableStateFlow that the composable root collects and every handler updates by copy. When a
 * field starts, the state is reset for that app, and refresh loads password, authenticator and
 * card candidates on the IO dispatcher, then replaces the lists in one update; a newer refresh
 * cancels the one before. Handlers type through the current InputConnection. Unlocking is handed
 * to separate activities whose result comes back by broadcast into onUnlockResult. The service
 * drives its own lifecycle events, so coroutines in lifecycleScope end at onDestroy.
 */
package raltatix.ru.monica.ime

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.inputmethodservice.InputMethodService
import android.os.Build
import android.provider.Settings
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Undo
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Password
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.ime.ComposableSingletons
import app.ime.ImeDestination
import app.ime.ImePasswordEntry
import app.ime.MonicaImeAuthenticatorEntry
import app.ime.MonicaImeCardWalletEntry
import app.ime.MonicaImeCardWalletField
import app.ime.MonicaImeDatabaseOption
import app.palette.AppTheme
import crypto2.CryptoManager
import database.CategoryPreferencesRepository
import keyboard.KeyboardMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import raltatix.ru.monica.R
import raltatix.ru.monica.data.EntryType
import raltatix.ru.monica.data.LocalKeePassDatabase
import raltatix.ru.monica.data.LocalMdbxDatabase
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.mivera.MiveraVault
import raltatix.ru.monica.data.model.TotpData
import raltatix.ru.monica.data.model.TotpGenerator

/**
 * The keyboard: keys, and panes that type the vault's passwords, authenticator codes and card
 * fields into the current field. It is its own lifecycle, saved-state and view-model owner, set on
 * its window's decor view, so Compose runs in its input view.
 */
class MonicaInputMethodService : InputMethodService(), LifecycleOwner, SavedStateRegistryOwner, ViewModelStoreOwner {

    /**
     * Driven by hand from onCreate, onStartInputView, onFinishInputView and onDestroy.
     * LifecycleRegistry passes through the states in between, so moving to ON_RESUME from CREATED
     * also dispatches ON_START.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)
    private val savedStateController = SavedStateRegistryController.create(this)
    override val lifecycle: Lifecycle get() = lifecycleRegistry
    override val savedStateRegistry: SavedStateRegistry get() = savedStateController.savedStateRegistry
    override val viewModelStore = ViewModelStore()

    private val mutableUiState = MutableStateFlow(MonicaImeUiState())
    val uiState: StateFlow<MonicaImeUiState> = mutableUiState.asStateFlow()

    private lateinit var cryptoManager: CryptoManager
    private lateinit var settingsManager: CategoryPreferencesRepository
    private var biometricEnabled = false
    /**
     * Set when an unlock activity is launched and records whether the biometric path was taken, so
     * that a failed result falls back to the password screen at most once.
     */
    private var unlockByBiometric = false
    /**
     * The latest refresh, kept so the next refresh can cancel it before its results land.
     */
    private var refreshJob: Job? = null
    /**
     * Ignores unknown keys, so stored authenticator and card JSON with extra fields still parses.
     */
    private val json = Json { ignoreUnknownKeys = true }

    private val unlockResultReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing extra counts as a failure with no error text.
            onUnlockResult(intent.getBooleanExtra(EXTRA_SUCCESS, false), intent.getStringExtra(EXTRA_ERROR))
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Restore runs while the lifecycle is still INITIALIZED, before ON_CREATE, as the
        // saved-state controller requires.
        savedStateController.performRestore(null)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        cryptoManager = CryptoManager(applicationContext)
        settingsManager = CategoryPreferencesRepository(applicationContext)
        // The receiver is not exported, so broadcasts from other apps do not reach it; it is
        // unregistered in onDestroy.
        ContextCompat.registerReceiver(
            this, unlockResultReceiver, IntentFilter(ACTION_BIOMETRIC_RESULT), ContextCompat.RECEIVER_NOT_EXPORTED
        )
        lifecycleScope.launch {
            // Caches the biometric flag and copies the auto-lock minutes into the state, where
            // isVaultUnlocked and startSession read them.
            settingsManager.settingsFlow.collect { settings ->
                biometricEnabled = settings.biometricEnabled
                mutableUiState.update { it.copy(autoLockMinutes = settings.autoLockMinutes) }
            }
        }
        lifecycleScope.launch {
            // Pairing the two values with distinctUntilChanged means the collector runs only when
            // the app or the lock state actually changes, not on every state update.
            uiState.map { it.activePackageName to it.unlocked }.distinctUntilChanged()
                .collect(KeyboardStateCollector(this@MonicaInputMethodService))
        }
    }

    override fun onCreateInputView(): View {
        // ComposeView looks up its lifecycle, saved-state and view-model owners from the view
        // tree. The input window has none of its own, so without these calls the view cannot
        // compose.
        window.window!!.decorView.let { decorView ->
            decorView.setViewTreeLifecycleOwner(this)
            decorView.setViewTreeSavedStateRegistryOwner(this)
            decorView.setViewTreeViewModelStoreOwner(this)
        }
        return ComposeView(this).apply { setContent { MonicaImeRoot() } }
    }

    override fun onStartInputView(info: EditorInfo?, restarting: Boolean) {
        super.onStartInputView(info, restarting)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        // Each new field starts with an empty query and no error, and the lock state is checked
        // again because the session may have expired while the keyboard was hidden.
        mutableUiState.update {
            it.copy(
                activePackageName = info?.packageName.orEmpty(),
                unlocked = isVaultUnlocked(),
                query = "",
                errorMessage = null
            )
        }
        // This does nothing while the vault is locked; the lists fill in after a successful unlock
        // calls refresh again.
        refresh()
    }

    override fun onFinishInputView(finishingInput: Boolean) {
        // Drops the lifecycle to CREATED, dispatching ON_PAUSE and ON_STOP. lifecycleScope is
        // cancelled only at ON_DESTROY, so its collectors keep running while the keyboard is
        // hidden.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.onFinishInputView(finishingInput)
    }

    override fun onDestroy() {
        unregisterReceiver(unlockResultReceiver)
        // ON_DESTROY cancels lifecycleScope, which ends the two collectors started in onCreate,
        // any running refresh and any pending commit.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        viewModelStore.clear()
        super.onDestroy()
    }

    /**
     * Compares identity, not equality: a connection captured earlier counts as current only if it
     * is the very object the framework now holds for the focused field.
     */
    fun isConnectionCurrent(ic: InputConnection): Boolean = ic === currentInputConnection

    fun getDatabase(): PasswordDatabase = PasswordDatabase.getDatabase(this)

    /**
     * With no master password set, the vault counts as unlocked. Otherwise the session must still
     * be valid under the auto-lock minutes held in the state.
     */
    private fun isVaultUnlocked(): Boolean =
        !cryptoManager.isMasterPasswordSet() || cryptoManager.isSessionValid(this, uiState.value.autoLockMinutes)

    private fun refresh() {
        val state = uiState.value
        // The state is read once before launching, so the search uses the query, package and scope
        // as they were when refresh was called.
        if (!state.unlocked) return
        // Cancelling the older job keeps a slow earlier search from overwriting newer results.
        refreshJob?.cancel()
        refreshJob = lifecycleScope.launch {
            mutableUiState.update { it.copy(isAutofillLoading = true) }
            // A search looks through every entry, not only those of the current app.
            val snapshot = withContext(Dispatchers.IO) {
                // The package name is passed as a filter only while the query is blank. With a
                // query it becomes null, and the query text decides.
                SearchRefreshCoroutine.refresh(
                    this@MonicaInputMethodService, state.activePackageName, null, null, null, null, state,
                    state.activePackageName.takeIf { state.query.isBlank() }, state.query
                )
            }
            // The lists keep only each candidate's display item. The loading flag clears in the
            // same update as the lists, so new lists never appear still marked as loading.
            mutableUiState.update {
                it.copy(
                    entries = snapshot.results.map { candidate -> candidate.item },
                    authenticatorEntries = snapshot.authenticatorResults.map { candidate -> candidate.item },
                    cardWalletEntries = snapshot.cardWalletResults.map { candidate -> candidate.item },
                    databaseOptions = snapshot.databaseOptions,
                    selectedDatabaseScope = snapshot.selectedScope,
                    isAutofillLoading = false
                )
            }
        }
    }

    private fun decrypt(value: String): String = cryptoManager.decryptDataIfMonicaCiphertext(value)

    /**
     * Order matters here: a KeePass id wins over an MDBX id, and MDBX over Mivera, so an entry
     * carrying several ids gets a single scope. For keepassDatabaseId 3 the scope is "keepass:3";
     * with no ids it is the main scope.
     */
    private fun scopeOf(keepassDatabaseId: Long?, mdbxDatabaseId: Long?, miveraVaultId: Long?): String = when {
        keepassDatabaseId != null -> "keepass:$keepassDatabaseId"
        mdbxDatabaseId != null -> "mdbx:$mdbxDatabaseId"
        miveraVaultId != null -> "mivera:$miveraVaultId"
        else -> ImeScope.MAIN
    }

    /**
     * Looks the ids up in each map in turn. An id missing from its map falls through to the next
     * map, a vault without a display name shows its email, and anything left over shows the local
     * database label.
     */
    private fun sourceLabel(
        keepassDatabaseId: Long?, mdbxDatabaseId: Long?, miveraVaultId: Long?,
        keepassMap: Map<Long, LocalKeePassDatabase>, mdbxMap: Map<Long, LocalMdbxDatabase>, miveraMap: Map<Long, MiveraVault>
    ): String = keepassMap[keepassDatabaseId]?.name ?: mdbxMap[mdbxDatabaseId]?.name
        ?: miveraMap[miveraVaultId]?.let { it.displayName ?: it.email } ?: getString(R.string.localDatabase)

    /**
     * Always starts with the All and main options, followed by one option per KeePass database,
     * MDBX database and Mivera vault. Each group is sorted by its own comparator chain, and vaults
     * are labelled by display name or, failing that, email.
     */
    fun buildDatabaseOptions(
        packageName: String?, domain: String?, username: String?, title: String?, website: String?,
        keepassDatabases: List<LocalKeePassDatabase>, mdbxDatabases: List<LocalMdbxDatabase>, miveraVaults: List<MiveraVault>
    ): List<MonicaImeDatabaseOption> =
        listOf(
            MonicaImeDatabaseOption(ImeScope.All, getString(R.string.all)),
            MonicaImeDatabaseOption(ImeScope.MAIN, getString(R.string.localDatabase))
        ) + keepassDatabases.sortedWith(
            KeePassNameTieBreakComparator(KeePassSortOrderTieBreakComparator(KeePassReverseComparator()))
        ).map { MonicaImeDatabaseOption(scopeOf(it.id, null, null), it.name) } + mdbxDatabases.sortedWith(
            MdbxIdTieBreakComparator(MdbxNameTieBreakComparator(MdbxReverseComparator()))
        ).map { MonicaImeDatabaseOption(scopeOf(null, it.id, null), it.name) } + miveraVaults.sortedWith(
            MiveraNameTieBreakComparator(MiveraReverseComparator())
        ).map { MonicaImeDatabaseOption(scopeOf(null, null, it.id), it.displayName ?: it.email) }

    /**
     * Deleted and archived entries give null. Username, password and authenticator key are
     * decrypted; an entry with a key carries its current code.
     */
    fun toPasswordCandidate(
        entry: PasswordEntry,
        keepassMap: Map<Long, LocalKeePassDatabase>, mdbxMap: Map<Long, LocalMdbxDatabase>, miveraMap: Map<Long, MiveraVault>,
        packageName: String?, domain: String?, username: String?, title: String?
    ): ImeEntryCandidate? {
        if (entry.isDeleted || entry.isArchived) return null
        // The key is decrypted once and reused; a blank key gives an empty code rather than asking
        // the generator to decode nothing.
        val totpKey = decrypt(entry.authenticatorKey)
        // The code is generated here with the TotpData defaults (30-second period, six digits,
        // SHA1). It is fixed at the moment the candidate is built and stays so until the next
        // refresh.
        return ImeEntryCandidate(
            ImePasswordEntry(
                entryId = entry.id,
                title = entry.title,
                username = decrypt(entry.username),
                website = entry.website,
                packageName = entry.appPackageName,
                password = decrypt(entry.password),
                favorite = entry.isFavorite,
                sourceLabel = sourceLabel(entry.keepassDatabaseId, entry.mdbxDatabaseId, entry.miveraVaultId, keepassMap, mdbxMap, miveraMap),
                totpCode = if (totpKey.isBlank()) "" else TotpGenerator.generateOtp(TotpData(secret = totpKey)),
                keepassDatabaseId = entry.keepassDatabaseId,
                mdbxDatabaseId = entry.mdbxDatabaseId,
                miveraVaultId = entry.miveraVaultId
            )
        )
    }

    /**
     * A null or All scope accepts every entry. Any other scope must equal the entry's scope
     * string; for example, "mdbx:5" matches an entry with mdbxDatabaseId 5 and no KeePass id.
     */
    fun matchesScope(entry: ImePasswordEntry, scope: String?): Boolean =
        scope == null || scope == ImeScope.All || scope == scopeOf(entry.keepassDatabaseId, entry.mdbxDatabaseId, entry.miveraVaultId)

    /**
     * A blank active package accepts every entry; otherwise the package names must match exactly.
     */
    fun matchesPackage(entry: ImePasswordEntry, activePackageName: String?): Boolean =
        activePackageName.isNullOrBlank() || entry.packageName == activePackageName

    /**
     * A blank query matches nothing rather than everything. A non-blank query matches
     * case-insensitively on any of title, username, website or package name.
     */
    fun matchesQuery(entry: ImePasswordEntry, query: String?): Boolean =
        !query.isNullOrBlank() &&
            listOf(entry.title, entry.username, entry.website, entry.packageName).any { it.contains(query, ignoreCase = true) }

    /**
     * Authenticator items and password entries with a key, in the scope; favorites first, then by
     * title.
     */
    fun buildAuthenticatorCandidates(
        totpItems: List<SecureItem>, passwordEntries: List<PasswordEntry>,
        keepassMap: Map<Long, LocalKeePassDatabase>, mdbxMap: Map<Long, LocalMdbxDatabase>, miveraMap: Map<Long, MiveraVault>,
        packageName: String?, domain: String?, username: String?, title: String?, activePackageName: String?, scope: String
    ): List<ImeEntryCandidate> {
        // TotpData has no default for secret, so stored JSON without it fails to decode. Such
        // items, and those whose decrypted data is not valid JSON, are dropped instead of failing
        // the whole list.
        val fromItems = totpItems.filterNot { it.isDeleted }.mapNotNull { item ->
            val data = runCatching { json.decodeFromString<TotpData>(decrypt(item.itemData)) }.getOrNull()
                ?: return@mapNotNull null
            MonicaImeAuthenticatorEntry(item.id, item.title, data.accountName, item.isFavorite, data) to
                Triple(item.keepassDatabaseId, item.mdbxDatabaseId, item.miveraVaultId)
        }
        // The key is tested for blank in its stored form, before decryption, and the decrypted
        // username becomes the account name.
        val fromEntries = passwordEntries.filter { !it.isDeleted && !it.isArchived && it.authenticatorKey.isNotBlank() }.map {
            MonicaImeAuthenticatorEntry(it.id, it.title, decrypt(it.username), it.isFavorite, TotpData(secret = decrypt(it.authenticatorKey))) to
                Triple(it.keepassDatabaseId, it.mdbxDatabaseId, it.miveraVaultId)
        }
        val order = NameTieBreakComparator(ReverseKeyComparator())
        // Pairs are sorted by their authenticator entry, and scope filtering comes after the codes
        // are generated. Each result has empty website, package and password fields and keeps the
        // authenticator entry as its display item.
        return (fromItems + fromEntries).sortedWith { a, b -> order.compare(a.first, b.first) }.map { (item, ids) ->
            ImeEntryCandidate(
                ImePasswordEntry(
                    item.id, item.title, item.accountName, "", "", "", item.isFavorite,
                    sourceLabel(ids.first, ids.second, ids.third, keepassMap, mdbxMap, miveraMap),
                    TotpGenerator.generateOtp(item.totpData), ids.first, ids.second, ids.third
                ),
                item
            )
        }.filter { matchesScope(it.entry, scope) }
    }

    /**
     * Bank cards and documents in the scope; each text value of the stored item is a field that
     * can be typed.
     */
    fun buildCardWalletCandidates(
        cardItems: List<SecureItem>,
        keepassMap: Map<Long, LocalKeePassDatabase>, mdbxMap: Map<Long, LocalMdbxDatabase>, miveraMap: Map<Long, MiveraVault>,
        packageName: String?, domain: String?, username: String?, title: String?, activePackageName: String?, scope: String
    ): List<ImeEntryCandidate> {
        val order = NameLowerTieBreakComparator(SortKeyTieBreakComparator(ReverseSortKeyComparator()))
        // Sorting follows the scope filter. The casts hold because every candidate built here
        // carries a MonicaImeCardWalletEntry.
        return cardItems.filterNot { it.isDeleted }.map { item ->
            val data = runCatching { json.parseToJsonElement(decrypt(item.itemData)).jsonObject }.getOrDefault(JsonObject(emptyMap()))
            // Only non-blank string values become fields, in JSON key order. Nested objects such
            // as customFields, numbers and booleans are skipped, while enum values stored as
            // strings count as fields.
            val fields = data.mapNotNull { (key, value) ->
                (value as? JsonPrimitive)?.takeIf { it.isString && it.content.isNotBlank() }
                    ?.let { MonicaImeCardWalletField(key, it.content) }
            }
            // Any item type other than BANK_CARD is labelled as a document.
            val typeLabel = getString(if (item.itemType == EntryType.BANK_CARD) R.string.bankCardLabel else R.string.documentCardIconDescription)
            // The matching entry carries only the id, title, favorite flag, source and database
            // ids. Scope filtering works, but a match through matchesQuery can only hit the title.
            ImeEntryCandidate(
                ImePasswordEntry(
                    item.id, item.title, "", "", "", "", item.isFavorite,
                    sourceLabel(item.keepassDatabaseId, item.mdbxDatabaseId, item.miveraVaultId, keepassMap, mdbxMap, miveraMap),
                    "", item.keepassDatabaseId, item.mdbxDatabaseId, item.miveraVaultId
                ),
                MonicaImeCardWalletEntry(item.id, item.title, typeLabel, item.isFavorite, fields)
            )
        }.filter { matchesScope(it.entry, scope) }
            .sortedWith { a, b -> order.compare(a.item as MonicaImeCardWalletEntry, b.item as MonicaImeCardWalletEntry) }
    }

    private fun commit(text: String) {
        // Empty text is ignored, so choosing an entry with an empty password or username types
        // nothing.
        if (text.isEmpty()) return
        // The commit runs in lifecycleScope, so one still pending at onDestroy is cancelled.
        lifecycleScope.launch { CommitTextSequence.commit(this@MonicaInputMethodService, listOf(text)) }
    }

    private fun isPasswordField(): Boolean {
        // Without editor info, the field is treated as not a password field. For example,
        // TYPE_CLASS_TEXT with TYPE_TEXT_VARIATION_PASSWORD gives true, while a plain number field
        // gives false.
        val type = currentInputEditorInfo?.inputType ?: return false
        val variation = type and InputType.TYPE_MASK_VARIATION
        return when (type and InputType.TYPE_MASK_CLASS) {
            InputType.TYPE_CLASS_TEXT -> variation == InputType.TYPE_TEXT_VARIATION_PASSWORD ||
                variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD ||
                variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            InputType.TYPE_CLASS_NUMBER -> variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD
            else -> false
        }
    }

    fun handleKeyPress(key: String) {
        // New cursor position 1 puts the cursor right after the inserted text; with no connection,
        // the key is dropped.
        currentInputConnection?.commitText(key, 1)
    }

    fun handleBackspace() {
        val ic = currentInputConnection ?: return
        // A selection is replaced by empty text; otherwise one character before the cursor is
        // removed.
        if (!ic.getSelectedText(0).isNullOrEmpty()) ic.commitText("", 1) else ic.deleteSurroundingText(1, 0)
    }

    /**
     * Clears the whole field; the cleared text is kept for [handleUndoDeleteAll].
     */
    fun handleDeleteAll() {
        val ic = currentInputConnection ?: return
        // Reads at most MAX_FIELD_TEXT characters on each side of the cursor; text beyond that is
        // neither deleted nor kept for undo.
        val before = ic.getTextBeforeCursor(MAX_FIELD_TEXT, 0)?.toString().orEmpty()
        val after = ic.getTextAfterCursor(MAX_FIELD_TEXT, 0)?.toString().orEmpty()
        // An already empty field leaves any earlier pending undo text untouched.
        if (before.isEmpty() && after.isEmpty()) return
        ic.deleteSurroundingText(before.length, after.length)
        // The undo text is the before and after parts joined, so undo types it all back at the
        // cursor.
        mutableUiState.update { it.copy(pendingClearedInput = before + after) }
    }

    fun handleUndoDeleteAll() {
        val text = uiState.value.pendingClearedInput ?: return
        // Cleared before committing, so a second tap finds nothing and the undo button disappears.
        mutableUiState.update { it.copy(pendingClearedInput = null) }
        commit(text)
    }

    fun handleEnter() {
        val ic = currentInputConnection ?: return
        val options = currentInputEditorInfo?.imeOptions ?: 0
        val action = options and EditorInfo.IME_MASK_ACTION
        // A search field with IME_ACTION_SEARCH and no IME_FLAG_NO_ENTER_ACTION gets
        // performEditorAction. A field that sets the flag, or one with no action or an unspecified
        // action, gets a plain Enter key event.
        if (options and EditorInfo.IME_FLAG_NO_ENTER_ACTION == 0 && action != EditorInfo.IME_ACTION_NONE &&
            action != EditorInfo.IME_ACTION_UNSPECIFIED
        ) {
            ic.performEditorAction(action)
        } else {
            sendDownUpKeyEvents(KeyEvent.KEYCODE_ENTER)
        }
    }

    fun handlePanelSelection(panel: ImeDestination) {
        // The keyboard tab hides the panel through setAutofillPanelVisible; any other tab shows
        // the panel on that tab.
        if (panel == ImeDestination.KEYBOARD) {
            setAutofillPanelVisible(false)
        } else {
            mutableUiState.update { it.copy(activePanel = panel, isAutofillPanelVisible = true) }
        }
    }

    /** Types the password into a password field, the username anywhere else. */
    fun handleSmartFillPassword(entry: ImePasswordEntry) {
        commit(if (isPasswordField()) entry.password else entry.username)
    }

    /** Into a number field goes the first all-digit field (the card number), else the first field. */
    fun handleSmartFillCardWallet(entry: MonicaImeCardWalletEntry) {
        val numeric = (currentInputEditorInfo?.inputType ?: 0) and InputType.TYPE_MASK_CLASS == InputType.TYPE_CLASS_NUMBER
        // In a number field with fields cardholderName "A B" then cardNumber "4111 1111", "4111
        // 1111" is typed, since spaces are ignored for the digit test. In a text field the first
        // field is typed, and an entry with no fields types nothing.
        val field = entry.fields.firstOrNull { numeric && it.value.replace(" ", "").all(Char::isDigit) } ?: entry.fields.firstOrNull()
        field?.let { commit(it.value) }
    }

    fun setAutofillPanelVisible(visible: Boolean) {
        mutableUiState.update {
            // Hiding always returns to the keyboard. Showing while on the keyboard tab opens
            // passwords; otherwise the current tab stays.
            val panel = when {
                !visible -> ImeDestination.KEYBOARD
                it.activePanel == ImeDestination.KEYBOARD -> ImeDestination.PASSWORDS
                else -> it.activePanel
            }
            it.copy(isAutofillPanelVisible = visible, activePanel = panel)
        }
    }

    fun openAutofillPickerPage() {
        // PASSWORDS is set first so that the visibility change keeps it instead of choosing its
        // own tab; the two updates are separate emissions.
        mutableUiState.update { it.copy(activePanel = ImeDestination.PASSWORDS) }
        setAutofillPanelVisible(true)
    }

    /**
     * With biometrics on, the biometric prompt comes first and a failed one falls back to the
     * master password; the result arrives as the BIOMETRIC_RESULT broadcast.
     */
    fun openMonicaAppForUnlock() {
        // Records the chosen path for onUnlockResult. FLAG_ACTIVITY_NEW_TASK is needed because the
        // activity starts from a service context.
        unlockByBiometric = biometricEnabled
        val target = if (unlockByBiometric) ImeBiometricAuthActivity::class.java else ImeUnlockActivity::class.java
        startActivity(Intent(this, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION))
    }

    private fun onUnlockResult(success: Boolean, error: String?) {
        // A success broadcast alone is not enough: the vault must already be unlocked or the
        // master key restorable, and an exception while restoring counts as failure.
        val unlocked = success && (isVaultUnlocked() || runCatching { cryptoManager.restoreMasterKey() }.getOrDefault(false))
        if (unlocked) {
            // Starts a session with the current auto-lock minutes, so isVaultUnlocked stays true
            // for later fields until the session expires.
            cryptoManager.startSession(uiState.value.autoLockMinutes)
            mutableUiState.update { it.copy(unlocked = true, errorMessage = null) }
            refresh()
        } else {
            mutableUiState.update { it.copy(errorMessage = error) }
            // Falls back from biometrics to the password screen once. The flag is cleared before
            // the activity starts, so a failed password result does not loop, and a failure
            // without error text gets no fallback.
            if (unlockByBiometric && error != null) {
                unlockByBiometric = false
                startActivity(Intent(this, ImeUnlockActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }

    fun switchToNextInputMethod() {
        // API 28 and later use the service's own switch; older versions go through
        // InputMethodManager with the input window's token.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            switchToNextInputMethod(false)
        } else {
            @Suppress("DEPRECATION")
            getSystemService(InputMethodManager::class.java)?.switchToNextInputMethod(window.window!!.attributes.token, false)
        }
    }

    private fun selectDatabaseScope(scope: String) {
        // The state is updated before refresh reads it, so the new scope is already in effect for
        // the search.
        mutableUiState.update { it.copy(selectedDatabaseScope = scope) }
        refresh()
    }

    private fun updateQuery(query: String) {
        // Every change to the search text starts a new refresh, which cancels the previous one.
        mutableUiState.update { it.copy(query = query) }
        refresh()
    }

    private fun openApp(intent: Intent?) {
        // A missing launch intent is ignored; FLAG_ACTIVITY_NEW_TASK lets a service start the
        // activity.
        intent?.let { startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }

    @Composable
    private fun MonicaImeRoot() {
        val state by uiState.collectAsState()
        val commitText: (String) -> Unit = { commit(it) }
        AppTheme {
            Column(Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface)) {
                Row {
                    val selectPanel = PanelSelectionRef(this@MonicaInputMethodService)
                    val timerIcon: @Composable () -> Unit = { Icon(Icons.Default.Timer, null) }
                    val generatorIcon: @Composable () -> Unit = { Icon(Icons.Default.Password, null) }
                    listOf(
                        Triple(ImeDestination.KEYBOARD, R.string.ime_tab_keyboard, ComposableSingletons.lambda2),
                        Triple(ImeDestination.PASSWORDS, R.string.ime_tab_passwords, ComposableSingletons.lambda3),
                        Triple(ImeDestination.AUTHENTICATORS, R.string.ime_tab_authenticators, timerIcon),
                        Triple(ImeDestination.DOCUMENTS, R.string.ime_tab_documents, ComposableSingletons.lambda1),
                        Triple(ImeDestination.GENERATOR, R.string.password_generator, generatorIcon)
                    ).forEach { (panel, label, icon) ->
                        val description = stringResource(label)
                        // The tab label is set as the button's content description, since the
                        // icons are given no description of their own.
                        IconButton(
                            onClick = { selectPanel(panel) },
                            modifier = Modifier.semantics { contentDescription = description },
                            content = icon
                        )
                    }
                    Spacer(Modifier.weight(1f))
                    // The undo button exists only while cleared text is waiting to be restored.
                    if (state.pendingClearedInput != null) {
                        IconButton(onClick = UndoDeleteAllHandler(this@MonicaInputMethodService)) {
                            Icon(Icons.AutoMirrored.Filled.Undo, stringResource(R.string.ime_undo_clear))
                        }
                    }
                    IconButton(onClick = SwitchInputMethodRef(this@MonicaInputMethodService)) {
                        Icon(Icons.Default.Language, stringResource(R.string.ime_switch_keyboard))
                    }
                }
                // The typing callbacks route through commit, so empty values are ignored the same
                // way everywhere. The keyboard button cycles keyboardMode by ordinal, wrapping
                // from the last mode back to the first.
                MonicaImeContentLayout(
                    state = state,
                    onTotpCopy = commitText,
                    onClearSearch = { updateQuery("") },
                    onNewEntry = { openApp(packageManager.getLaunchIntentForPackage(packageName)) },
                    onOpenSettings = { openApp(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)) },
                    showDatabasePanel = state.unlocked && state.isAutofillPanelVisible,
                    onSearchChange = ::updateQuery,
                    onUsernameCopy = commitText,
                    onPasswordCopy = commitText,
                    onWebsiteCopy = commitText,
                    onPasswordSelected = commitText,
                    onCardTextInput = ::selectDatabaseScope,
                    onAuthenticatorEntry = commitText,
                    onDocumentSelect = commitText,
                    onDocumentOpen = { id ->
                        state.cardWalletEntries.map { it as MonicaImeCardWalletEntry }.firstOrNull { it.id.toString() == id }
                            ?.let(SmartFillCardRef(this@MonicaInputMethodService))
                    },
                    showUnlockPanel = !state.unlocked && state.activePanel != ImeDestination.KEYBOARD,
                    onUnlockClick = UnlockAppHandler(this@MonicaInputMethodService),
                    onKeyboardClick = {
                        mutableUiState.update { it.copy(keyboardMode = KeyboardMode.entries[(it.keyboardMode.ordinal + 1) % KeyboardMode.entries.size]) }
                    },
                    onPanelClose = AutofillPickerHandler(this@MonicaInputMethodService),
                    onDelete = BackspaceHandler(this@MonicaInputMethodService),
                    onCapsLock = { mutableUiState.update { it.copy(isUppercase = !it.isUppercase) } },
                    onEnter = EnterHandler(this@MonicaInputMethodService),
                    onSymbolInput = KeyPressRef(this@MonicaInputMethodService),
                    onBackspace = DeleteAllHandler(this@MonicaInputMethodService)
                ).renderContent()
            }
        }
    }

    companion object {
        /**
         * The receiver registered in onCreate listens for this action and reads the success flag
         * and error text from the two extras below.
         */
        const val ACTION_BIOMETRIC_RESULT = "raltatix.ru.monica.ime.action.BIOMETRIC_RESULT"
        const val EXTRA_SUCCESS = "extra_ime_biometric_success"
        const val EXTRA_ERROR = "extra_ime_biometric_error"
        /**
         * Upper bound on the characters handleDeleteAll reads on each side of the cursor.
         */
        private const val MAX_FIELD_TEXT = 10_000
    }
}
