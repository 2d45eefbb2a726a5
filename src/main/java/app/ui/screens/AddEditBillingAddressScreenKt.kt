/*
 * Shows a form for creating or editing a billing address entry and saves it through
 * BillingAddressViewModel. For a new entry, one effect seeds the storage target from the initial
 * category, database and folder arguments. For an existing id, another effect fetches the item
 * once, parses its item data with CardWalletDataCodec, and fills the fields and the storage
 * target. Every recomposition rebuilds trimmed BillingAddressData and a fallback title from the
 * fields, and the save action sends them with the first storage target to the view model, then
 * navigates back. The save action, the favorite toggle and the can-save flag are also pushed to
 * the optional host callbacks, so a host that hides the top bar or FAB can drive them itself.
 */
package app.ui.screens

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import raltatix.ru.monica.R
import app.ui.components.CustomFieldsEditor
import app.ui.components.StorageTargetPickerSheet
import app.ui.components.StorageTargetSelectorCard
import app.vault2.BillingAddressViewModel
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.model.BillingAddressData
import raltatix.ru.monica.data.model.CardWalletDataCodec
import raltatix.ru.monica.data.model.CustomFieldDraft
import raltatix.ru.monica.data.model.StorageTarget
import raltatix.ru.monica.data.model.isEmpty
import raltatix.ru.monica.data.model.normalizedStorageTargets
import raltatix.ru.monica.data.model.storageTarget

