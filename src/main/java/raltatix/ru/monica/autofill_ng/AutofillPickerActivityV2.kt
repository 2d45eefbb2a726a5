package raltatix.ru.monica.autofill_ng

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.service.autofill.Dataset
import android.view.autofill.AutofillId
import android.view.autofill.AutofillManager
import android.view.autofill.AutofillValue
import android.widget.RemoteViews
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import app.autofill.compose.FieldDecryptor
import app.autofill.ui.autofillHeader
import app.autofill.ui.autofillScaffold
import app.palette.AppTheme
import app.vault.ItemRepository
import app.vault.PasswordSyncRepository
import crypto2.CryptoManager
import database.CategoryPreferencesRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import raltatix.ru.monica.R
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.model.BankCardData
import raltatix.ru.monica.data.model.BillingAddressData
import raltatix.ru.monica.data.model.DocumentData

/**
 * Started by a dataset's authentication intent: asks for the master password when the vault
 * must be unlocked, lets the user choose an entry (or fills the one the dataset named) and hands
 * the filled dataset back to the system.
 */
class AutofillPickerActivityV2 : ComponentActivity() {

    private lateinit var cryptoManager: CryptoManager
    private var usernameIds: List<AutofillId> = emptyList()
    private var passwordIds: List<AutofillId> = emptyList()
    private val unlocked = mutableStateOf(false)
    private val searchQuery = mutableStateOf("")
    private val pickerData = mutableStateOf<AutofillPickerLoadedData?>(null)
    private val prewarmed = mutableMapOf<Long, Pair<String, String>>()
    private val repository by lazy { PasswordSyncRepository(PasswordDatabase.getDatabase(applicationContext).passwordEntryDao()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cryptoManager = CryptoManager(applicationContext)
        usernameIds = IntentCompat.getParcelableArrayListExtra(intent, EXTRA_USERNAME_IDS, AutofillId::class.java).orEmpty()
        passwordIds = IntentCompat.getParcelableArrayListExtra(intent, EXTRA_PASSWORD_IDS, AutofillId::class.java).orEmpty()
        val categoryPreferences = CategoryPreferencesRepository(applicationContext)
        lifecycleScope.launch {
            val settings = categoryPreferences.settingsFlow.first()
            val unlockRequired = cryptoManager.isUnlockRequired(applicationContext, settings.autoLockMinutes)
            if (!settings.autofillAuthEnabled && !unlockRequired) onUnlocked()
        }
        setContent {
            AppTheme {
                if (!unlocked.value) UnlockContent() else PickerContent()
            }
        }
    }

    @Composable
    private fun UnlockContent() {
        var password by remember { mutableStateOf("") }
        var failed by remember { mutableStateOf(false) }
        Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(stringResource(R.string.master_password))
            OutlinedTextField(
                value = password,
                onValueChange = { password = it; failed = false },
                modifier = Modifier.fillMaxWidth().testTag("autofill_master_password"),
                visualTransformation = PasswordVisualTransformation(),
                isError = failed,
                singleLine = true,
            )
            Button(onClick = {
                if (cryptoManager.verifyMasterPassword(password)) {
                    cryptoManager.markUnlocked()
                    onUnlocked()
                } else {
                    failed = true
                }
            }) { Text(stringResource(R.string.unlock)) }
        }
    }

    /** The picker's list, under the header of the form's app or site. */
    @Composable
    private fun PickerContent() {
        val database = PasswordDatabase.getDatabase(applicationContext)
        val pickerScreen = remember {
            PickerScreenContent(
                CategoryPreferencesRepository(applicationContext), database.localKeePassDatabaseDao(), this, repository, cryptoManager, false
            )
        }
        autofillScaffold(
            topBar = {
                autofillHeader(
                    title = stringResource(R.string.autofill_manual_selection),
                    routingPackageName = intent.getStringExtra(EXTRA_PACKAGE_NAME),
                    routingWebDomain = intent.getStringExtra(EXTRA_WEB_DOMAIN),
                    onClose = ::dismissPicker,
                )
            }
        ) {
            pickerScreen.renderContent()
        }
    }

    /** The loaded lists: the suggested entries, every entry, card, document and address; null while they load. */
    internal fun pickerItem(): AutofillPickerLoadedData? = pickerData.value

    /** The form has fields this picker fills. */
    fun isAutofillEnabled(): Boolean = usernameIds.isNotEmpty() || passwordIds.isNotEmpty()

    fun isSearching(): Boolean = searchQuery.value.isNotBlank()

    fun currentQuery(): String = searchQuery.value

    private fun loadPickerData() {
        lifecycleScope.launch {
            val database = PasswordDatabase.getDatabase(applicationContext)
            val itemRepository = ItemRepository(database.secureItemDao(), decryptContent = cryptoManager::decryptDataIfMonicaCiphertext)
            val suggestionIds = intent.getLongArrayExtra(EXTRA_SUGGESTION_IDS)?.toList().orEmpty()
            pickerData.value = LoadAutofillPickerDataAction(suggestionIds, repository, itemRepository)()
        }
    }

