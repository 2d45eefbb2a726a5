/*
 * Builds the autofill settings screen: a status card for the system autofill service, then
 * sections that read each option from AutofillPreferences or SettingsManager flows with
 * collectAsState and write changes back in coroutines launched on a screen-scoped scope. A shown
 * value therefore lags a tap until its backing flow emits, and it starts at the initial value
 * given to collectAsState. Service status lives in one MutableState, which is refreshed on first
 * launch, on every ON_RESUME and from the refresh action, so returning from the system settings
 * page updates the card. Three dialogs (domain strategy, OTP duration, blacklist) are toggled by
 * local booleans and report choices through callbacks that persist them. Two effects clear a
 * stored KeePass or Mivera id once it matches no entry in the observed list.
 */
package app.ui.screens

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.rounded.Block
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.Clear
import androidx.compose.material.icons.rounded.Key
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material.icons.rounded.Save
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material.icons.rounded.Storage
import androidx.compose.material.icons.rounded.TextFields
import androidx.compose.material.icons.rounded.Tune
import androidx.compose.material.icons.rounded.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import java.util.Locale
import kotlinx.coroutines.launch
import matching.DomainMatchStrategy as PresetFieldType
import components.Entry
import components.getBlacklist
import app.ui.components.OutlinedTextField as MonicaOutlinedTextField
import service.AppInfoState
import database.CategoryPreferencesRepository as SettingsManager
import raltatix.ru.monica.R
import raltatix.ru.monica.autofill_ng.AutofillPreferences
import raltatix.ru.monica.data.AppSettings
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.mivera.MiveraVault

/**
 * Opens the system screen that asks the user to pick an autofill service. The package: URI built
 * from this app's package name names the service the system should offer. Both the status card's
 * enable button and the system section's item call this, so the two entry points behave the same.
 */
private fun launchAutofillSettings(context: Context) {
    val intent = Intent(Settings.ACTION_REQUEST_SET_AUTOFILL_SERVICE).apply {
        data = "package:${context.packageName}".toUri()
    }
    context.startActivity(intent)
}

/**
 * Copies the result of AppInfoState.isEnabled() into the shared status state that the status card
 * reads. Until the first call the state holds null, and the card treats null as not ready.
 */
private fun syncEnabledState(autofillHelper: AppInfoState, enabledState: MutableState<AppInfoState.Status?>) {
    enabledState.value = autofillHelper.isEnabled()
}

// ==================== 领域策略选择对话框 ====================

@Composable
private fun DomainStrategyDialog(
    selected: PresetFieldType,
    onSelected: (PresetFieldType) -> Unit,
    onDismiss: () -> Unit
) {
    // Shows every PresetFieldType value as a card with a radio button. Tapping the card or the
    // radio reports that value through onSelected but leaves the dialog open, so the highlight
    // moves only when the caller passes back a new selected value; only OK or an outside dismiss
    // closes it. The context is read here because getDisplayName takes a Context argument.
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.ok))
            }
        },
        title = {
            Text(stringResource(R.string.domain_match_strategy))
        },
        text = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 420.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // values() returns the enum constants in declaration order, so the list order
                // follows the enum. The 420 dp height cap plus vertical scroll keep a long list
                // inside the dialog instead of stretching it.
                PresetFieldType.values()
                    .forEach { strategy ->
                        val isSelected = strategy == selected
                        // The selected card uses secondaryContainer and the others use
                        // surfaceVariant. The whole card is clickable, so the full row is a touch
                        // target and not just the radio.
                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 1.dp)
                                .clickable { onSelected(strategy) },
                            shape = RoundedCornerShape(12.dp),
                            colors = CardDefaults.cardColors(
                                containerColor = if (isSelected) {
                                    MaterialTheme.colorScheme.secondaryContainer
                                } else {
                                    MaterialTheme.colorScheme.surfaceVariant
                                }
                            )
                        ) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(12.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                RadioButton(
                                    selected = isSelected,
                                    onClick = { onSelected(strategy) }
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                Text(text = strategy.getDisplayName(context))
                            }
                        }
                    }
            }
        }
    )
}

/**
 * Offers a fixed set of notification durations in seconds. If the stored value is not one of them,
 * for example 45, no radio is checked, because isSelected is a plain equality test. Unlike
 * DomainStrategyDialog, the screen's onSelected here also closes the dialog, so one tap both
 * persists and dismisses.
 */
