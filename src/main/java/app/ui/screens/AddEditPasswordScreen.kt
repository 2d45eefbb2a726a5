/*
 * Adds or edits a password entry and routes the save to one of two stores. Form state starts from
 * an optional draft. When editing, an effect keyed on the id replaces it with the stored entry,
 * its decrypted password, its custom fields and its storage target. The save builds an entry from
 * the stored one or a fresh one and applies the chosen storage target. It then writes the entry
 * either into a local vault file through the vault service or through the password view model, and
 * the resulting id goes to onSaved. setContentValue adapts the navigation route's arguments to
 * this screen.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.ui.components.CustomFieldsEditor
import app.ui.components.StorageTargetChipPicker
import app.vault2.BankCardViewModel
import app.vault2.LocalKeePassViewModel
import app.vault2.LocalVaultManager
import app.vault2.NoteViewModel
import app.vault2.PasswordViewModel
import app.vault2.TotpViewModel
import kotlinx.coroutines.launch
import raltatix.ru.monica.R
import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.data.model.CustomFieldDraft
import raltatix.ru.monica.data.model.StorageTarget
import raltatix.ru.monica.data.model.storageTargetOf
import raltatix.ru.monica.data.model.toStorageTarget

/**
 * Adds a password entry ([passwordId] null) or edits the stored one. [draft] fills a new entry's
 * fields (the autofill save flow); [targetCategoryId] is the category a new entry goes to, and
 * [targetKeepassDatabaseId] the KeePass database it is also written into. A save
 * reports the entry's id through [onSaved].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddEditPasswordScreen(
    passwordId: Long?,
    passwordViewModel: PasswordViewModel,
    localKeePassViewModel: LocalKeePassViewModel? = null,
    draft: AddEditPasswordInitialDraft? = null,
    isBottomSheet: Boolean = false,
    targetCategoryId: Long? = null,
    targetCategoryName: String? = null,
    targetKeepassDatabaseId: Long? = null,
    targetKeepassGroupPath: String? = null,
    targetMdbxDatabaseId: Long? = null,
    targetMdbxFolderId: String? = null,
    targetMiveraVaultId: Long? = null,
    targetMiveraFolderId: String? = null,
    localVaultManager: LocalVaultManager? = null,
    onSaved: (Long) -> Unit,
    onDismiss: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // The loaded entry; a save starts from it, so its id and every field the form does not edit
    // carry over.
    var stored by remember { mutableStateOf<PasswordEntry?>(null) }
    // Draft values fill a new entry; rememberSaveable keeps typed values across configuration
    // changes, but the loading effect overwrites them when editing.
    var title by rememberSaveable { mutableStateOf(draft?.title.orEmpty()) }
    var website by rememberSaveable { mutableStateOf(draft?.website.orEmpty()) }
    var username by rememberSaveable { mutableStateOf(draft?.username.orEmpty()) }
    var password by rememberSaveable { mutableStateOf(draft?.password.orEmpty()) }
    var notes by rememberSaveable { mutableStateOf("") }
    var passwordVisible by rememberSaveable { mutableStateOf(false) }
    var titleError by remember { mutableStateOf(false) }
    // Custom fields are held as title and value drafts and sent with the view model save.
    var customFields by remember { mutableStateOf(emptyList<CustomFieldDraft>()) }
    // The initial target is derived from the target ids; the chip picker and the loaded entry can
    // replace it.
    var target by remember {
        mutableStateOf(storageTargetOf(targetCategoryId, targetKeepassDatabaseId, targetKeepassGroupPath, targetMdbxDatabaseId, targetMdbxFolderId, targetMiveraVaultId, targetMiveraFolderId))
    }

    // Returns at once for a new entry. The password is decrypted through the view model before it
    // fills the field, so the field holds plain text.
    LaunchedEffect(passwordId) {
        val entry = passwordId?.let { passwordViewModel.getEntry(it) } ?: return@LaunchedEffect
        stored = entry
        title = entry.title
        website = entry.website
        username = entry.username
        password = passwordViewModel.decryptEntry(entry)
        notes = entry.notes
        customFields = passwordViewModel.getCustomFields(entry.id).map { CustomFieldDraft(it.title, it.value) }
        target = entry.toStorageTarget()
    }

    val save: () -> Unit = {
        if (title.isBlank()) {
            // A blank title only marks the field; nothing is saved until the title has text.
            titleError = true
        } else {
            // A new entry takes its category and KeePass location from the target parameters and
            // its app package and name from the draft; every other field uses PasswordEntry's
            // defaults.
            val base = stored ?: PasswordEntry(
                title = title,
                categoryId = targetCategoryId,
                keepassDatabaseId = targetKeepassDatabaseId,
                keepassGroupPath = targetKeepassGroupPath,
                appPackageName = draft?.appPackageName.orEmpty(),
                appName = draft?.appName.orEmpty(),
            )
            // The chosen target is applied first and the form's values are copied over it. The
            // title is trimmed, but the other fields are saved as typed. Only a Mivera target
            // marks the entry as locally modified.
            val entry = target.applyToPasswordEntry(base, base.replicaGroupId).copy(
                title = title.trim(), website = website, username = username, password = password, notes = notes,
                miveraLocalModified = target is StorageTarget.Mivera,
            )
            // A local vault's entry is written into its vault file (which mirrors it into the
            // list); an account's entry waits in the list for the next sync to upload it.
            val vaultService = localVaultManager?.vaultService
            // This scope is tied to the composition, so leaving the screen cancels a save that is
            // still running.
            scope.launch {
                onSaved(
                    if (entry.mdbxDatabaseId != null && vaultService != null) {
                        // The password is encrypted with the vault's crypto manager before
                        // writing; single() throws unless the vault returns exactly one entry for
                        // the one sent.
                        vaultService.saveEntries(listOf(entry.copy(password = vaultService.cryptoManager.encryptData(password)))).single().id
                    } else {
                        // Used when the entry has no MDBX database or no vault service is at hand;
                        // the view model saves it with the custom fields, and its result is the id
                        // passed on.
                        passwordViewModel.saveEntry(entry, customFields)
                    }
                )
                // The autofill save sheet closes once the login is stored.
                if (isBottomSheet) onDismiss()
            }
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(if (passwordId == null) R.string.add_password else R.string.edit_password)) },
                navigationIcon = {
                    IconButton(onClick = onDismiss) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                },
                actions = { TextButton(onClick = save) { Text(stringResource(R.string.save)) } },
            )
        },
    ) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The target category's name is shown as plain text when the caller supplies one.
            if (targetCategoryName != null) {
                Text(targetCategoryName)
            }
            // A chip choice replaces the target used by the next save.
            StorageTargetChipPicker(target) { target = it }
            // Typing clears the blank-title error set by the save.
            OutlinedTextField(
                value = title,
                onValueChange = { title = it; titleError = false },
                label = { Text(stringResource(R.string.field_title)) },
                isError = titleError,
                supportingText = if (titleError) { { Text(stringResource(R.string.title_required)) } } else null,
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = website,
                onValueChange = { website = it },
                label = { Text(stringResource(R.string.field_website)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = username,
                onValueChange = { username = it },
                label = { Text(stringResource(R.string.field_username)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            // Masked unless the eye toggle is on; the toggle state is saveable, so it survives
            // configuration changes.
            OutlinedTextField(
                value = password,
                onValueChange = { password = it },
                label = { Text(stringResource(R.string.field_password)) },
                singleLine = true,
                visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
                trailingIcon = {
                    IconButton(onClick = { passwordVisible = !passwordVisible }) {
                        Icon(
                            if (passwordVisible) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                            contentDescription = stringResource(if (passwordVisible) R.string.hide_password else R.string.show_password),
                        )
                    }
                },
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = notes,
                onValueChange = { notes = it },
                label = { Text(stringResource(R.string.notes)) },
                minLines = 3,
                modifier = Modifier.fillMaxWidth(),
            )
            // Each edit replaces the whole custom field list at once.
            CustomFieldsEditor(fields = customFields, onFieldsChange = { customFields = it })
        }
    }
}

/**
 * The add / edit route's editor ([app.monica.content.PasswordDetailRoute2]): a password entry,
 * [itemId] null for a new one in [initialCategoryId]. A save reports the entry's id through
 * [onEditingItemIdChange] and leaves through [onBack] unless [keepEditingAfterSave].
 */