    /** Reads a suggested entry's user name and password ahead, so its fill needs no decryption. */
    fun prewarmPasswordAutofill(password: PasswordEntry) {
        prewarmed[password.id] = FieldDecryptor.decrypt(cryptoManager, password.username, TAG) to
            FieldDecryptor.decrypt(cryptoManager, password.password, TAG)
    }

    /**
     * Fills an entry that wasn't suggested for this form, and first links it to the form's app
     * (or website) where the entry has none, so the next request suggests it.
     */
    fun saveAndFillPassword(password: PasswordEntry, confirmed: Boolean) {
        val packageName = intent.getStringExtra(EXTRA_PACKAGE_NAME).orEmpty()
        val webDomain = intent.getStringExtra(EXTRA_WEB_DOMAIN).orEmpty()
        val linked = when {
            webDomain.isNotBlank() && password.website.isBlank() -> password.copy(website = webDomain)
            webDomain.isBlank() && packageName.isNotBlank() && password.appPackageName.isBlank() -> password.copy(appPackageName = packageName)
            else -> null
        }
        if (linked == null) {
            fillPasswordAndClose(password, confirmed)
            return
        }
        lifecycleScope.launch {
            PasswordDatabase.getDatabase(applicationContext).passwordEntryDao().update(linked)
            fillPasswordAndClose(linked, confirmed)
        }
    }

    /** A card has no field in a login form: its number goes to the clipboard. */
    fun handleBankCardAutofill(item: SecureItem, data: BankCardData) {
        copyToClipboard(item.title, data.cardNumber)
        dismissPicker()
    }

    fun handleDocumentAutofill(item: SecureItem, data: DocumentData) {
        copyToClipboard(item.title, data.documentNumber)
        dismissPicker()
    }

    fun handleBillingAddressAutofill(item: SecureItem, data: BillingAddressData) {
        copyToClipboard(item.title, billingAddressSummary(data))
        dismissPicker()
    }

    /** Fills the form's password fields with a password made in the picker's generator. */
    fun handleGeneratedPasswordFill(password: String) {
        val presentation = RemoteViews(packageName, android.R.layout.simple_list_item_1).apply {
            setTextViewText(android.R.id.text1, password)
        }
        val dataset = Dataset.Builder(presentation)
        if (passwordIds.isEmpty() || password.isBlank()) {
            dismissPicker()
            return
        }
        for (id in passwordIds) dataset.setValue(id, AutofillValue.forText(password))
        setResult(RESULT_OK, Intent().putExtra(AutofillManager.EXTRA_AUTHENTICATION_RESULT, dataset.build()))
        finish()
    }

    fun copyToClipboard(label: String, text: String) {
        getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText(label, text))
    }

    private fun onUnlocked() {
        val entryId = intent.getLongExtra(EXTRA_ENTRY_ID, -1L)
        if (entryId < 0) {
            loadPickerData()
            unlocked.value = true
            return
        }
        lifecycleScope.launch {
            LoadPasswordEntryAction(repository, entryId, ::fillPasswordAndClose) { loadPickerData(); unlocked.value = true }()
        }
    }

    /** Returns the entry's username and password to the form and closes the picker. */
    fun fillPasswordAndClose(password: PasswordEntry, confirmed: Boolean) {
        val (username, secret) = prewarmed[password.id] ?: (FieldDecryptor.decrypt(cryptoManager, password.username, TAG) to
            FieldDecryptor.decrypt(cryptoManager, password.password, TAG))
        val presentation = RemoteViews(packageName, android.R.layout.simple_list_item_1).apply {
            setTextViewText(android.R.id.text1, password.title)
        }
        val dataset = Dataset.Builder(presentation)
        var filled = false
        for (id in usernameIds) if (username.isNotBlank()) { dataset.setValue(id, AutofillValue.forText(username)); filled = true }
        for (id in passwordIds) if (secret.isNotBlank()) { dataset.setValue(id, AutofillValue.forText(secret)); filled = true }
        if (!filled || !confirmed) {
            dismissPicker()
            return
        }
        setResult(RESULT_OK, Intent().putExtra(AutofillManager.EXTRA_AUTHENTICATION_RESULT, dataset.build()))
        finish()
    }

    fun dismissPicker() {
        setResult(RESULT_CANCELED)
        finish()
    }

    companion object {
        private const val TAG = "AutofillPickerV2"
        const val EXTRA_PACKAGE_NAME = "package_name"
        const val EXTRA_WEB_DOMAIN = "web_domain"
        const val EXTRA_ENTRY_ID = "entry_id"
        const val EXTRA_SUGGESTION_IDS = "suggestion_ids"
        const val EXTRA_USERNAME_IDS = "username_ids"
        const val EXTRA_PASSWORD_IDS = "password_ids"
    }
}