@Composable
private fun OtpDurationDialog(
    selected: Int,
    onSelected: (Int) -> Unit,
    onDismiss: () -> Unit
) {
    // 15, 30, 60 and 120 are the only values this dialog can produce. Each label formats its
    // number through otp_seconds; for example 60 is passed as that string's argument.
    val options = listOf(15, 30, 60, 120)
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.ok))
            }
        },
        title = {
            Text(stringResource(R.string.otp_duration_title))
        },
        text = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(
                    text = stringResource(R.string.otp_duration),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                options.forEach { seconds ->
                    val isSelected = seconds == selected
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onSelected(seconds) },
                        shape = RoundedCornerShape(12.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = if (isSelected) {
                                MaterialTheme.colorScheme.secondaryContainer
                            } else {
                                MaterialTheme.colorScheme.surfaceVariant
                            }
                        )
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            RadioButton(
                                selected = isSelected,
                                onClick = { onSelected(seconds) }
                            )
                            Text(text = stringResource(R.string.otp_seconds, seconds))
                        }
                    }
                }
            }
        }
    )
}

// ==================== 排除(黑名单)对话框 ====================

/**
 * 排除(黑名单)管理对话框
 */
@Composable
private fun V2BlacklistManagementDialog(
    blacklistEntries: Set<String>,
    onDismiss: () -> Unit,
    onToggle: (String, Boolean) -> Unit
) {
    // Loads the candidate entries once when the dialog enters composition, then lets the user
    // filter and toggle them. A row counts as blocked only if blacklistEntries contains its
    // entry.url, so a checkbox changes only after the caller's stored set changes and is passed
    // back in. Dismissing removes the dialog from composition and drops its remembered state, so
    // reopening reloads the list and clears the search.
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    var searchQuery by remember { mutableStateOf("") }
    var entries by remember { mutableStateOf<List<Entry>>(emptyList()) }
    // isLoading starts true so the spinner shows, and not the empty message, until the first load
    // has finished.
    var isLoading by remember { mutableStateOf(true) }

    // Keyed on Unit, this runs once each time the dialog is shown. isLoading becomes false only
    // after getBlacklist returns and entries has been assigned.
    LaunchedEffect(Unit) {
        entries = getBlacklist(context)
        isLoading = false
    }

    // Recomputed only when entries or the query change. The query is trimmed and lowercased with
    // the default locale, then matched as a substring of the lowercased name or url. For example,
    // "  Mail " becomes "mail" and keeps any entry whose name or url contains it. A blank query
    // returns the full list unchanged.
    val filteredEntries = remember(entries, searchQuery) {
        if (searchQuery.isBlank()) entries
        else {
             val q = searchQuery.trim().lowercase(Locale.getDefault())
             entries.filter {
                 it.name.lowercase(Locale.getDefault()).contains(q) ||
                     it.url.lowercase(Locale.getDefault()).contains(q)
             }
        }
    }

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.ok))
            }
        },
        title = {
            Text(stringResource(R.string.blacklist_title))
        },
        text = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 480.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(
                    text = stringResource(R.string.blacklist_description),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                // The clear icon appears only while the query is non-empty. Tapping it resets the
                // query to empty, which brings back the full list through the filter above.
                MonicaOutlinedTextField(
                    value = searchQuery,
                    onValueChange = { searchQuery = it },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text(stringResource(R.string.blacklist_search_hint)) },
                    leadingIcon = { Icon(Icons.Rounded.Search, contentDescription = null) },
                    trailingIcon = {
                        if (searchQuery.isNotEmpty()) {
                            IconButton(onClick = { searchQuery = "" }) {
                                Icon(Icons.Rounded.Clear, contentDescription = null)
                            }
                        }
                    },
                    singleLine = true
                )
                // The three branches exclude each other: a spinner while loading, a message when
                // nothing matches, otherwise the list. The message tells an empty source (blank
                // query) apart from a query with no match; the second case shows the query as
                // typed, untrimmed.
                if (isLoading) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(200.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator()
                    }
                } else if (filteredEntries.isEmpty()) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(200.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = if (searchQuery.isBlank()) {
                                stringResource(R.string.blacklist_empty)
                            } else {
                                stringResource(R.string.blacklist_no_results, searchQuery)
                            },
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                } else {
                    // The LazyColumn takes its height bound from the 480 dp cap on the parent
                    // column, which a lazy list placed inside a Column needs.
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        items(filteredEntries) { entry ->
                            val isBlocked = blacklistEntries.contains(entry.url)
                            // Tapping the row sends the inverse of the current state, and the
                            // checkbox sends the value it asks for. Both report entry.url, the
                            // same key the contains() check uses, so the add or remove always
                            // targets the shown row.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { onToggle(entry.url, !isBlocked) }
                                    .padding(vertical = 4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Column(modifier = Modifier.weight(1f)) {
                                    Text(entry.name)
                                    Text(
                                        text = entry.url,
                                        style = MaterialTheme.typography.bodySmall,
                                        color = MaterialTheme.colorScheme.onSurfaceVariant
                                    )
                                }
                                Checkbox(
                                    checked = isBlocked,
                                    onCheckedChange = { onToggle(entry.url, it) }
                                )
                            }
                        }
                    }
                }
            }
        }
    )
}