@Composable
fun setContentValue(
    passwordViewModel: PasswordViewModel,
    totpViewModel: TotpViewModel,
    bankCardViewModel: BankCardViewModel,
    noteViewModel: NoteViewModel,
    localKeePassViewModel: LocalKeePassViewModel,
    localVaultManager: LocalVaultManager,
    itemType: String?,
    itemId: Long?,
    sharedTitle: String?,
    keepEditingAfterSave: Boolean,
    initialCategoryId: Long?,
    initialKeepassDatabaseId: Long?,
    initialKeepassGroupPath: String?,
    initialMdbxDatabaseId: Long?,
    initialMdbxFolderId: String?,
    initialMiveraVaultId: Long?,
    initialMiveraFolderId: String?,
    qrResultPayload: String?,
    initialCardType: String?,
    onConsumeQrResult: () -> Unit,
    onOpenQrScanner: () -> Unit,
    onEditingItemIdChange: (Long?) -> Unit,
    onShowDetails: (Long) -> Unit,
    onNavigateToItem: (Long) -> Unit,
    onBack: () -> Unit,
) {
    // Maps the route's ids onto this screen's targets; a shared title becomes a draft built from
    // it and five empty strings. After a save the id goes to the route, and the route is left
    // unless keepEditingAfterSave. isBottomSheet stays false, so the screen itself never dismisses
    // after saving.
    AddEditPasswordScreen(
        passwordId = itemId,
        passwordViewModel = passwordViewModel,
        localKeePassViewModel = localKeePassViewModel,
        draft = sharedTitle?.let { AddEditPasswordInitialDraft(it, "", "", "", "", "") },
        targetCategoryId = initialCategoryId,
        targetKeepassDatabaseId = initialKeepassDatabaseId,
        targetKeepassGroupPath = initialKeepassGroupPath,
        targetMdbxDatabaseId = initialMdbxDatabaseId,
        targetMdbxFolderId = initialMdbxFolderId,
        targetMiveraVaultId = initialMiveraVaultId,
        targetMiveraFolderId = initialMiveraFolderId,
        localVaultManager = localVaultManager,
        onSaved = { id ->
            onEditingItemIdChange(id)
            if (!keepEditingAfterSave) onBack()
        },
        onDismiss = onBack,
    )
}