/**
 * A null initialId means a new entry. The initial category, database and folder arguments only
 * seed storage in that case, because the edit path takes storage from the loaded item instead.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddEditBillingAddressScreen(
    viewModel: BillingAddressViewModel,
    initialId: Long? = null,
    onNavigateBack: () -> Unit,
    initialCategoryId: Long? = null,
    initialDatabaseId: Long? = null,
    initialFolderId: String? = null,
    showTopBar: Boolean = true,
    showFab: Boolean = true,
    onFavoriteChanged: ((Boolean) -> Unit)? = null,
    onCanSaveChanged: ((Boolean) -> Unit)? = null,
    onSaveActionChanged: ((() -> Unit) -> Unit)? = null,
    onToggleFavoriteActionChanged: ((() -> Unit) -> Unit)? = null,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The database handle is remembered so getInstance runs once while this screen stays in
    // composition. Both observed lists start empty and fill in once their flows emit.
    val database = remember { PasswordDatabase.getInstance(context) }
    val categories = database.categoryDao().observeCategories().collectAsState(initial = emptyList())
    val mdbxDatabases = database.localMdbxDatabaseDao().observeMdbxDatabases().collectAsState(initial = emptyList())

    // Form state
    val label = rememberSaveable { mutableStateOf("") }
    // Each field uses rememberSaveable, so typed text survives configuration changes; all of them
    // are trimmed only when the data object is built, never while typing.
    val fullName = rememberSaveable { mutableStateOf("") }
    val company = rememberSaveable { mutableStateOf("") }
    val addressLine1 = rememberSaveable { mutableStateOf("") }
    val addressLine2 = rememberSaveable { mutableStateOf("") }
    val city = rememberSaveable { mutableStateOf("") }
    val stateProvince = rememberSaveable { mutableStateOf("") }
    val zipCode = rememberSaveable { mutableStateOf("") }
    val country = rememberSaveable { mutableStateOf("") }
    val phone = rememberSaveable { mutableStateOf("") }
    val email = rememberSaveable { mutableStateOf("") }
    val notes = rememberSaveable { mutableStateOf("") }
    // Flipped by toggleFavorite and reported to the host through onFavoriteChanged, both on toggle
    // and from the publishing effect below.
    val isFavorite = rememberSaveable { mutableStateOf(false) }

    // UI state
    val isSaving = remember { mutableStateOf(false) }
    // Set after the new-entry storage seed has run. Because it is also an effect key, flipping it
    // to true relaunches that effect, which then finds nothing to do.
    val storageInitialized = rememberSaveable { mutableStateOf(false) }
    // Keyed on initialId: a different id gets a fresh false and triggers a load, while the same id
    // after recreation stays true so loaded values don't overwrite edits.
    val hasLoadedItem = rememberSaveable(initialId) { mutableStateOf(false) }
    // Raw stored item data of the loaded entry, handed to the view model as previousItemData on
    // save; it stays null for a new entry or when no item was found.
    val loadedItemData = rememberSaveable { mutableStateOf<String?>(null) }

    // Seeded from the arguments, then overwritten by setSelectedStorageTargets to match the
    // primary target.
    val selectedCategoryId = rememberSaveable { mutableStateOf(initialCategoryId) }
    val selectedDatabaseId = rememberSaveable { mutableStateOf(initialDatabaseId) }
    val selectedFolderId = rememberSaveable { mutableStateOf(initialFolderId) }

    val showStoragePicker = remember { mutableStateOf(false) }
    // Filled from the loaded item's custom fields and replaced by CustomFieldsEditor on each
    // change; converted back to custom fields whenever the data object is rebuilt.
    val customFieldDrafts = remember { mutableStateOf(emptyList<CustomFieldDraft>()) }
    // A snapshot list shared with the selector card and the picker sheet. It is refilled in place
    // rather than reassigned, so both keep seeing the same list object.
    val storageTargets = remember { androidx.compose.runtime.mutableStateListOf<StorageTarget>() }
    // A database id picks an MDBX target and turns a blank folder id into null; for example,
    // database 5 with folder "  " gives Mdbx(5, null). Without a database id it is MonicaLocal
    // with the initial category, which may be null.
    val initialTarget = initialDatabaseId?.let { StorageTarget.Mdbx(it, initialFolderId?.takeIf { value -> value.isNotBlank() }) }
        ?: StorageTarget.MonicaLocal(initialCategoryId)

    // Keeps only local and MDBX targets and mirrors the primary one into the selection states
    fun setSelectedStorageTargets(targets: List<StorageTarget>) {
        // The kind filter runs before normalizedStorageTargets, so any other target kind never
        // reaches the list or the selection states.
        val normalized = normalizedStorageTargets(
            targets.filter { it is StorageTarget.MonicaLocal || it is StorageTarget.Mdbx }
        )
        storageTargets.clear()
        storageTargets.addAll(normalized)
        when (val primary = normalized.firstOrNull()) {
            is StorageTarget.MonicaLocal -> {
                selectedCategoryId.value = primary.categoryId
                selectedDatabaseId.value = null
                selectedFolderId.value = null
            }
            is StorageTarget.Mdbx -> {
                selectedCategoryId.value = null
                selectedDatabaseId.value = primary.databaseId
                selectedFolderId.value = primary.folderId
            }
            else -> {
                selectedCategoryId.value = null
                selectedDatabaseId.value = null
                selectedFolderId.value = null
            }
        }
    }

    // Runs the seed only for a new entry. Changing the initial arguments after the seed has run
    // does not reseed, because storageInitialized stays true.
    LaunchedEffect(initialId, storageInitialized.value, initialCategoryId, initialDatabaseId, initialFolderId) {
        if (initialId == null && !storageInitialized.value) {
            setSelectedStorageTargets(listOf(initialTarget))
            storageInitialized.value = true
        }
    }

    // Load an existing item once per id
    LaunchedEffect(initialId) {
        if (initialId != null && !hasLoadedItem.value) {
            // If no item comes back, the fields stay blank, storageTargets stays empty (the seed
            // effect skips non-null ids), and hasLoadedItem still turns true, so the load isn't
            // retried. A later save then falls back to MonicaLocal(null).
            val item = viewModel.getItemById(initialId)
            if (item != null) {
                label.value = item.title
                notes.value = item.notes
                isFavorite.value = item.isFavorite
                // Stored before parsing, so if parseBillingAddressData returns null the title,
                // notes and favorite flag are still filled while the address fields stay blank.
                loadedItemData.value = item.itemData
                val data = CardWalletDataCodec.parseBillingAddressData(item.itemData)
                if (data != null) {
                    fullName.value = data.fullName
                    company.value = data.company
                    addressLine1.value = data.addressLine1
                    addressLine2.value = data.addressLine2
                    city.value = data.city
                    stateProvince.value = data.stateProvince
                    zipCode.value = data.zipCode
                    country.value = data.country
                    phone.value = data.phone
                    email.value = data.email
                    customFieldDrafts.value = CardWalletDataCodec.customFieldsToDrafts(data.customFields)
                }
                // If the item's target is neither local nor MDBX, the kind filter drops it and all
                // selection states are cleared.
                setSelectedStorageTargets(listOf(item.storageTarget))
            }
            hasLoadedItem.value = true
        }
    }

    // Build BillingAddressData from field states
    val billingAddressData = BillingAddressData(
        fullName = fullName.value.trim(),
        company = company.value.trim(),
        addressLine1 = addressLine1.value.trim(),
        addressLine2 = addressLine2.value.trim(),
        city = city.value.trim(),
        stateProvince = stateProvince.value.trim(),
        zipCode = zipCode.value.trim(),
        country = country.value.trim(),
        phone = phone.value.trim(),
        email = email.value.trim(),
        customFields = CardWalletDataCodec.draftsToCustomFields(customFieldDrafts.value)
    )

    // Fall back to the full name, then the first address line, then a default title
    val effectiveTitle = label.value.trim().ifBlank {
        // Each level is trimmed before testing. For example, label "  " with full name " Home "
        // yields "Home"; all three blank yields the billing_default_title string.
        fullName.value.trim().ifBlank {
            addressLine1.value.trim().ifBlank {
                context.getString(R.string.billing_default_title)
            }
        }
    }

    // Label and notes are not part of billingAddressData, so a form holding only a title or notes
    // can never be saved.
    val isValidToSave = !billingAddressData.isEmpty()

    // The closure captures this composition's billingAddressData, effectiveTitle and notes, so a
    // host must hold the most recently published copy to save current values.
    val saveAction: () -> Unit = {
        if (isValidToSave && !isSaving.value) {
            isSaving.value = true
            // Only the first target is saved. With an empty list, for example after a failed load,
            // the entry goes to local storage with no category.
            val primaryTarget = storageTargets.firstOrNull() ?: StorageTarget.MonicaLocal(null)
            // On success isSaving stays true while the screen navigates back, so repeated taps
            // cannot trigger a second save. Only the failure path clears it.
            scope.launch {
                try {
                    viewModel.saveBillingAddress(
                        id = initialId,
                        title = effectiveTitle,
                        data = billingAddressData,
                        notes = notes.value,
                        isFavorite = isFavorite.value,
                        previousItemData = loadedItemData.value,
                        storageTarget = primaryTarget
                    )
                    onNavigateBack()
                } catch (e: Exception) {
                    isSaving.value = false
                    // Shows the exception message, or an empty toast when the exception has none;
                    // the form keeps its values so the user can retry.
                    Toast.makeText(context, e.message ?: "", Toast.LENGTH_SHORT).show()
                }
            }
        } else if (!isValidToSave) {
            Toast.makeText(context, R.string.billing_empty_error, Toast.LENGTH_SHORT).show()
        }
    }

    // Notifies the host at once, so a host-drawn favorite icon updates without waiting for the
    // publishing effect.
    val toggleFavorite: () -> Unit = {
        isFavorite.value = !isFavorite.value
        onFavoriteChanged?.invoke(isFavorite.value)
    }

    // Keyed on the action lambdas themselves, so whenever recomposition produces new closures
    // holding newer field values, the effect relaunches and hands them to the host again. Without
    // it, a host-driven save button would submit stale data.
    LaunchedEffect(isFavorite.value, isValidToSave, saveAction, toggleFavorite) {
        onFavoriteChanged?.invoke(isFavorite.value)
        onCanSaveChanged?.invoke(isValidToSave)
        onSaveActionChanged?.invoke(saveAction)
        onToggleFavoriteActionChanged?.invoke(toggleFavorite)
    }

    // Defined once and used both inside the Scaffold and bare. The caller's modifier goes on this
    // Column, so it styles the form rather than the Scaffold.
    val formContent: @Composable (PaddingValues) -> Unit = { paddingValues ->
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The first callback opens the picker sheet by setting showStoragePicker; the second
            // does nothing.
            StorageTargetSelectorCard(
                storageTargets,
                emptySet(),
                categories.value,
                emptyList(),
                mdbxDatabases.value,
                emptyList(),
                database.miveraVaultDao(),
                null,
                initialId != null,
                { showStoragePicker.value = true },
                { }
            )
            // The label typed here feeds effectiveTitle; leaving it blank lets the fallback chain
            // pick the saved title.
            InfoCard(stringResource(R.string.billing_default_title)) {
                OutlinedTextField(
                    value = label.value,
                    onValueChange = { label.value = it },
                    label = { Text(stringResource(R.string.billing_title)) },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true
                )
                OutlinedTextField(
                    value = fullName.value,
                    onValueChange = { fullName.value = it },
                    label = { Text(stringResource(R.string.billing_full_name)) },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true
                )
                OutlinedTextField(
                    value = company.value,
                    onValueChange = { company.value = it },
                    label = { Text(stringResource(R.string.billing_company)) },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true
                )
            }
            InfoCard(stringResource(R.string.billing_address_section)) {
                OutlinedTextField(
                    value = addressLine1.value,
                    onValueChange = { addressLine1.value = it },
                    label = { Text(stringResource(R.string.billing_address_line1)) },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true
                )
                OutlinedTextField(
                    value = addressLine2.value,
                    onValueChange = { addressLine2.value = it },
                    label = { Text(stringResource(R.string.billing_address_line2)) },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true
                )
                OutlinedTextField(
                    value = city.value,
                    onValueChange = { city.value = it },
                    label = { Text(stringResource(R.string.billing_city)) },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true
                )
                OutlinedTextField(
                    value = stateProvince.value,
                    onValueChange = { stateProvince.value = it },
                    label = { Text(stringResource(R.string.billing_state_province)) },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true
                )
                OutlinedTextField(
                    value = zipCode.value,
                    onValueChange = { zipCode.value = it },
                    label = { Text(stringResource(R.string.billing_zip_code)) },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true
                )
                OutlinedTextField(
                    value = country.value,
                    onValueChange = { country.value = it },
                    label = { Text(stringResource(R.string.billing_country)) },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true
                )
            }
            InfoCard(stringResource(R.string.billing_contact_section)) {
                OutlinedTextField(
                    value = email.value,
                    onValueChange = { email.value = it },
                    label = { Text(stringResource(R.string.billing_email)) },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true
                )
                OutlinedTextField(
                    value = phone.value,
                    onValueChange = { phone.value = it },
                    label = { Text(stringResource(R.string.billing_phone)) },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true
                )
            }
            // The editor returns a whole new list on each change, which replaces the drafts.
            InfoCard(stringResource(R.string.custom_fields)) {
                CustomFieldsEditor(
                    fields = customFieldDrafts.value,
                    onFieldsChange = { customFieldDrafts.value = it }
                )
            }
            InfoCard(stringResource(R.string.notes)) {
                OutlinedTextField(
                    value = notes.value,
                    onValueChange = { notes.value = it },
                    label = { Text(stringResource(R.string.notes)) },
                    modifier = Modifier.fillMaxWidth(),
                    minLines = 3
                )
            }
            // Leaves 80dp of scroll room below the last card, where the floating save button sits
            // when shown.
            Spacer(modifier = Modifier.height(80.dp))
        }
    }

    // With both bars hidden there is no Scaffold and no inset padding, so the host must call the
    // published save and favorite actions.
    if (!showTopBar && !showFab) {
        formContent(PaddingValues(0.dp))
    } else {
        Scaffold(
            topBar = {
                if (showTopBar) {
                    TopAppBar(
                        title = { Text(stringResource(R.string.billing_address_title)) },
                        navigationIcon = {
                            IconButton(onClick = onNavigateBack) {
                                // Going back this way discards unsaved edits, since onNavigateBack
                                // is called without saving.
                                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                            }
                        },
                        actions = {
                            IconButton(onClick = toggleFavorite) {
                                Icon(
                                    if (isFavorite.value) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                                    contentDescription = stringResource(R.string.favorite)
                                )
                            }
                        },
                        colors = TopAppBarDefaults.topAppBarColors(
                            containerColor = Color.Transparent,
                            scrolledContainerColor = Color.Transparent,
                            titleContentColor = MaterialTheme.colorScheme.onSurface
                        )
                    )
                }
            },
            floatingActionButton = {
                if (showFab) {
                    // The button stays clickable when the form is invalid; the muted colors only
                    // signal that, and a tap shows the empty-form toast.
                    FloatingActionButton(
                        onClick = saveAction,
                        containerColor = if (isValidToSave) {
                            MaterialTheme.colorScheme.primaryContainer
                        } else {
                            MaterialTheme.colorScheme.surfaceVariant
                        },
                        contentColor = if (isValidToSave) {
                            MaterialTheme.colorScheme.onPrimaryContainer
                        } else {
                            MaterialTheme.colorScheme.onSurfaceVariant
                        }
                    ) {
                        // Shows a spinner in place of the check icon while isSaving is true,
                        // including after a successful save until navigation completes.
                        if (isSaving.value) {
                            CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
                        } else {
                            Icon(Icons.Filled.Check, contentDescription = stringResource(R.string.save))
                        }
                    }
                }
            }
        ) { paddingValues ->
            formContent(paddingValues)
        }
    }

    // Composed outside both layout branches, so the picker works whether or not the Scaffold is
    // shown. Its visibility follows showStoragePicker, one callback closes it, and a chosen
    // selection goes through setSelectedStorageTargets, which applies the same kind filter and
    // primary mirroring as a load.
    StorageTargetPickerSheet(
        showStoragePicker.value,
        storageTargets,
        emptySet(),
        categories.value,
        emptyList(),
        mdbxDatabases.value,
        emptyList(),
        { flowOf(emptyList()) },
        { flowOf(emptyList()) },
        null,
        { showStoragePicker.value = false },
        ::setSelectedStorageTargets,
        null,
        false,
        false
    )
}

/**
 * Wraps a section in a rounded card whose title is drawn in the primary color. The content sits in
 * the same Column as the title, so each field it emits is spaced 16dp from the one before.
 */
@Composable
private fun InfoCard(
    title: String,
    content: @Composable () -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerLow),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
            content()
        }
    }
}