// ==================== 辅助函数 ====================

internal fun getFilterType(state: State<AutofillPreferences.ProviderType>): AutofillPreferences.ProviderType = state.value

/**
 * These helpers only read or write the value of the given MutableState. isDropdownExpanded and
 * setDropdownExpanded drive the provider menu's expanded flag at its ExposedDropdownMenuBox.
 */
internal fun getDialogValue(status: MutableState<Boolean>): Boolean = status.value

internal fun isDropdownExpanded(selected: MutableState<Boolean>): Boolean = selected.value

internal fun setDropdownExpanded(selected: MutableState<Boolean>, expanded: Boolean) {
    selected.value = expanded
}

/**
 * Uses the display name with the email in parentheses when the name is present and not blank. For
 * example, the name "Work" gives "Work (…)" with the vault's email inside the parentheses. A null,
 * empty or whitespace-only name falls back to the email alone.
 */
private fun buildVaultLabel(vault: MiveraVault): String {
    return vault.displayName?.takeIf { it.isNotBlank() }?.let {
        "$it (${vault.email})"
    } ?: vault.email
}

/**
 * The when is used as an expression with no else branch, so it must cover every ProviderType
 * value. A new enum value will not compile here until a label is mapped for it.
 */
@Composable
internal fun getFilterLabel(filter: AutofillPreferences.ProviderType): String {
    return when (filter) {
        AutofillPreferences.ProviderType.ALL -> stringResource(R.string.autofill_filter_all)
        AutofillPreferences.ProviderType.LOCAL -> stringResource(R.string.autofill_filter_local)
        AutofillPreferences.ProviderType.KEEPASS -> stringResource(R.string.autofill_filter_keepass)
        AutofillPreferences.ProviderType.MIVERA -> stringResource(R.string.autofill_filter_mivera)
    }
}

