package raltatix.ru.monica.autofill_ng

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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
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
import slots.PickerListSlots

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
    private val sourceFilter = mutableStateOf(AutofillVaultFilter.ALL)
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

    /** The suggested entries first, then every other entry; a search replaces both with its results. */
    @Composable
    private fun PickerContent() {
        val data by produceState<AutofillPickerLoadedData?>(null) {
            val database = PasswordDatabase.getDatabase(applicationContext)
            val itemRepository = ItemRepository(database.secureItemDao(), decryptContent = cryptoManager::decryptDataIfMonicaCiphertext)
            val suggestionIds = intent.getLongArrayExtra(EXTRA_SUGGESTION_IDS)?.toList().orEmpty()
            value = LoadAutofillPickerDataAction(suggestionIds, repository, itemRepository)()
        }
        val query = searchQuery.value
        val found by produceState<List<PasswordEntry>?>(null, query) {
            value = if (query.isBlank()) null else QueryAutofillAction(repository, query)()
        }
        val suggested = (if (query.isBlank()) data?.suggestedPasswords.orEmpty() else emptyList()).map(::readable)
        val suggestedIds = suggested.map { it.id }.toSet()
        val others = (found ?: data?.allPasswords.orEmpty()).filter { it.id !in suggestedIds }.map(::readable)
        val pick = { entry: PasswordEntry -> fillPasswordAndClose(entry, true) }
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
            Column {
                OutlinedTextField(
                    value = query,
                    onValueChange = { searchQuery.value = it },
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    singleLine = true,
                )
                LazyColumn {
                    if (suggested.isNotEmpty()) {
                        item(content = PickerListSlots.suggestedHeader)
                        items(suggested.size, key = { index -> "suggested_" + suggested[index].id }) { index ->
                            PasswordEntryRowRenderer(suggested, false, false, pick, pick).invoke(this, index)
                        }
                        item(content = PickerListSlots.suggestedFooter)
                    }
                    if (others.isEmpty()) {
                        item(content = PickerListSlots.noPasswords)
                    } else {
                        item { FilterLabelItem(suggested.isNotEmpty(), sourceFilter).invoke(this) }
                    }
                    items(others.size, key = { index -> others[index].id }) { index ->
                        PasswordEntryCardRenderer(others, false, false, pick, pick).invoke(this, index)
                    }
                    item(content = PickerListSlots.passwordsFooter)
                }
            }
        }
    }

    /** The entry with its user name readable, as the picker's rows show it. */
    private fun readable(entry: PasswordEntry): PasswordEntry =
        entry.copy(username = FieldDecryptor.decrypt(cryptoManager, entry.username, TAG))

    private fun onUnlocked() {
        val entryId = intent.getLongExtra(EXTRA_ENTRY_ID, -1L)
        if (entryId < 0) {
            unlocked.value = true
            return
        }
        lifecycleScope.launch {
            LoadPasswordEntryAction(repository, entryId, ::fillPasswordAndClose) { unlocked.value = true }()
        }
    }

    /** Returns the entry's username and password to the form and closes the picker. */
    fun fillPasswordAndClose(password: PasswordEntry, confirmed: Boolean) {
        val username = FieldDecryptor.decrypt(cryptoManager, password.username, TAG)
        val secret = FieldDecryptor.decrypt(cryptoManager, password.password, TAG)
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