/**
 * The opt-in covers ExposedDropdownMenuBox and the TopAppBar API, which Material 3 marks as
 * experimental. The three callbacks leave the screen: back navigation, and the two pages for
 * blocked fields and for blocked save targets.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AutofillSettingsV2Screen(
    onNavigateBack: () -> Unit,
    onNavigateToBlockedFields: () -> Unit,
    onNavigateToSaveBlockedTargets: () -> Unit
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope()
    // remember with no keys keeps one instance of each helper across recompositions, so every flow
    // collected below and every setter called from a tap work on the same object for as long as
    // the screen stays in composition.
    val autofillPreferences = remember { AutofillPreferences(context) }
    val settingsManager = remember { SettingsManager(context) }
    val autofillHelper = remember { AppInfoState(context) }
    // The DAOs come from the shared PasswordDatabase instance for the application context. Keying
    // remember on that context keeps them across recompositions and fetches them again only if
    // that context changes.
    val keepassDatabaseDao = remember(context.applicationContext) {
        PasswordDatabase.getInstance(context.applicationContext).localKeePassDatabaseDao()
    }
    val miveraVaultDao = remember(context.applicationContext) {
        PasswordDatabase.getInstance(context.applicationContext).miveraVaultDao()
    }

    // Until each flow emits, the UI shows the initial value given here. A switch can therefore
    // show its default for a moment before the stored value arrives.
    val inlineSuggestionsEnabled by autofillPreferences.inlineSuggestionsEnabled.collectAsState(initial = true)
    val appSettings by settingsManager.settingsFlow.collectAsState(initial = AppSettings())
    // The auth toggle is read from the app-wide AppSettings flow rather than from
    // AutofillPreferences, and its switch writes through SettingsManager.
    val autofillAuthEnabled = appSettings.autofillAuthEnabled
    val fillAppsEnabled by autofillPreferences.fillAppsEnabled.collectAsState(initial = true)
    val fillBrowsersEnabled by autofillPreferences.fillBrowsersEnabled.collectAsState(initial = true)
    val domainMatchStrategy by autofillPreferences.domainMatchStrategy.collectAsState(initial = PresetFieldType.BASE_DOMAIN)
    val fuzzyMatchEnabled by autofillPreferences.fuzzyMatchEnabled.collectAsState(initial = true)
    val autoSubmitEnabled by autofillPreferences.autoSubmitEnabled.collectAsState(initial = false)
    val savePromptEnabled by autofillPreferences.savePromptEnabled.collectAsState(initial = true)
    val updatePromptEnabled by autofillPreferences.updatePromptEnabled.collectAsState(initial = true)
    val showAccountIconsEnabled by autofillPreferences.showAccountIconsEnabled.collectAsState(initial = true)
    val showUsernameEnabled by autofillPreferences.showUsernameEnabled.collectAsState(initial = true)
    val otpAutoCopyEnabled by autofillPreferences.otpAutoCopyEnabled.collectAsState(initial = false)
    val otpNotificationDuration by autofillPreferences.otpNotificationDuration.collectAsState(initial = 30)
    val otpNotificationEnabled by autofillPreferences.otpNotificationEnabled.collectAsState(initial = false)
    val manualSelectionEnabled by autofillPreferences.manualSelectionEnabled.collectAsState(initial = true)
    val suggestOnFocusEnabled by autofillPreferences.suggestOnFocusEnabled.collectAsState(initial = true)
    val blacklistEnabled by autofillPreferences.blacklistEnabled.collectAsState(initial = true)
    val blacklistPackages by autofillPreferences.blacklistPackages.collectAsState(initial = emptySet())
    val saveBlockedTargets by autofillPreferences.saveBlockedTargets.collectAsState(initial = emptyList())
    val blockedFields by autofillPreferences.blockedFields.collectAsState(initial = emptyList())
    // The provider type is kept as a State object as well as a delegated value, so the state
    // itself can be handed to DropdownMenuBoxLambda while the delegate drives the picker branches
    // below.
    val providerTypeState = autofillPreferences.providerType.collectAsState(initial = AutofillPreferences.ProviderType.ALL)
    val providerType by providerTypeState
    val keePassDatabaseId by autofillPreferences.keePassDatabaseId.collectAsState(initial = null)
    val keePassDatabases by keepassDatabaseDao.observeDatabases().collectAsState(initial = emptyList())
    val miveraVaultId by autofillPreferences.miveraVaultId.collectAsState(initial = null)
    val miveraVaults by miveraVaultDao.observeAllVaults().collectAsState(initial = emptyList())

    // 状态
    val serviceStatusState = remember { mutableStateOf<AppInfoState.Status?>(null) }
    // showProviderMenu stays a MutableState object, not a delegated var, because
    // isDropdownExpanded, setDropdownExpanded and DropdownMenuBoxLambda take the state object
    // itself. The other flags are plain delegated booleans that are only read and set in this
    // function.
    val showProviderMenu = remember { mutableStateOf(false) }
    var showKeePassMenu by remember { mutableStateOf(false) }
    var showMiveraMenu by remember { mutableStateOf(false) }
    var showDomainStrategyDialog by remember { mutableStateOf(false) }
    var showBlacklistDialog by remember { mutableStateOf(false) }
    var showOtpDurationDialog by remember { mutableStateOf(false) }

    // Runs once per time the screen enters composition. The first status read happens only after
    // initialize() has returned, because the two calls run one after the other in the same
    // coroutine.
    LaunchedEffect(Unit) {
        autofillPreferences.initialize()
        syncEnabledState(autofillHelper, serviceStatusState)
    }

    // Drop a KeePass selection whose database no longer exists
    LaunchedEffect(keePassDatabaseId, keePassDatabases) {
        // Does nothing while no database is selected. Otherwise the stored id is cleared when no
        // database in the latest list has it; for example, id 7 with databases 3 and 5 becomes
        // null. The effect reruns whenever either key changes.
        val selectedId = keePassDatabaseId ?: return@LaunchedEffect
        if (keePassDatabases.none { it.id == selectedId }) {
            autofillPreferences.setKeePassDatabaseId(null)
        }
    }

    // Drop a Mivera selection whose vault no longer exists
    LaunchedEffect(miveraVaultId, miveraVaults) {
        // Uses the same rule as the KeePass effect, applied to the Mivera vault id and the
        // observed vault list.
        val selectedId = miveraVaultId ?: return@LaunchedEffect
        if (miveraVaults.none { it.id == selectedId }) {
            autofillPreferences.setMiveraVaultId(null)
        }
    }

    // Registers a lifecycle observer so the status is read again on every ON_RESUME, for example
    // after the user comes back from the system autofill picker. onDispose removes the observer.
    // If the lifecycle owner changes, the old observer is removed before the new one is added.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                syncEnabledState(autofillHelper, serviceStatusState)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // The top bar's refresh action re-reads the service status on demand, doing the same work as
    // the resume observer.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.autofill_settings_title)) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = { syncEnabledState(autofillHelper, serviceStatusState) }) {
                        Icon(Icons.Rounded.Refresh, contentDescription = null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.surface
                )
            )
        },
        containerColor = MaterialTheme.colorScheme.surface
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            // The service counts as ready only when a status has been read and it is both
            // supported and enabled. For example, supported true with enabled false gives not
            // ready, and so does a null status. The four colors below all switch between the
            // primary and error palettes on that one flag.
            val serviceStatus = serviceStatusState.value
            val isServiceReady = if (serviceStatus != null) {
                serviceStatus.supported && serviceStatus.enabled
            } else {
                false
            }
            val statusContainerColor = if (isServiceReady) {
                MaterialTheme.colorScheme.primaryContainer
            } else {
                MaterialTheme.colorScheme.errorContainer
            }
            val statusContentColor = if (isServiceReady) {
                MaterialTheme.colorScheme.onPrimaryContainer
            } else {
                MaterialTheme.colorScheme.onErrorContainer
            }
            val statusAccentColor = if (isServiceReady) {
                MaterialTheme.colorScheme.primary
            } else {
                MaterialTheme.colorScheme.error
            }

            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(24.dp),
                colors = CardDefaults.cardColors(containerColor = statusContainerColor)
            ) {
                Column(
                    modifier = Modifier.padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            imageVector = if (isServiceReady) Icons.Rounded.CheckCircle else Icons.Rounded.Warning,
                            contentDescription = null,
                            tint = statusAccentColor
                        )
                        Spacer(modifier = Modifier.width(12.dp))
                        Text(
                            text = stringResource(
                                if (isServiceReady) R.string.autofill_service_enabled else R.string.autofill_service_disabled
                            ),
                            style = MaterialTheme.typography.titleMedium,
                            color = statusContentColor
                        )
                    }
                    // Unsupported (supported == false) shows a text and no button, since the
                    // service cannot be turned on. A null status has supported null, which is not
                    // false, so it falls through to the not-ready branch and shows the enable
                    // button.
                    if (serviceStatusState.value?.supported == false) {
                        Text(
                            text = stringResource(R.string.autofill_service_unsupported),
                            color = statusContentColor
                        )
                    } else if (!isServiceReady) {
                        Button(onClick = { launchAutofillSettings(context) }) {
                            Text(stringResource(R.string.autofill_enable_service))
                        }
                    }
                }
            }

            AutofillSettingsSection(
                title = stringResource(R.string.autofill_section_source),
                icon = Icons.Rounded.Storage,
                iconTint = MaterialTheme.colorScheme.tertiary
            ) {
                // Menu items follow enum declaration order. The menu closes at once; the field's
                // label changes when the provider flow emits the new type.
                ExposedDropdownMenuBox(
                    expanded = isDropdownExpanded(showProviderMenu),
                    onExpandedChange = { setDropdownExpanded(showProviderMenu, it) }
                ) {
                    // The call returns a lambda, which is invoked at once with this
                    // ExposedDropdownMenuBoxScope as its argument. It receives the provider state,
                    // the menu flag, the coroutine scope and the preferences.
                    DropdownMenuBoxLambda(providerTypeState, showProviderMenu, coroutineScope, autofillPreferences).invoke(this)
                }
                // The KeePass picker is shown only while the provider is KEEPASS. Switching to
                // another provider hides it but keeps the stored database id.
                if (providerType == AutofillPreferences.ProviderType.KEEPASS) {
                    Box {
                        OutlinedButton(
                            onClick = { showKeePassMenu = true },
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            // The button shows the name of the database whose id matches. It shows
                            // the prompt string when no id is stored or when the stored id has no
                            // match, for example before the cleanup effect has cleared it.
                            Text(
                                keePassDatabases.firstOrNull { it.id == keePassDatabaseId }?.name
                                    ?: stringResource(R.string.autofill_select_keepass_database)
                            )
                        }
                        DropdownMenu(
                            expanded = showKeePassMenu,
                            onDismissRequest = { showKeePassMenu = false }
                        ) {
                            // Each item first closes the menu, then stores the chosen id in the
                            // background. The button label updates when the keePassDatabaseId flow
                            // emits.
                            keePassDatabases.forEach { database ->
                                DropdownMenuItem(
                                    text = { Text(database.name) },
                                    onClick = {
                                        showKeePassMenu = false
                                        coroutineScope.launch { autofillPreferences.setKeePassDatabaseId(database.id) }
                                    }
                                )
                            }
                        }
                    }
                }
                // The Mivera picker shows only for the MIVERA provider. The vault id is kept
                // when switching away.
                if (providerType == AutofillPreferences.ProviderType.MIVERA) {
                    Box {
                        OutlinedButton(
                            onClick = { showMiveraMenu = true },
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            // Uses the same fallback as the KeePass button, with the label built
                            // by buildVaultLabel so that it matches the menu items.
                            Text(
                                miveraVaults.firstOrNull { it.id == miveraVaultId }?.let { buildVaultLabel(it) }
                                    ?: stringResource(R.string.autofill_select_mivera_vault)
                            )
                        }
                        DropdownMenu(
                            expanded = showMiveraMenu,
                            onDismissRequest = { showMiveraMenu = false }
                        ) {
                            miveraVaults.forEach { vault ->
                                DropdownMenuItem(
                                    text = { Text(buildVaultLabel(vault)) },
                                    onClick = {
                                        showMiveraMenu = false
                                        coroutineScope.launch { autofillPreferences.setMiveraVaultId(vault.id) }
                                    }
                                )
                            }
                        }
                    }
                }
            }

            AutofillSettingsSection(
                title = stringResource(R.string.autofill_section_system),
                icon = Icons.Rounded.Settings,
                iconTint = MaterialTheme.colorScheme.primary
            ) {
                // Gives a second way into the system autofill picker, which stays available even
                // when the status card shows no button.
                ListItem(
                    headlineContent = { Text(stringResource(R.string.autofill_open_system_settings)) },
                    modifier = Modifier.clickable { launchAutofillSettings(context) }
                )
            }

            AutofillSettingsSection(
                title = stringResource(R.string.autofill_section_behavior),
                icon = Icons.Rounded.Tune,
                iconTint = MaterialTheme.colorScheme.secondary
            ) {
                // Each switch in this section follows the same pattern: checked comes from the
                // collected flow, and a change launches the matching setter. The thumb moves only
                // after the stored value flows back, so a failed write leaves the switch where it
                // was.
                ListItem(
                    headlineContent = { Text(stringResource(R.string.autofill_inline_suggestions)) },
                    trailingContent = {
                        Switch(
                            checked = inlineSuggestionsEnabled,
                            onCheckedChange = { enabled ->
                                coroutineScope.launch { autofillPreferences.setInlineSuggestionsEnabled(enabled) }
                            }
                        )
                    }
                )
                // This switch writes through SettingsManager, not AutofillPreferences, matching
                // where autofillAuthEnabled is read.
                ListItem(
                    headlineContent = { Text(stringResource(R.string.autofill_require_auth)) },
                    trailingContent = {
                        Switch(
                            checked = autofillAuthEnabled,
                            onCheckedChange = { enabled ->
                                coroutineScope.launch { settingsManager.updateAutofillAuthEnabled(enabled) }
                            }
                        )
                    }
                )
                ListItem(
                    headlineContent = { Text(stringResource(R.string.autofill_fill_apps)) },
                    trailingContent = {
                        Switch(
                            checked = fillAppsEnabled,
                            onCheckedChange = { enabled ->
                                coroutineScope.launch { autofillPreferences.setFillAppsEnabled(enabled) }
                            }
                        )
                    }
                )
                ListItem(
                    headlineContent = { Text(stringResource(R.string.autofill_fill_browsers)) },
                    trailingContent = {
                        Switch(
                            checked = fillBrowsersEnabled,
                            onCheckedChange = { enabled ->
                                coroutineScope.launch { autofillPreferences.setFillBrowsersEnabled(enabled) }
                            }
                        )
                    }
                )
                // The current strategy is shown as supporting text. Tapping the item opens
                // DomainStrategyDialog, which stays open until it is dismissed.
                ListItem(
                    headlineContent = { Text(stringResource(R.string.domain_match_strategy)) },
                    supportingContent = { Text(domainMatchStrategy.getDisplayName(context)) },
                    modifier = Modifier.clickable { showDomainStrategyDialog = true }
                )
                ListItem(
                    headlineContent = { Text(stringResource(R.string.autofill_fuzzy_match)) },
                    trailingContent = {
                        Switch(
                            checked = fuzzyMatchEnabled,
                            onCheckedChange = { enabled ->
                                coroutineScope.launch { autofillPreferences.setFuzzyMatchEnabled(enabled) }
                            }
                        )
                    }
                )
                ListItem(
                    headlineContent = { Text(stringResource(R.string.autofill_auto_submit)) },
                    trailingContent = {
                        Switch(
                            checked = autoSubmitEnabled,
                            onCheckedChange = { enabled ->
                                coroutineScope.launch { autofillPreferences.setAutoSubmitEnabled(enabled) }
                            }
                        )
                    }
                )
                ListItem(
                    headlineContent = { Text(stringResource(R.string.autofill_save_prompt)) },
                    trailingContent = {
                        Switch(
                            checked = savePromptEnabled,
                            onCheckedChange = { enabled ->
                                coroutineScope.launch { autofillPreferences.setSavePromptEnabled(enabled) }
                            }
                        )
                    }
                )
                ListItem(
                    headlineContent = { Text(stringResource(R.string.autofill_update_prompt)) },
                    trailingContent = {
                        Switch(
                            checked = updatePromptEnabled,
                            onCheckedChange = { enabled ->
                                coroutineScope.launch { autofillPreferences.setUpdatePromptEnabled(enabled) }
                            }
                        )
                    }
                )
                ListItem(
                    headlineContent = { Text(stringResource(R.string.autofill_show_account_icons)) },
                    trailingContent = {
                        Switch(
                            checked = showAccountIconsEnabled,
                            onCheckedChange = { enabled ->
                                coroutineScope.launch { autofillPreferences.setShowAccountIconsEnabled(enabled) }
                            }
                        )
                    }
                )
                ListItem(
                    headlineContent = { Text(stringResource(R.string.autofill_show_username)) },
                    trailingContent = {
                        Switch(
                            checked = showUsernameEnabled,
                            onCheckedChange = { enabled ->
                                coroutineScope.launch { autofillPreferences.setShowUsernameEnabled(enabled) }
                            }
                        )
                    }
                )
                ListItem(
                    headlineContent = { Text(stringResource(R.string.autofill_manual_selection)) },
                    trailingContent = {
                        Switch(
                            checked = manualSelectionEnabled,
                            onCheckedChange = { enabled ->
                                coroutineScope.launch { autofillPreferences.setManualSelectionEnabled(enabled) }
                            }
                        )
                    }
                )
                ListItem(
                    headlineContent = { Text(stringResource(R.string.autofill_suggest_on_focus)) },
                    trailingContent = {
                        Switch(
                            checked = suggestOnFocusEnabled,
                            onCheckedChange = { enabled ->
                                coroutineScope.launch { autofillPreferences.setSuggestOnFocusEnabled(enabled) }
                            }
                        )
                    }
                )
            }

            AutofillSettingsSection(
                title = stringResource(R.string.autofill_section_otp),
                icon = Icons.Rounded.Key,
                iconTint = MaterialTheme.colorScheme.tertiary
            ) {
                ListItem(
                    headlineContent = { Text(stringResource(R.string.otp_auto_copy)) },
                    trailingContent = {
                        Switch(
                            checked = otpAutoCopyEnabled,
                            onCheckedChange = { enabled ->
                                coroutineScope.launch { autofillPreferences.setOtpAutoCopyEnabled(enabled) }
                            }
                        )
                    }
                )
                ListItem(
                    headlineContent = { Text(stringResource(R.string.otp_notification)) },
                    trailingContent = {
                        Switch(
                            checked = otpNotificationEnabled,
                            onCheckedChange = { enabled ->
                                coroutineScope.launch { autofillPreferences.setOtpNotificationEnabled(enabled) }
                            }
                        )
                    }
                )
                // The supporting text formats the stored duration with otp_seconds, the same
                // string the dialog uses for its options, so the label matches the checked option.
                ListItem(
                    headlineContent = { Text(stringResource(R.string.otp_duration_title)) },
                    supportingContent = { Text(context.getString(R.string.otp_seconds, otpNotificationDuration)) },
                    modifier = Modifier.clickable { showOtpDurationDialog = true }
                )
            }

            AutofillSettingsSection(
                title = stringResource(R.string.autofill_section_save_blocked),
                icon = Icons.Rounded.Save,
                iconTint = MaterialTheme.colorScheme.secondary
            ) {
                // The count is the size of the collected saveBlockedTargets list and stays 0 until
                // that flow emits. Editing happens on a separate page reached through
                // onNavigateToSaveBlockedTargets.
                ListItem(
                    headlineContent = { Text(stringResource(R.string.autofill_manage_save_blocked)) },
                    supportingContent = { Text(stringResource(R.string.autofill_item_count, saveBlockedTargets.size)) },
                    modifier = Modifier.clickable { onNavigateToSaveBlockedTargets() }
                )
            }

            AutofillSettingsSection(
                title = stringResource(R.string.autofill_section_blacklist),
                icon = Icons.Rounded.Block,
                iconTint = MaterialTheme.colorScheme.error
            ) {
                ListItem(
                    headlineContent = { Text(stringResource(R.string.autofill_blacklist_enabled)) },
                    trailingContent = {
                        Switch(
                            checked = blacklistEnabled,
                            onCheckedChange = { enabled ->
                                coroutineScope.launch { autofillPreferences.setBlacklistEnabled(enabled) }
                            }
                        )
                    }
                )
                // The count is the number of stored blacklist keys. It can differ from the number
                // of rows the dialog shows, since the dialog lists what getBlacklist returns and
                // checks each row against this set.
                ListItem(
                    headlineContent = { Text(stringResource(R.string.blacklist_title)) },
                    supportingContent = { Text(stringResource(R.string.autofill_item_count, blacklistPackages.size)) },
                    modifier = Modifier.clickable { showBlacklistDialog = true }
                )
            }

            AutofillSettingsSection(
                title = stringResource(R.string.autofill_section_blocked_fields),
                icon = Icons.Rounded.TextFields,
                iconTint = MaterialTheme.colorScheme.secondary
            ) {
                // The count comes from the collected blockedFields list. Editing happens on a
                // separate page reached through onNavigateToBlockedFields.
                ListItem(
                    headlineContent = { Text(stringResource(R.string.autofill_manage_blocked_fields)) },
                    supportingContent = { Text(stringResource(R.string.autofill_item_count, blockedFields.size)) },
                    modifier = Modifier.clickable { onNavigateToBlockedFields() }
                )
            }

            Card(
                shape = RoundedCornerShape(18.dp),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.secondaryContainer
                )
            ) {
                Text(
                    text = stringResource(R.string.autofill_settings_hint),
                    modifier = Modifier.padding(16.dp),
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }

        // The dialogs are placed after the scrolling column but open in their own windows, so
        // their place in this block does not affect layout. The domain dialog's onSelected only
        // persists the choice; closing happens through onDismiss.
        if (showDomainStrategyDialog) {
            DomainStrategyDialog(
                selected = domainMatchStrategy,
                onSelected = { strategy ->
                    coroutineScope.launch { autofillPreferences.setDomainMatchStrategy(strategy) }
                },
                onDismiss = { showDomainStrategyDialog = false }
            )
        }

        // The dialog reports each entry's url as packageName. blocked true adds that key to the
        // stored blacklist and false removes it, and the new set reaches the dialog through
        // blacklistPackages.
        if (showBlacklistDialog) {
            V2BlacklistManagementDialog(
                blacklistEntries = blacklistPackages,
                onDismiss = { showBlacklistDialog = false },
                onToggle = { packageName, blocked ->
                    coroutineScope.launch {
                        if (blocked) {
                            autofillPreferences.addToBlacklist(packageName)
                        } else {
                            autofillPreferences.removeFromBlacklist(packageName)
                        }
                    }
                }
            )
        }

        // Selecting a duration launches the write and closes the dialog right away. The write
        // keeps running on the screen's coroutine scope after the dialog has left composition.
        if (showOtpDurationDialog) {
            OtpDurationDialog(
                selected = otpNotificationDuration,
                onSelected = { seconds ->
                    coroutineScope.launch { autofillPreferences.setOtpNotificationDuration(seconds) }
                    showOtpDurationDialog = false
                },
                onDismiss = { showOtpDurationDialog = false }
            )
        }
    }
}

/**
 * Wraps a settings group in a rounded card with a header row made of a tinted icon and a title.
 * The content lambda runs in the card's ColumnScope, so the items passed in stack vertically under
 * the header.
 */
@Composable
private fun AutofillSettingsSection(
    title: String,
    icon: ImageVector,
    iconTint: Color,
    content: @Composable ColumnScope.() -> Unit
) {
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(18.dp)) {
        Column(modifier = Modifier.padding(vertical = 8.dp)) {
            Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(icon, contentDescription = null, tint = iconTint)
                Spacer(modifier = Modifier.width(12.dp))
                Text(title, style = MaterialTheme.typography.titleMedium)
            }
            content()
        }
    }
}
