/*
 * Renders the card wallet: one list that merges bank cards, documents and billing addresses from
 * three view models, narrowed by tab, category filter and search text, with multi-select, drag
 * reordering, moves and deletion gated by a password or biometric check. The filter choice is kept
 * twice: through categoryFilterSaver across recreation, and in settings storage under
 * "card_wallet" once the stored value has been restored. Under a Mivera filter a pull-down gesture
 * drives haptics, a release hint and a vault sync through handlePullRelease. The pull is fed by a
 * NestedScrollConnection on the list, or by a drag detector when the list is empty. Many small
 * top-level helpers only read or write a MutableState and receive the screen's state holders by
 * position, so their parameter names do not tell which screen state they touch.
 */
package app.ui.screens

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.Icons.Default
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import app.sync.RunMode
import app.sync.SyncCoordinator
import app.sync.SyncDataType
import app.sync.SyncKey
import app.sync.SyncPriority
import app.sync.SyncRequest
import app.sync.SyncTarget
import app.sync.SyncTrigger
import blur.rememberHazeStyle
import blur.shouldUseBlur
import categories.CategoryDialogs
import categories.rememberCategoryDialogState
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.haze
import androidx.compose.material.icons.filled.CreditCard
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Home
import database.KeePassGroupInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import keepass.KeePassWorkspaceRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import menus.BlurDropdownMenu
import pull.dampedPullOffset as rubberBandOffset
import crypto2.CryptoManager as SecurityManager
import sh.calvin.reorderable.rememberReorderableLazyListState
import syncstate.isSyncRunning
import raltatix.ru.monica.R
import raltatix.ru.monica.data.AppSettings
import raltatix.ru.monica.data.MenuStyle
import raltatix.ru.monica.data.EntryType as ItemType
import raltatix.ru.monica.data.EntryType
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.isFromExternalVault
import app.vault2.CategoryFilter
import androidx.compose.material3.MaterialTheme
import raltatix.ru.monica.ui.components.ExpressiveTopBar
import dialogs.MasterPasswordDialog as PasswordConfirmDialog
import app.ui.components.UnifiedCategoryFilterChipMenuDropdown as UnifiedCategoryFilterChipMenu
import app.ui.components.TransferAction as UnifiedMoveAction
import transfer.TransferTarget as UnifiedMoveCategoryTarget
import app.ui.components.UnifiedMoveSheet
import app.vault2.BankCardViewModel
import app.vault2.BillingAddressViewModel
import app.vault2.DocumentViewModel
import app.vault2.PasswordViewModel
import database.FingerprintAuthenticator as BiometricHelper
import database.CategoryPreferencesRepository as SettingsManager
import utils.keePassGroupDisplayName
import mivera.MiveraSyncEntry as BitwardenViewModel
import wallet.billingAddressListItem
import wallet.bankCardListItem
import wallet.bitwardenVaultIdOf
import wallet.documentListItem
import wallet.isBitwardenFilter
import android.widget.Toast
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.Saver
import app.monica.content.ResourceIds
import database.SavedCategoryFilterState
import kotlinx.coroutines.CoroutineScope
import mivera.repository.MiveraRepository
import android.os.VibrationEffect
import app.media.KdfAlgorithm
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.brand.WalletItem
import app.brand.WalletItemType
import androidx.compose.ui.geometry.Rect as g_2

/**
 * Saves a filter as the four-element list [type, primaryId, secondaryId, text] built by
 * filterToSpec and restores it through decodeCategoryFilter. Any filter that filterToSpec maps to
 * "all" comes back as CategoryFilter.All after recreation.
 */
private val categoryFilterSaver = listSaver<CategoryFilter, Any?>(
    save = { encodeCategoryFilter(it) },
    restore = { decodeCategoryFilter(it) }
)

/**
 * 卡包界面
 * 显示银行卡、证件和账单地址
 */
@Composable
fun CardWalletScreen(
    bankCardViewModel: BankCardViewModel,
    documentViewModel: DocumentViewModel,
    billingAddressViewModel: BillingAddressViewModel,
    passwordViewModel: PasswordViewModel,
    onCardClick: (Long) -> Unit,
    onDocumentClick: (Long) -> Unit,
    onBillingAddressClick: (Long) -> Unit,
    currentTab: ItemCategory,
    onTabSelected: (ItemCategory) -> Unit,
    onSelectionModeChange: (Boolean, Int, () -> Unit, () -> Unit, () -> Unit, () -> Unit) -> Unit,
    onBankCardSelectionModeChange: (Boolean, Int, () -> Unit, () -> Unit, () -> Unit, () -> Unit, () -> Unit) -> Unit,
    showBackButton: Boolean = false,
    onBackClick: () -> Unit = {},
    onActiveVaultChange: (Long?) -> Unit = {},
    miveraViewModel: BitwardenViewModel? = null,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Null when the context is not a FragmentActivity; the biometric delete button is then never
    // offered.
    val activity = context as? FragmentActivity
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    val securityManager = remember { SecurityManager(context) }
    val biometricHelper = remember { BiometricHelper(context) }
    val settingsManager = remember { SettingsManager(context) }
    // Until the settings flow emits, a default AppSettings drives blur, menu style and the
    // biometric switch.
    val settings by settingsManager.settingsFlow.collectAsState(initial = AppSettings())
    val hazeState = remember { HazeState() }
    val hazeStyle = rememberHazeStyle(settings.blurIntensity)
    val blurEnabled = shouldUseBlur(settings, true)
    // Starts as null; the restore effect below waits for a non-null value before applying
    // anything.
    val savedFilter by settingsManager.getFilterState("card_wallet").collectAsState(initial = null)

    val database = remember { PasswordDatabase.getDatabase(context) }
    val categories by database.categoryDao().observeCategories().collectAsState(initial = emptyList())
    val keePassDatabases by database.localKeePassDatabaseDao().observeDatabases().collectAsState(initial = emptyList())
    val mdbxDatabases by database.localMdbxDatabaseDao().observeMdbxDatabases().collectAsState(initial = emptyList())
    val miveraRepository = remember { MiveraRepository.getInstance(context) }
    val keePassWorkspaceRepository = remember {
        KeePassWorkspaceRepository(context)
    }
    // 每个 KeePass 数据库的分组数据缓存
    val keePassGroupFlows = remember { LinkedHashMap<Long, MutableStateFlow<List<KeePassGroupInfo>>>() }
    // Remembered once, so every caller passes the same cache map keePassGroupFlows, keyed by
    // database id, and the same scope; the filter menu receives this lambda as its group source.
    val keePassGroupsFor: (Long) -> Flow<List<KeePassGroupInfo>> = remember {
        { databaseId -> keePassGroupsFor(keePassGroupFlows, scope, keePassWorkspaceRepository, databaseId) }
    }

    val bankCards by bankCardViewModel.bankCardItems.collectAsState(initial = emptyList())
    val documents by documentViewModel.documentItems.collectAsState(initial = emptyList())
    val billingAddresses by billingAddressViewModel.billingAddressItems.collectAsState(initial = emptyList())

    // These remembers return their key unchanged and only give the sortedItems block its inputs.
    val bankCardItems = remember(bankCards) { bankCards }
    val documentItems = remember(documents) { documents }
    val billingAddressItems = remember(billingAddresses) { billingAddresses }
    // Each SecureItem list is mapped to WalletItem rows for display. sortedItems below keeps the
    // raw SecureItem lists, ordered by the same rules, for deletion, bulk actions and moves, which
    // look items up by id.
    val walletEntries = remember(bankCards, documents, billingAddresses) {
        bankCards.map { bankCardListItem(it) } +
            documents.map { documentListItem(it) } +
            billingAddresses.map { billingAddressListItem(it) }
    }

    // Only these two loading flags gate the list; the billing address view model's loading state
    // is not read here.
    val isBankCardsLoading by bankCardViewModel.isLoading.collectAsState()
    val isDocumentsLoading by documentViewModel.isLoading.collectAsState()
    val vaults by database.miveraVaultDao().observeAllVaults().collectAsState(initial = emptyList())

    // The query and search expansion are saveable and survive recreation; most menu and dialog
    // flags below use plain remember and start fresh.
    val searchQuery = rememberSaveable { mutableStateOf("") }
    val isSearchExpanded = rememberSaveable { mutableStateOf(false) }
    val showOverflowMenu = remember { mutableStateOf(false) }
    val showOverlayScreen = rememberSaveable { mutableStateOf(false) }
    val showFilterMenu = remember { mutableStateOf(false) }
    val searchBarBounds = remember { mutableStateOf<Rect?>(null) }
    // Restored through categoryFilterSaver. After recreation a non-All value here makes the
    // restore effect keep it instead of the stored one.
    val currentFilter = rememberSaveable(stateSaver = categoryFilterSaver) {
        mutableStateOf<CategoryFilter>(CategoryFilter.All)
    }
    // Stays false until the stored filter has been applied or skipped. The save effect does
    // nothing while it is false, so the initial All cannot overwrite the stored filter.
    val filterRestored = rememberSaveable { mutableStateOf(false) }
    // Holds ids only, not item types; lookups against sortedItems and visibleEntries match by id
    // alone.
    val selectedIds = remember { mutableStateOf<Set<Long>>(emptySet()) }
    val isSelectionMode = remember { mutableStateOf(false) }
    // Non-null while the single-item delete confirmation is showing.
    val itemPendingDelete = remember { mutableStateOf<SecureItem?>(null) }
    val showBatchDeleteDialog = remember { mutableStateOf(false) }
    val showDeletePasswordDialog = remember { mutableStateOf(false) }
    val deletePassword = remember { mutableStateOf("") }
    val deletePasswordError = remember { mutableStateOf(false) }
    // Ids captured when the password dialog opens. The delete runs on these, so a selection change
    // while the dialog is open does not change what is deleted.
    val pendingDeleteIds = remember { mutableStateOf<Set<Long>>(emptySet()) }
    val showMoveSheet = remember { mutableStateOf(false) }

    val categoryDialogState = rememberCategoryDialogState()
    val lazyListState = rememberLazyListState()
    // Both are recomputed from the current filter on every composition; effects and the scroll
    // connection below are keyed on them.
    val isBitwardenFilter = isBitwardenFilter(currentFilter.value)
    val vaultId = bitwardenVaultIdOf(currentFilter.value)
    // Each id reported by syncingIds maps to true; without a view model the map is empty, so
    // isSyncRunning gets null for every vault.
    val vaultSyncStates = if (miveraViewModel != null) {
        miveraViewModel.syncingIds.collectAsState().value.associateWith { true }
    } else {
        emptyMap()
    }
    // False whenever no vault id is selected, whatever the sync state.
    val isVaultSyncRunning = vaultId != null && isSyncRunning(vaultSyncStates[vaultId])

    // 下拉同步手势状态
    val pullOffset = remember { mutableStateOf(0f) }
    // The haptic and hint point sits at 40dp under a Mivera filter and 72dp otherwise. The sync
    // threshold is always 72dp and the pull is capped at 100dp.
    val pullHintOffsetPx = remember(density, isBitwardenFilter) {
        // At density 2.0 this gives 80 px under a Mivera filter and 144 px otherwise.
        with(density) { (if (isBitwardenFilter) 40 else 72).dp.toPx() }
    }
    // Also the offset at which handlePullRelease pins the pull while a sync runs. At density 3.0
    // it is 216 px, and the cap below is 300 px.
    val syncThresholdPx = remember(density) { with(density) { 72.dp.toPx() } }
    val maxPullDistancePx = remember(density) { with(density) { 100.dp.toPx() } }
    // True while animatePullOffsetReset drives pullOffset; stopPullAnimation checks it to cancel a
    // running spring-back before a drag takes over.
    val isPullAnimating = remember { mutableStateOf(false) }
    // Haptic latches. Each is set when its threshold is crossed upward and cleared when the pull
    // falls back below it, so one crossing gives one vibration.
    val firstThresholdReached = remember { mutableStateOf(false) }
    val secondThresholdReached = remember { mutableStateOf(false) }
    // Set by the delayed effect once the pull has rested past the sync threshold for 500 ms; a
    // release starts a sync only while it is true.
    val showReleaseHint = remember { mutableStateOf(false) }
    // syncStarted and isSyncInProgress are set together when a sync begins and cleared together
    // when it ends. While isSyncInProgress is true, the scroll connection swallows all scroll and
    // the pull stays pinned.
    val syncStarted = remember { mutableStateOf(false) }
    val isSyncInProgress = remember { mutableStateOf(false) }
    // Result of the last vault check: true only if the vault is known and unlocked.
    val canSync = remember { mutableStateOf(false) }
    // Written by handlePullRelease when a sync finishes; showSyncResult is cleared again 1400 ms
    // after the pull has sprung back.
    val showSyncResult = remember { mutableStateOf(false) }
    val syncMessage = remember { mutableStateOf("") }
    val syncFailed = remember { mutableStateOf(false) }
    // Drives the spring-back. animatePullOffsetReset copies its value into pullOffset on each
    // frame, so pullOffset stays the single value read for layout and thresholds.
    val pullAnimatable = remember { Animatable(0f) }

    // Null when the service is missing; every vibrate call uses ?., so haptics are then skipped.
    // API 31 and up read the default vibrator from VibratorManager.
    val vibrator = remember {
        if (Build.VERSION.SDK_INT >= 31) {
            (context.getSystemService("vibrator_manager") as? VibratorManager)?.defaultVibrator
        } else {
            context.getSystemService("vibrator") as? Vibrator
        }
    }

    // 页面可见时静默同步 KeePass 中的银行卡和证件
    LaunchedEffect(Unit) {
        // Runs once per entry into composition. Leaving the screen within these 1200 ms cancels
        // the coroutine before any sync request is made.
        delay(1200L)
        // The request covers bank cards and documents only, runs silently with the page-visible
        // trigger and priority, and carries a 30 000 ms minimum interval under its key. The
        // trailing block calls refreshKeePassWalletItems.
        SyncCoordinator.run(
            SyncRequest(
                SyncKey.of("kp-card-wallet"),
                SyncTarget.DataTypes(null, setOf(SyncDataType.BANK_CARD, SyncDataType.DOCUMENT)),
                SyncTrigger.PAGE_VISIBLE,
                System.currentTimeMillis(),
                SyncPriority.PAGE_VISIBLE,
                RunMode.SILENT,
                minIntervalMs = 30000L,
            )
        ) {
            refreshKeePassWalletItems(bankCardViewModel, documentViewModel)
        }
    }

    // 恢复上次保存的筛选条件
    LaunchedEffect(savedFilter, filterRestored.value) {
        // Once restored, later emissions of savedFilter are ignored, so the stored value never
        // overrides a choice made on screen.
        if (filterRestored.value) return@LaunchedEffect
        // A non-All value here came from rememberSaveable after recreation. It wins over storage
        // and is marked restored.
        if (currentFilter.value != CategoryFilter.All) {
            filterRestored.value = true
            return@LaunchedEffect
        }
        // While savedFilter is null nothing is applied and filterRestored stays false, so saving
        // stays off too.
        val saved = savedFilter ?: return@LaunchedEffect
        // Unknown or incomplete stored specs become CategoryFilter.All in toFilter.
        currentFilter.value = saved.toFilter()
        filterRestored.value = true
    }

    LaunchedEffect(currentFilter.value, filterRestored.value) {
        if (!filterRestored.value) return@LaunchedEffect
        // After restore, every filter change is written under the same "card_wallet" key that is
        // read above.
        settingsManager.saveCategoryFilter("card_wallet", filterToSpec(currentFilter.value))
    }

    LaunchedEffect(vaultId, miveraViewModel) {
        // The vault is reported before the null check, so the parent also hears null when the
        // filter leaves Mivera.
        onActiveVaultChange(vaultId)
        if (vaultId == null) return@LaunchedEffect
        val viewModel = miveraViewModel
        // Switching vault within 1200 ms restarts this effect and cancels the pending scheduleSync
        // for the previous vault. Without a view model nothing is scheduled.
        delay(1200L)
        viewModel?.scheduleSync(vaultId)
    }

    DisposableEffect(Unit) {
        // Clears the active vault on leaving the screen; the vaultId effect alone would leave the
        // last value set.
        onDispose { onActiveVaultChange(null) }
    }

    // Leaving a Mivera filter resets every pull-to-sync flag and the offset, so no partial pull
    // or result carries over to other filters.
    LaunchedEffect(isBitwardenFilter) {
        // Entering a Mivera filter checks at once whether its vault is known and unlocked, so
        // canSync has a value before the first pull.
        if (isBitwardenFilter) {
            refreshMiveraSyncAvailability(vaultId, miveraRepository, canSync)
        } else {
            // Cancels any running spring-back before the flags and the offset are cleared.
            stopPullAnimation(pullAnimatable, scope, isPullAnimating, pullOffset)
            canSync.value = false
            showReleaseHint.value = false
            syncStarted.value = false
            isSyncInProgress.value = false
            showSyncResult.value = false
            pullOffset.value = 0f
            firstThresholdReached.value = false
            secondThresholdReached.value = false
        }
    }

    // Keyed on the comparison rather than the offset, so it reruns only when the pull crosses the
    // sync threshold in either direction, not on every pixel. Each upward crossing re-checks
    // whether the vault is unlocked.
    LaunchedEffect(pullOffset.value >= syncThresholdPx, isBitwardenFilter, syncStarted.value) {
        if (isBitwardenFilter && pullOffset.value >= syncThresholdPx && !syncStarted.value) {
            refreshMiveraSyncAvailability(vaultId, miveraRepository, canSync)
        }
    }

    // 拉过阈值并停留一段时间后显示松手提示
    LaunchedEffect(pullOffset.value, isBitwardenFilter, canSync.value, syncStarted.value) {
        // If any condition fails, the hint is hidden at once.
        if (!isBitwardenFilter || pullOffset.value < syncThresholdPx || !canSync.value || syncStarted.value) {
            showReleaseHint.value = false
            return@LaunchedEffect
        }
        // pullOffset.value is a key, so any movement restarts this effect and cancels the wait;
        // the hint appears only after the pull rests past the threshold for a full 500 ms.
        // Example: holding at 150 px with a 144 px threshold shows it after 500 ms, but moving to
        // 151 px at 400 ms starts a new 500 ms wait.
        delay(500L)
        if (isBitwardenFilter && pullOffset.value >= syncThresholdPx && canSync.value && !syncStarted.value) {
            showReleaseHint.value = true
        }
    }

    LaunchedEffect(isSearchExpanded.value) {
        // Only opening search acts here; closing it leaves the pull as it is.
        if (isSearchExpanded.value) {
            // During a sync, or when the offset is 0.5 px or less, the offset is zeroed at once
            // instead of animated.
            if (!isSyncInProgress.value && pullOffset.value > 0.5f) {
                animatePullOffsetReset(pullAnimatable, pullOffset, isPullAnimating)
            } else {
                stopPullAnimation(pullAnimatable, scope, isPullAnimating, pullOffset)
                pullOffset.value = 0f
                isPullAnimating.value = false
            }
            // The haptic latches and the hint are cleared too, so the next pull vibrates again at
            // each threshold.
            firstThresholdReached.value = false
            secondThresholdReached.value = false
            showReleaseHint.value = false
        }
    }

    // 排序：收藏优先，其次按排序值倒序（新建的在前），再按更新时间倒序
    val sortedItems = remember(bankCardItems, documentItems, billingAddressItems) {
        (bankCardItems + documentItems + billingAddressItems).sortedWith(
            compareByDescending<SecureItem> { it.isFavorite }
                .thenByDescending { it.sortOrder }
                .thenByDescending { it.updatedAt.time }
        )
    }
    // Uses the same three keys as sortedItems on the display rows, so both lists share one order.
    // Example: a favourite with sortOrder -3 comes before a non-favourite with sortOrder 0.
    // Between two non-favourites with equal sortOrder, the later updatedAt comes first.
    val sortedEntries = remember(walletEntries) {
        walletEntries.sortedWith(
            compareByDescending<WalletItem> { it.item.isFavorite }
                .thenByDescending { it.item.sortOrder }
                .thenByDescending { it.item.updatedAt.time }
        )
    }

    // The callbacks capture isBitwardenFilter, vaultId and the pixel values derived from them, so
    // the connection is rebuilt when the filter kind or vault changes.
    val nestedScrollConnection = remember(isBitwardenFilter, vaultId) {
        object : NestedScrollConnection {
            /**
             * Runs before the list scrolls. Upward scroll first shrinks an open pull, and the list
             * receives only what is left. Example: pullOffset 30 and available.y -50 give
             * newOffset 0 and consumed 30; the method returns (0, -30) and -20 goes to the list.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // During a sync all scroll is consumed, so neither the list nor the pull moves.
                if (isSyncInProgress.value) return available
                if (pullOffset.value > 0f && available.y < 0f) {
                    stopPullAnimation(pullAnimatable, scope, isPullAnimating, pullOffset)
                    val newOffset = (pullOffset.value + available.y).coerceAtLeast(0f)
                    val consumed = pullOffset.value - newOffset
                    pullOffset.value = newOffset
                    return Offset(0f, -consumed)
                }
                return Offset.Zero
            }

            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                if (isSyncInProgress.value) return available
                // Only downward scroll the list could not use extends the pull, and only from
                // direct user input, so fling leftovers are ignored. The whole amount is consumed,
                // and the offset grows through rubberBandOffset up to maxPullDistancePx.
                if (available.y > 0f && source == NestedScrollSource.UserInput) {
                    stopPullAnimation(pullAnimatable, scope, isPullAnimating, pullOffset)
                    // previousOffset is read before the write, so performPullHaptics sees the
                    // exact span this step crossed.
                    val newOffset = rubberBandOffset(pullOffset.value, available.y, maxPullDistancePx)
                    val previousOffset = pullOffset.value
                    pullOffset.value = newOffset
                    performPullHaptics(
                        pullHintOffsetPx, isBitwardenFilter, syncThresholdPx, firstThresholdReached, vibrator,
                        secondThresholdReached, previousOffset, newOffset
                    )
                    return available
                }
                return Offset.Zero
            }

            override suspend fun onPreFling(available: Velocity): Velocity {
                // A fling ends the drag. If handlePullRelease does not start a sync and none is
                // running, the pull springs back. Returning Velocity.Zero leaves the whole fling
                // to the list.
                if (!handlePullRelease(
                        isBitwardenFilter, syncThresholdPx, scope, pullHintOffsetPx, showReleaseHint, syncStarted,
                        isSyncInProgress, pullOffset, context, miveraRepository, vaultId, canSync,
                        firstThresholdReached, secondThresholdReached, pullAnimatable, isPullAnimating, syncFailed,
                        syncMessage, showSyncResult, isSearchExpanded
                    ) && !isSyncInProgress.value
                ) {
                    animatePullOffsetReset(pullAnimatable, pullOffset, isPullAnimating)
                }
                return Velocity.Zero
            }

            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
                // Acts only while no sync runs and some pull remains, so a sync started in
                // onPreFling is not run again here.
                if (!isSyncInProgress.value && pullOffset.value > 0f &&
                    !handlePullRelease(
                        isBitwardenFilter, syncThresholdPx, scope, pullHintOffsetPx, showReleaseHint, syncStarted,
                        isSyncInProgress, pullOffset, context, miveraRepository, vaultId, canSync,
                        firstThresholdReached, secondThresholdReached, pullAnimatable, isPullAnimating, syncFailed,
                        syncMessage, showSyncResult, isSearchExpanded
                    ) && !isSyncInProgress.value
                ) {
                    animatePullOffsetReset(pullAnimatable, pullOffset, isPullAnimating)
                }
                return Velocity.Zero
            }
        }
    }

    // Rebuilt when sortedItems changes, so ids are looked up in the current list. The selection
    // flag and the selected-id state are passed to deleteSelectedItems, which hands false and an
    // empty set for them to setDialogVisible and setSelectedIds.
    val deleteItems: (Set<Long>) -> Unit = remember(
        sortedItems, bankCardViewModel, documentViewModel, billingAddressViewModel, miveraRepository
    ) {
        { ids ->
            deleteSelectedItems(
                sortedItems, miveraRepository, bankCardViewModel, documentViewModel,
                billingAddressViewModel, isSelectionMode, selectedIds, ids
            )
        }
    }

    // 删除前先要求验证身份
    val requestDelete: (Set<Long>) -> Unit = remember {
        { ids ->
            pendingDeleteIds.value = ids
            // Each request starts with an empty field and no error, so a failed attempt from an
            // earlier request does not show.
            deletePassword.value = ""
            deletePasswordError.value = false
            showDeletePasswordDialog.value = true
        }
    }

    // Keyed on the values read, not the state objects, so editing the query or switching filter
    // recomputes the list. The query is trimmed, so surrounding spaces do not change matches, and
    // tab, filter and text checks run lazily per entry.
    val visibleEntries = remember(sortedEntries, currentTab, searchQuery.value, currentFilter.value) {
        val query = searchQuery.value.trim()
        sortedEntries.asSequence()
            .filter { matchesCategory(currentTab, it) }
            .filter { matchesCategoryFilter(currentFilter, it) }
            .filter { matchesSearchQuery(query, it) }
            .toList()
    }

    // 列表变化后移除已不可见的选中项
    LaunchedEffect(visibleEntries) {
        // Nothing to prune when nothing is selected. Example: selected {1, 2, 5} with visible ids
        // {2, 5, 9} leaves {2, 5}; if none survive, selection mode ends.
        if (selectedIds.value.isEmpty()) return@LaunchedEffect
        val visibleIds = visibleEntries.map { it.id }.toSet()
        selectedIds.value = selectedIds.value intersect visibleIds
        if (selectedIds.value.isEmpty()) {
            isSelectionMode.value = false
        }
    }

    // Remembered without keys: it only writes state holders, which hold their current values
    // whenever it is called.
    val exitSelection: () -> Unit = remember {
        {
            isSelectionMode.value = false
            selectedIds.value = emptySet()
        }
    }
    // Keyed on visibleEntries, so it selects exactly the rows now shown and none that are filtered
    // out.
    val selectAll: () -> Unit = remember(visibleEntries) {
        { selectedIds.value = visibleEntries.map { it.id }.toSet() }
    }
    // Deleting and moving only open their dialog or sheet; an empty selection does nothing.
    val deleteSelected: () -> Unit = remember {
        { if (selectedIds.value.isNotEmpty()) showBatchDeleteDialog.value = true }
    }
    val moveSelected: () -> Unit = remember {
        { if (selectedIds.value.isNotEmpty()) showMoveSheet.value = true }
    }
    // Rebuilt with sortedItems, so the bulk action sees the current items; applyBulkAction
    // receives the selected-id state, not a copy.
    val favoriteSelected: () -> Unit = remember(sortedItems, bankCardViewModel, documentViewModel, billingAddressViewModel) {
        {
            applyBulkAction(
                sortedItems, selectedIds, bankCardViewModel, documentViewModel, billingAddressViewModel
            )
        }
    }

    // 把选择模式状态和操作传给父组件
    LaunchedEffect(isSelectionMode.value, selectedIds.value, visibleEntries) {
        // The two callbacks get the same lambdas in different orders. Bank cards get delete before
        // favourite and move, while the general callback gets move before delete, so each parent
        // handler must read its arguments by position. Keying on visibleEntries sends the rebuilt
        // selectAll again.
        onBankCardSelectionModeChange(
            isSelectionMode.value, selectedIds.value.size, exitSelection, selectAll, deleteSelected,
            favoriteSelected, moveSelected
        )
        onSelectionModeChange(
            isSelectionMode.value, selectedIds.value.size, exitSelection, selectAll, moveSelected, deleteSelected
        )
    }

    // Composite filters join two labels with a middle dot. Names come from the observed lists and
    // fall back to a generic label when the id is not found, for example before those lists first
    // emit.
    val title = when (val filter = currentFilter.value) {
        CategoryFilter.All -> stringResource(R.string.card_wallet_all)
        CategoryFilter.Local -> stringResource(R.string.filter_local)
        CategoryFilter.Starred -> stringResource(R.string.filter_starred)
        CategoryFilter.Uncategorized -> stringResource(R.string.filter_uncategorized)
        CategoryFilter.LocalStarred ->
            stringResource(R.string.filter_local) + " \u00b7 " + stringResource(R.string.filter_starred)
        CategoryFilter.LocalUncategorized ->
            stringResource(R.string.filter_local) + " \u00b7 " + stringResource(R.string.filter_uncategorized)
        is CategoryFilter.Custom ->
            categories.firstOrNull { it.id == filter.id }?.name
                ?: stringResource(R.string.category_unknown)
        is CategoryFilter.KeePassDatabaseFilter ->
            keePassDatabases.firstOrNull { it.id == filter.databaseId }?.name
                ?: stringResource(R.string.keepass_database)
        is CategoryFilter.KeePassGroupFilter -> keePassGroupDisplayName(filter.groupPath)
        is CategoryFilter.KeePassStarred -> {
            val name = keePassDatabases.firstOrNull { it.id == filter.databaseId }?.name
            (name ?: stringResource(R.string.keepass_database)) + " \u00b7 " + stringResource(R.string.filter_starred)
        }
        is CategoryFilter.KeePassUncategorized -> {
            val name = keePassDatabases.firstOrNull { it.id == filter.databaseId }?.name
            (name ?: stringResource(R.string.keepass_database)) + " \u00b7 " +
                stringResource(R.string.filter_uncategorized)
        }
        is CategoryFilter.MdbxDatabaseFilter ->
            mdbxDatabases.firstOrNull { it.id == filter.databaseId }?.name ?: "MDBX"
        is CategoryFilter.MdbxFolderFilter ->
            mdbxDatabases.firstOrNull { it.id == filter.databaseId }?.name ?: "MDBX"
        is CategoryFilter.MiveraVaultFilter -> stringResource(R.string.mivera)
        is CategoryFilter.MiveraFolderFilter -> stringResource(R.string.mivera)
        is CategoryFilter.MiveraStarred ->
            stringResource(R.string.mivera) + " \u00b7 " + stringResource(R.string.filter_starred)
        is CategoryFilter.MiveraUncategorized ->
            stringResource(R.string.mivera) + " \u00b7 " + stringResource(R.string.filter_uncategorized)
    }

    // While the overlay shows, this early return skips the top bar, the list and every dialog
    // below. The flag is saveable, so the overlay survives recreation.
    if (showOverlayScreen.value) {
        CardWalletOverlayScreen(
            showBackButton = true,
            onNavigateBack = { showOverlayScreen.value = false },
        )
        return
    }

    // With blur on, this column is marked as the haze source; the same hazeState is handed to the
    // overflow menu.
    Column(
        modifier = modifier
            .fillMaxSize()
            .then(if (blurEnabled) Modifier.haze(hazeState) else Modifier)
    ) {
        ExpressiveTopBar(
            title,
            searchQuery.value,
            { searchQuery.value = it },
            isSearchExpanded.value,
            { expanded ->
                isSearchExpanded.value = expanded
                // Collapsing search also clears the query, so hidden text never keeps filtering
                // the list.
                if (!expanded) searchQuery.value = ""
            },
            stringResource(R.string.search_card_wallet),
            onSearchBarBoundsChanged = { searchBarBounds.value = it },
            actions = {
                if (settings.menuStyle == MenuStyle.CHIP_MENU) {
                    // Both menu styles set the same flag and differ only in icon; only the chip
                    // style renders its filter menu here, beside the overflow button.
                    IconButton(onClick = { showFilterMenu.value = true }) {
                        Icon(Icons.Default.FilterList, contentDescription = null)
                    }
                } else {
                    IconButton(onClick = { showFilterMenu.value = true }) {
                        Icon(Icons.Default.Tune, contentDescription = null)
                    }
                }
                IconButton(onClick = { isSearchExpanded.value = true }) {
                    Icon(Icons.Default.Search, contentDescription = null)
                }
                Box {
                    IconButton(onClick = { showOverflowMenu.value = true }) {
                        Icon(Icons.Default.MoreVert, contentDescription = null)
                    }
                    if (settings.menuStyle == MenuStyle.CHIP_MENU) {
                        // CardWalletFilterMenuItems receives the filter state and the
                        // showFilterMenu holder themselves rather than callbacks, along with the
                        // group source and the observed lists.
                        UnifiedCategoryFilterChipMenu(
                            showFilterMenu.value,
                            { showFilterMenu.value = false },
                        ) {
                            CardWalletFilterMenuItems(
                                currentFilter, keePassGroupsFor, categoryDialogState, showFilterMenu, categories,
                                keePassDatabases, mdbxDatabases, vaults, database
                            )
                        }
                    }
                    // Blur settings and haze state are passed only when blur is enabled, otherwise
                    // null.
                    BlurDropdownMenu(
                        expanded = showOverflowMenu.value,
                        onDismissRequest = { showOverflowMenu.value = false },
                        appSettings = if (blurEnabled) settings else null,
                        hazeState = if (blurEnabled) hazeState else null,
                        hazeStyle = hazeStyle,
                    ) {
                        // The overflow entries come from TopActionsMenuContent's renderMenu, which
                        // is given the state holders themselves.
                        with(TopActionsMenuContent(
                            showBackButton, onBackClick, onTabSelected, vaultId, isVaultSyncRunning,
                            miveraViewModel, showOverlayScreen, showOverflowMenu, currentTab, isSelectionMode,
                            selectedIds
                        )) { renderMenu() }
                    }
                }
            },
        )

        // 下拉时内容跟随位移，Mivera 筛选下位移较小
        val contentOffsetPx = (if (isBitwardenFilter) pullOffset.value * 0.28f else pullOffset.value).toInt()

        // The list and the empty view move by contentOffsetPx: the full pull normally, 0.28 of it
        // under a Mivera filter. Example: a 144 px pull shifts content 144 px, or 40 px under a
        // Mivera filter.
        Column(modifier = Modifier.fillMaxSize()) {
            Box(modifier = Modifier.fillMaxSize()) {
                // Both bank cards and documents must be loaded before the list or the empty view
                // replaces the loading indicator.
                if (!isBankCardsLoading && !isDocumentsLoading) {
                    if (visibleEntries.isEmpty()) {
                        // With no list to scroll, nested scroll gets no events, so the empty view
                        // detects drags itself and feeds the same pull, haptic and release logic.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .offset { IntOffset(0, contentOffsetPx) }
                                .pointerInput(isSearchExpanded.value, isBitwardenFilter, vaultId) {
                                    detectVerticalDragGestures(
                                        onDragEnd = {
                                            if (!handlePullRelease(
                                                    isBitwardenFilter, syncThresholdPx, scope, pullHintOffsetPx,
                                                    showReleaseHint, syncStarted, isSyncInProgress, pullOffset,
                                                    context, miveraRepository, vaultId, canSync,
                                                    firstThresholdReached, secondThresholdReached, pullAnimatable,
                                                    isPullAnimating, syncFailed, syncMessage, showSyncResult,
                                                    isSearchExpanded
                                                ) && !isSyncInProgress.value
                                            ) {
                                                // onDragEnd is not a suspending function, so the
                                                // spring-back is launched in the screen scope.
                                                scope.launch {
                                                    animatePullOffsetReset(pullAnimatable, pullOffset, isPullAnimating)
                                                }
                                            }
                                        },
                                        onDragCancel = {
                                            if (!isSyncInProgress.value) {
                                                scope.launch {
                                                    animatePullOffsetReset(pullAnimatable, pullOffset, isPullAnimating)
                                                }
                                            }
                                        },
                                    ) { _, dragAmount ->
                                        if (dragAmount > 0f) {
                                            // Only downward movement extends the pull; upward drag
                                            // leaves the offset until release or cancel springs it
                                            // back.
                                            val newOffset = rubberBandOffset(
                                                pullOffset.value, dragAmount, maxPullDistancePx
                                            )
                                            val previousOffset = pullOffset.value
                                            pullOffset.value = newOffset
                                            performPullHaptics(
                                                pullHintOffsetPx, isBitwardenFilter, syncThresholdPx,
                                                firstThresholdReached, vibrator, secondThresholdReached,
                                                previousOffset, newOffset
                                            )
                                        }
                                    }
                                },
                            contentAlignment = Alignment.Center,
                        ) {
                            when (currentTab) {
                                ItemCategory.ALL -> {
                                    // The all tab's empty view distinguishes an empty wallet from
                                    // a search with no match; the typed tabs always show their own
                                    // empty text.
                                    val subtitle = if (searchQuery.value.isBlank()) {
                                        stringResource(R.string.card_wallet_empty)
                                    } else {
                                        stringResource(R.string.no_search_results)
                                    }
                                    EmptyStateView(
                                        Icons.Default.CreditCard,
                                        stringResource(R.string.card_wallet_all),
                                        subtitle,
                                        MaterialTheme.colorScheme.onSurfaceVariant,
                                    )
                                }
                                ItemCategory.BANK_CARDS -> EmptyStateView(
                                    Icons.Default.CreditCard,
                                    stringResource(R.string.no_bank_cards),
                                    stringResource(R.string.card_wallet_empty),
                                    MaterialTheme.colorScheme.onSurfaceVariant,
                                )
                                ItemCategory.DOCUMENTS -> EmptyStateView(
                                    Icons.Default.Description,
                                    stringResource(R.string.no_documents),
                                    stringResource(R.string.no_documents_hint),
                                    MaterialTheme.colorScheme.onSurfaceVariant,
                                )
                                ItemCategory.BILLING_ADDRESSES -> EmptyStateView(
                                    Icons.Default.Home,
                                    stringResource(R.string.no_billing_addresses),
                                    stringResource(R.string.no_billing_addresses_hint),
                                    MaterialTheme.colorScheme.onSurfaceVariant,
                                )
                            }
                        }
                    } else {
                        // A local copy that drag moves update at once. It is replaced whenever
                        // visibleEntries changes, which also drops moves not yet saved.
                        val reorderItems = remember(visibleEntries) { mutableStateOf(visibleEntries) }
                        LaunchedEffect(visibleEntries) {
                            reorderItems.value = visibleEntries
                        }
                        // Moves are applied only in selection mode; outside it the list keeps the
                        // order it was given.
                        val reorderableState = rememberReorderableLazyListState(lazyListState) { from, to ->
                            if (isSelectionMode.value) {
                                val reordered = reorderItems.value.toMutableList()
                                // Removes the row at the source index and inserts it at the target
                                // index. Example: [A, B, C] moving index 0 to 2 gives [B, C, A].
                                reordered.add(to.index, reordered.removeAt(from.index))
                                reorderItems.value = reordered
                            }
                        }
                        // 拖动结束后按类型保存新的排序（越靠上排序值越大，与列表的倒序一致）
                        LaunchedEffect(reorderableState.isAnyItemDragging) {
                            // Runs when a drag ends while selection mode is on. Each type is
                            // numbered in its own visible order as 0, -1, -2 and so on, so the top
                            // row gets the highest value and the descending sort keeps the new
                            // order. Example: cards shown as C, A, B become C 0, A -1, B -2.
                            if (!reorderableState.isAnyItemDragging && isSelectionMode.value) {
                                // Only rows now visible are renumbered; hidden items of the same
                                // type keep their old values.
                                val bankCardOrders = reorderItems.value
                                    .filter { it.type == WalletItemType.BANK_CARD }
                                    .mapIndexed { index, entry -> entry.id to -index }
                                val documentOrders = reorderItems.value
                                    .filter { it.type == WalletItemType.DOCUMENT }
                                    .mapIndexed { index, entry -> entry.id to -index }
                                val billingAddressOrders = reorderItems.value
                                    .filter { it.type == WalletItemType.BILLING_ADDRESS }
                                    .mapIndexed { index, entry -> entry.id to -index }
                                // Types with no visible row are skipped, so no view model gets an
                                // empty update.
                                if (bankCardOrders.isNotEmpty()) {
                                    bankCardViewModel.updateSortOrders(bankCardOrders)
                                }
                                if (documentOrders.isNotEmpty()) {
                                    documentViewModel.updateSortOrders(documentOrders)
                                }
                                if (billingAddressOrders.isNotEmpty()) {
                                    billingAddressViewModel.updateSortOrders(billingAddressOrders)
                                }
                            }
                        }
                        // The nested scroll connection sees the list's scroll before and after it
                        // moves, which is where pulls on a non-empty list are tracked.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .offset { IntOffset(0, contentOffsetPx) }
                                .nestedScroll(nestedScrollConnection),
                            state = lazyListState,
                            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                            userScrollEnabled = true,
                        ) {
                            // Rows come from reorderItems rather than visibleEntries, so drag
                            // moves show before they are saved; clicks, selection and
                            // itemPendingDelete are handled inside walletListContent.
                            walletListContent(
                                reorderItems, reorderableState, selectedIds, onCardClick, bankCardViewModel,
                                onDocumentClick, documentViewModel, onBillingAddressClick, billingAddressViewModel,
                                isSelectionMode, itemPendingDelete
                            )
                        }
                    }
                } else {
                    LoadingIndicator(true).Content()
                }
            }
        }
    }

    // Read once, so the dialog lambdas keep this item even after itemPendingDelete is cleared.
    val pendingItem = itemPendingDelete.value
    if (pendingItem != null) {
        AlertDialog(
            onDismissRequest = { itemPendingDelete.value = null },
            confirmButton = {
                TextButton(onClick = {
                    requestDelete(setOf(pendingItem.id))
                    itemPendingDelete.value = null
                }) {
                    Text(stringResource(R.string.delete))
                }
            },
            dismissButton = {
                TextButton(onClick = { itemPendingDelete.value = null }) {
                    Text(stringResource(R.string.cancel))
                }
            },
            title = {
                val titleRes = when (pendingItem.itemType) {
                    // Other item types fall back to the generic delete title; the message below
                    // falls back to the bank card text.
                    ItemType.BANK_CARD -> R.string.delete_bank_card
                    ItemType.DOCUMENT -> R.string.delete_document
                    ItemType.BILLING_ADDRESS -> R.string.delete_billing_address
                    else -> R.string.delete
                }
                Text(stringResource(titleRes))
            },
            text = {
                val messageRes = when (pendingItem.itemType) {
                    ItemType.BANK_CARD -> R.string.delete_bank_card_message
                    ItemType.DOCUMENT -> R.string.delete_document_message
                    ItemType.BILLING_ADDRESS -> R.string.delete_billing_address_message
                    else -> R.string.delete_bank_card_message
                }
                Text(stringResource(messageRes, pendingItem.title))
            },
        )
    }

    // Confirming hands the current selection to requestDelete, which copies it into
    // pendingDeleteIds before the password check.
    if (showBatchDeleteDialog.value) {
        AlertDialog(
            onDismissRequest = { showBatchDeleteDialog.value = false },
            confirmButton = {
                TextButton(onClick = {
                    requestDelete(selectedIds.value)
                    showBatchDeleteDialog.value = false
                }) {
                    Text(stringResource(R.string.delete))
                }
            },
            dismissButton = {
                TextButton(onClick = { showBatchDeleteDialog.value = false }) {
                    Text(stringResource(R.string.cancel))
                }
            },
            title = { Text(stringResource(R.string.batch_delete_title)) },
            text = { Text(stringResource(R.string.delete_selected_count, selectedIds.value.size)) },
        )
    }

    if (showDeletePasswordDialog.value) {
        // The biometric button is offered only with a FragmentActivity, the biometric setting on
        // and a usable sensor; otherwise only the master password can confirm.
        val onBiometricClick: (() -> Unit)? =
            if (activity != null && settings.biometricEnabled && biometricHelper.isBiometricAvailable()) {
                remember(biometricHelper, activity, context, deleteItems) {
                    {
                        confirmDeleteWithBiometric(
                            biometricHelper, activity, context, deleteItems, pendingDeleteIds, deletePassword,
                            deletePasswordError, showDeletePasswordDialog
                        )
                    }
                }
            } else {
                null
            }
        // One pending id gets a plain identity prompt; several show the count.
        val message = if (pendingDeleteIds.value.size > 1) {
            stringResource(R.string.delete_selected_count, pendingDeleteIds.value.size)
        } else {
            stringResource(R.string.verify_identity_message)
        }
        PasswordConfirmDialog(
            stringResource(R.string.verify_identity),
            message,
            deletePassword.value,
            remember {
                { password: String ->
                    deletePassword.value = password
                    // Typing clears the error mark, so it shows only until the next edit.
                    deletePasswordError.value = false
                }
            },
            remember {
                {
                    // Dismissing drops the pending ids and clears the field, so nothing is
                    // deleted.
                    showDeletePasswordDialog.value = false
                    pendingDeleteIds.value = emptySet()
                    deletePassword.value = ""
                    deletePasswordError.value = false
                }
            },
            remember(scope, securityManager, deleteItems) {
                {
                    // The check and the delete run asynchronously; the dialog stays open until the
                    // password is accepted.
                    verifyPasswordAndDelete(
                        scope, securityManager, deleteItems, deletePassword, pendingDeleteIds,
                        deletePasswordError, showDeletePasswordDialog
                    )
                }
            },
            stringResource(R.string.delete),
            icon = Icons.Default.Delete,
            showConfirmButton = true,
            isLoading = false,
            passwordVisible = deletePasswordError.value,
            passwordLabel = stringResource(R.string.master_password),
            showBiometricButton = onBiometricClick != null,
            onBiometricAuth = onBiometricClick,
        )
    }

    if (showMoveSheet.value) {
        // Selected rows are resolved to full SecureItems from sortedItems by id. Example: one card
        // from an external vault among local ones sets allowExternalTargets to false.
        val itemsToMove = sortedItems.filter { selectedIds.value.contains(it.id) }
        // 所选项目都不属于外部保管库时才允许移动到外部目标
        val allowExternalTargets = itemsToMove.none { it.isFromExternalVault() }
        // runTransfer receives the selection and sheet state holders, not copies, along with the
        // chosen target and action.
        val onMove = remember(scope, sortedItems, context, bankCardViewModel, documentViewModel, billingAddressViewModel, miveraRepository) {
            { target: UnifiedMoveCategoryTarget, action: UnifiedMoveAction ->
                runTransfer(
                    scope, sortedItems, context, miveraRepository, selectedIds, bankCardViewModel,
                    documentViewModel, billingAddressViewModel, showMoveSheet, isSelectionMode, target, action
                )
            }
        }
        UnifiedMoveSheet(
            true,
            { showMoveSheet.value = false },
            categories,
            keePassDatabases,
            mdbxDatabases,
            vaults,
            showCopyAction = true,
            allowExternalTargets = allowExternalTargets,
            onMove = onMove,
        )
    }

    // Category dialogs opened through categoryDialogState are drawn here, with the password view
    // model passed in for them.
    CategoryDialogs(
        categoryDialogState,
        passwordViewModel,
        scope,
    )
}

// Once the progress is past the halfway point, animates it back to zero and resets it afterwards.
private suspend fun animatePullOffsetReset(
    anim: Animatable<Float, AnimationVector1D>,
    progress: MutableState<Float>,
    animating: MutableState<Boolean>,
) {
    val current = readFloat(progress)
    // Offsets of 0.5 px or less are zeroed at once, without animation.
    if (current <= 0.5f) {
        writeFloat(progress, 0f)
        writeFlag(animating, false)
        return
    }
    // A reset that is already running keeps control, and a second call returns at once.
    if (anim.isRunning) return
    writeFlag(animating, true)
    // The animation starts from the live offset, which a drag may have moved since the last frame.
    anim.snapTo(readFloat(progress))
    try {
        // Each frame copies the animated value into progress. Example: from 120 px the offset
        // falls to 0 over 140 ms with fast-out-slow-in easing.
        anim.animateTo(0f, tween(durationMillis = 140, easing = FastOutSlowInEasing)) { writeFloat(progress, value) }
    } finally {
        // finally also runs on cancellation, so a stopped reset still leaves progress and the
        // animatable at 0 and the flag false.
        writeFloat(progress, 0f)
        anim.snapTo(0f)
        writeFlag(animating, false)
    }
}

/**
 * Runs the delete on the pending ids first, then clears those ids, the password field, the error
 * flag and the dialog flag. Callers pass these four states as a to d in that order, and the
 * setters used are plain writers whose names do not describe these states.
 */
private fun onConfirmed(
    onConfirm: (Set<Long>) -> Unit,
    a: MutableState<Set<Long>>, b: MutableState<String>, c: MutableState<Boolean>, d: MutableState<Boolean>
) {
    onConfirm(getPendingIds(a))
    setPendingIds(a, emptySet())
    setQuery(b, "")
    setSearchActive(c, false)
    setLoadingMore(d, false)
}

private fun resetFlag(state: MutableState<Boolean>) {
    setSearchFocused(state, false)
}

private fun resetAll(a: MutableState<Boolean>, b: MutableState<Set<Long>>, c: MutableState<String>, d: MutableState<Boolean>) {
    setLoadingMore(a, false)
    setPendingIds(b, emptySet())
    setQuery(c, "")
    setSearchActive(d, false)
}

/**
 * On success the pending delete runs through onConfirmed. An error shows its message as a toast
 * and leaves the dialog open, and cancel does nothing.
 */
private fun confirmDeleteWithBiometric(
    dialog: BiometricHelper,
    fragmentManager: FragmentActivity,
    context: Context,
    onConfirm: (Set<Long>) -> Unit,
    a: MutableState<Set<Long>>, b: MutableState<String>, c: MutableState<Boolean>, d: MutableState<Boolean>
) {
    dialog.authenticate(
        activity = fragmentManager,
        title = context.getString(ResourceIds.confirmActionTitle),
        subtitle = context.getString(ResourceIds.confirmActionMessage),
        onSuccess = { onConfirmed(onConfirm, a, b, c, d) },
        onError = { _, it -> showError(context, it) },
        onCancel = { ignoreCallback() }
    )
}

fun getTimer(state: State<SavedCategoryFilterState>): SavedCategoryFilterState = readTimer(state)

fun setSyncEnabled(state: MutableState<Boolean>, value: Boolean) {
    setSearchActive(state, value)
}

private fun readTimer(state: State<SavedCategoryFilterState>): SavedCategoryFilterState {
    return state.value
}

fun readPendingIds(state: MutableState<Set<Long>>): Set<Long> = getPendingIds(state)

private fun stopPullAnimation(
    anim: Animatable<Float, AnimationVector1D>,
    scope: CoroutineScope,
    flag: MutableState<Boolean>,
    progress: MutableState<Float>
) {
    // Acts when the animatable is running or the animating flag is set. The flag is cleared at
    // once, while stopping the animatable and snapping it to the current offset happen in a
    // launched coroutine, so a drag can keep writing pullOffset meanwhile.
    if (anim.isRunning || isEnabled(flag)) {
        writeFlag(flag, false)
        scope.launch { anim.stop(); anim.snapTo(getFloatValue(progress)) }
    }
}

private fun ignoreUnit(): kotlin.Unit {
    return kotlin.Unit
}

private fun ignoreCallback() {}

private fun showError(context: Context, error: String) {
    Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
}

fun setSet(state: MutableState<Set<Long>>, set: Set<Long>): kotlin.Unit {
    return setPendingIds(state, set)
}

/**
 * Called when a pull is released, with parameters bound by position. enabled is the Mivera-filter
 * flag, targetProgress the sync threshold, threshold the hint point, and collapsed the release
 * hint. selectionActive is syncStarted, bulkDeleteArmed isSyncInProgress, progress pullOffset and
 * selectedIdState canSync. vibratedHigh and vibratedLow are the two haptic latches and savedA
 * isPullAnimating. loadingFlag, titleText and sortReversed are the result flag, message and result
 * visibility, and bulkActionPending is the search-expanded flag. Returns true only when it starts
 * a sync.
 */
private fun handlePullRelease(
    enabled: kotlin.Boolean,
    targetProgress: kotlin.Float,
    scope: CoroutineScope,
    threshold: kotlin.Float,
    collapsed: MutableState<Boolean>,
    selectionActive: MutableState<Boolean>,
    bulkDeleteArmed: MutableState<Boolean>,
    progress: MutableState<Float>,
    context: android.content.Context,
    repo: MiveraRepository,
    selectedId: kotlin.Long?,
    selectedIdState: MutableState<Boolean>,
    vibratedHigh: MutableState<Boolean>,
    vibratedLow: MutableState<Boolean>,
    anim: Animatable<Float, AnimationVector1D>,
    savedA: MutableState<Boolean>,
    loadingFlag: MutableState<Boolean>,
    titleText: MutableState<String>,
    sortReversed: MutableState<Boolean>,
    bulkActionPending: MutableState<Boolean>,
): kotlin.Boolean {
    // A sync starts only under a Mivera filter, with the release hint showing and no sync started
    // yet. The hint is hidden, both sync flags are set and the pull is pinned at the sync
    // threshold before the coroutine runs, so scroll and drags are held from here on.
    if (enabled && isEnabled(collapsed) && !isEnabled(selectionActive)) {
        writeFlag(collapsed, false); writeFlag(selectionActive, true); writeFlag(bulkDeleteArmed, true); writeFloat(progress, targetProgress)
        scope.launch {
            // The vault is checked again, as it may have been locked since the pull began. Null
            // means it is unknown, locked, or the check threw.
            val vaultId = resolveSelectedId(selectedId, repo, selectedIdState)
            if (vaultId == null) {
                android.widget.Toast.makeText(context, context.getString(ResourceIds.vaultUnavailable), android.widget.Toast.LENGTH_SHORT).show()
                // Clears the sync flags and haptic latches and springs back, as at the end of a
                // sync, but without writing a result.
                writeFlag(selectionActive, false); setBulkDeleteArmed(bulkDeleteArmed, false); writeFlag(vibratedHigh, false); writeFlag(vibratedLow, false)
                animatePullOffsetReset(anim, progress, savedA)
                return@launch
            }
            // Each result branch writes the result flag, a localized message and the result
            // visibility, then shows a toast. Failure toasts append the repository's message or
            // detail.
            when (val result = repo.syncVault(vaultId, "bw-card-wallet-vault")) {
                is MiveraRepository.SyncResult.Success -> {
                    setLoadingFlag(loadingFlag, true)
                    setInputText(titleText, context.getString(ResourceIds.syncSucceeded))
                    writeFlag(sortReversed, true)
                    android.widget.Toast.makeText(context, context.getString(ResourceIds.syncSucceeded), android.widget.Toast.LENGTH_SHORT).show()
                }
                is MiveraRepository.SyncResult.Failed -> {
                    setLoadingFlag(loadingFlag, false)
                    setInputText(titleText, context.getString(ResourceIds.syncFailed))
                    writeFlag(sortReversed, true)
                    android.widget.Toast.makeText(context, context.getString(ResourceIds.syncFailed) + ": " + result.message, android.widget.Toast.LENGTH_SHORT).show()
                }
                is MiveraRepository.SyncResult.Other -> {
                    setLoadingFlag(loadingFlag, false)
                    setInputText(titleText, context.getString(ResourceIds.syncFailed))
                    writeFlag(sortReversed, true)
                    android.widget.Toast.makeText(context, context.getString(ResourceIds.syncFailed) + ": " + result.detail, android.widget.Toast.LENGTH_SHORT).show()
                }
                else -> {
                    setLoadingFlag(loadingFlag, false)
                    setInputText(titleText, context.getString(ResourceIds.syncFailed))
                    writeFlag(sortReversed, true)
                    android.widget.Toast.makeText(context, context.getString(ResourceIds.syncFailed), android.widget.Toast.LENGTH_SHORT).show()
                }
            }
            // After the result the pull springs back; the result stays visible for 1400 ms after
            // the spring-back ends, then is hidden.
            writeFlag(selectionActive, false); setBulkDeleteArmed(bulkDeleteArmed, false); writeFlag(vibratedHigh, false); writeFlag(vibratedLow, false)
            animatePullOffsetReset(anim, progress, savedA)
            kotlinx.coroutines.delay(1400)
            writeFlag(sortReversed, false)
        }
        return true
    }
    // Without a sync, a release at or past the hint point opens search and clears the first haptic
    // latch, and the search effect then drops the pull. Example: at density 2.0 with no Mivera
    // filter, releasing at 150 px expands search because 150 ≥ 144.
    if (readFloat(progress) >= threshold) { setBulkActionPending(bulkActionPending, true); writeFlag(vibratedHigh, false) }
    return false
}

fun getFloatValue(state: MutableState<Float>): kotlin.Float = readFloat(state)

private fun isSelectionOn(state: MutableState<Boolean>): kotlin.Boolean {
    return isEnabled(state)
}

private fun writeFloat(state: MutableState<Float>, value: kotlin.Float) {
    state.value = value
}

fun setEnabledFlag(state: MutableState<Boolean>, value: kotlin.Boolean): kotlin.Unit {
    return writeBoolean(state, value)
}

private fun writeBoolean(state: MutableState<Boolean>, value: kotlin.Boolean) {
    state.value = value
}

private fun onInputChanged(a: MutableState<String>, b: MutableState<Boolean>, it: String) {
    setQuery(a, it)
    setSearchActive(b, false)
}

private fun isEnabled(state: MutableState<Boolean>): kotlin.Boolean {
    return state.value
}

private fun writeFlag(state: MutableState<Boolean>, value: kotlin.Boolean) {
    return writeBoolean(state, value)
}

private fun readFloat(state: MutableState<Float>): kotlin.Float {
    return state.value
}

/**
 * These strings are stored as the type of a saved filter and mapped back by toFilter. If a value
 * is renamed, filters already stored under the old value restore as All.
 */
private const val CARD_WALLET_FILTER_ALL = "all"

private const val CARD_WALLET_FILTER_LOCAL = "local"

private const val CARD_WALLET_FILTER_STARRED = "starred"

private const val CARD_WALLET_FILTER_LOCAL_STARRED = "local_starred"

private const val CARD_WALLET_FILTER_UNCATEGORIZED = "uncategorized"

private const val CARD_WALLET_FILTER_LOCAL_UNCATEGORIZED = "local_uncategorized"

private const val CARD_WALLET_FILTER_CUSTOM = "custom"

private const val CARD_WALLET_FILTER_MIVERA_VAULT = "mivera_vault"

private const val CARD_WALLET_FILTER_MIVERA_FOLDER = "mivera_folder"

/**
 * The Mivera starred and uncategorized filters are stored under these two keys.
 */
private const val CARD_WALLET_FILTER_VAULT_SELECTION = "mivera_vault_starred"

private const val CARD_WALLET_FILTER_ARCHIVE_SELECTION = "mivera_vault_uncategorized"

private const val CARD_WALLET_FILTER_KEEPASS_DATABASE = "keepass_database"

private const val CARD_WALLET_FILTER_KEEPASS_GROUP = "keepass_group"

private const val CARD_WALLET_FILTER_KEEPASS_DATABASE_STARRED = "keepass_database_starred"

private const val CARD_WALLET_FILTER_KEEPASS_DATABASE_UNCATEGORIZED = "keepass_database_uncategorized"

private const val CARD_WALLET_FILTER_MDBX_DATABASE = "mdbx_database"

/**
 * Each filter becomes a type string plus primaryId, and text for folder and group filters;
 * secondaryId is never set here. Filters without a branch, such as MDBX folder filters, are saved
 * as "all".
 */
private fun filterToSpec(filter: CategoryFilter): SavedCategoryFilterState {
    return when (filter) {
        CategoryFilter.All -> SavedCategoryFilterState(CARD_WALLET_FILTER_ALL)
        CategoryFilter.Local -> SavedCategoryFilterState(CARD_WALLET_FILTER_LOCAL)
        CategoryFilter.Starred -> SavedCategoryFilterState(CARD_WALLET_FILTER_STARRED)
        CategoryFilter.Uncategorized -> SavedCategoryFilterState(CARD_WALLET_FILTER_UNCATEGORIZED)
        CategoryFilter.LocalStarred -> SavedCategoryFilterState(CARD_WALLET_FILTER_LOCAL_STARRED)
        CategoryFilter.LocalUncategorized -> SavedCategoryFilterState(CARD_WALLET_FILTER_LOCAL_UNCATEGORIZED)
        is CategoryFilter.Custom -> SavedCategoryFilterState(CARD_WALLET_FILTER_CUSTOM, primaryId = filter.id)
        is CategoryFilter.MiveraVaultFilter -> SavedCategoryFilterState(CARD_WALLET_FILTER_MIVERA_VAULT, primaryId = filter.vaultId)
        is CategoryFilter.MiveraFolderFilter -> SavedCategoryFilterState(
            CARD_WALLET_FILTER_MIVERA_FOLDER,
            primaryId = filter.vaultId,
            text = filter.folderId
        )
        is CategoryFilter.MiveraStarred -> SavedCategoryFilterState(CARD_WALLET_FILTER_VAULT_SELECTION, primaryId = filter.vaultId)
        is CategoryFilter.MiveraUncategorized -> SavedCategoryFilterState(CARD_WALLET_FILTER_ARCHIVE_SELECTION, primaryId = filter.vaultId)
        is CategoryFilter.KeePassDatabaseFilter -> SavedCategoryFilterState(CARD_WALLET_FILTER_KEEPASS_DATABASE, primaryId = filter.databaseId)
        is CategoryFilter.KeePassGroupFilter -> SavedCategoryFilterState(
            CARD_WALLET_FILTER_KEEPASS_GROUP,
            primaryId = filter.databaseId,
            text = filter.groupPath
        )
        is CategoryFilter.KeePassStarred -> SavedCategoryFilterState(
            CARD_WALLET_FILTER_KEEPASS_DATABASE_STARRED,
            primaryId = filter.databaseId
        )
        is CategoryFilter.KeePassUncategorized -> SavedCategoryFilterState(
            CARD_WALLET_FILTER_KEEPASS_DATABASE_UNCATEGORIZED,
            primaryId = filter.databaseId
        )
        is CategoryFilter.MdbxDatabaseFilter -> SavedCategoryFilterState(CARD_WALLET_FILTER_MDBX_DATABASE, primaryId = filter.databaseId)
        else -> SavedCategoryFilterState(CARD_WALLET_FILTER_ALL)
    }
}

/**
 * Reverses filterToSpec. An id-bearing type without primaryId, a folder or group without non-blank
 * text, or an unknown type yields CategoryFilter.All, so a damaged stored value never throws.
 */
private fun SavedCategoryFilterState.toFilter(): CategoryFilter {
    return when (type) {
        CARD_WALLET_FILTER_ALL -> CategoryFilter.All
        CARD_WALLET_FILTER_LOCAL -> CategoryFilter.Local
        CARD_WALLET_FILTER_STARRED -> CategoryFilter.Starred
        CARD_WALLET_FILTER_LOCAL_STARRED -> CategoryFilter.LocalStarred
        CARD_WALLET_FILTER_UNCATEGORIZED -> CategoryFilter.Uncategorized
        CARD_WALLET_FILTER_LOCAL_UNCATEGORIZED -> CategoryFilter.LocalUncategorized
        CARD_WALLET_FILTER_CUSTOM -> primaryId?.let { CategoryFilter.Custom(it) } ?: CategoryFilter.All
        CARD_WALLET_FILTER_MIVERA_VAULT -> primaryId?.let { CategoryFilter.MiveraVaultFilter(it) } ?: CategoryFilter.All
        CARD_WALLET_FILTER_MIVERA_FOLDER -> {
            val folderId = primaryId
            val folderName = text
            // A blank text counts as missing, so a folder filter saved without its text restores
            // as All.
            if (folderId != null && folderName?.isNotBlank() == true) {
                CategoryFilter.MiveraFolderFilter(folderId, folderName)
            } else {
                CategoryFilter.All
            }
        }
        CARD_WALLET_FILTER_VAULT_SELECTION -> primaryId?.let { CategoryFilter.MiveraStarred(it) } ?: CategoryFilter.All
        CARD_WALLET_FILTER_ARCHIVE_SELECTION -> primaryId?.let { CategoryFilter.MiveraUncategorized(it) } ?: CategoryFilter.All
        CARD_WALLET_FILTER_KEEPASS_DATABASE -> primaryId?.let { CategoryFilter.KeePassDatabaseFilter(it) } ?: CategoryFilter.All
        CARD_WALLET_FILTER_KEEPASS_GROUP -> {
            val groupId = primaryId
            val groupName = text
            if (groupId != null && groupName?.isNotBlank() == true) {
                CategoryFilter.KeePassGroupFilter(groupId, groupName)
            } else {
                CategoryFilter.All
            }
        }
        CARD_WALLET_FILTER_KEEPASS_DATABASE_STARRED -> {
            primaryId?.let { CategoryFilter.KeePassStarred(it) } ?: CategoryFilter.All
        }
        CARD_WALLET_FILTER_KEEPASS_DATABASE_UNCATEGORIZED -> {
            primaryId?.let { CategoryFilter.KeePassUncategorized(it) } ?: CategoryFilter.All
        }
        CARD_WALLET_FILTER_MDBX_DATABASE -> primaryId?.let { CategoryFilter.MdbxDatabaseFilter(it) } ?: CategoryFilter.All
        else -> CategoryFilter.All
    }
}

/**
 * The element order is fixed as type, primaryId, secondaryId, text, and decodeCategoryFilter reads
 * the same indexes.
 */
private fun encodeCategoryFilter(filter: CategoryFilter): List<Any?> {
        val spec = filterToSpec(filter)
        return listOf(spec.type, spec.primaryId, spec.secondaryId, spec.text)
}

/**
 * Missing or wrongly typed elements become null, and a missing type becomes "all". primaryId must
 * come back as a Long; any other number type reads as null.
 */
private fun decodeCategoryFilter(saved: List<Any?>): CategoryFilter {
        return SavedCategoryFilterState(
            type = (saved.getOrNull(0) as? String) ?: CARD_WALLET_FILTER_ALL,
            primaryId = saved.getOrNull(1) as? Long,
            secondaryId = saved.getOrNull(2) as? Long,
            text = saved.getOrNull(3) as? String
        ).toFilter()
}

// A strong haptic uses the predefined effect where available; otherwise the shared waveform is played.
private fun performThresholdHaptic(vibrator: Vibrator?, strong: Boolean) {
    // The predefined effect needs API 29 or higher; on older devices a strong request gets the
    // same waveform as a light one.
    if (strong && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        vibrator?.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_DOUBLE_CLICK))
    } else {
        // A repeat index of -1 plays the waveform once.
        vibrator?.vibrate(VibrationEffect.createWaveform(KdfAlgorithm.VIBRATION_DURATION, -1))
    }
}

/**
 * Fires at most one vibration per threshold per crossing. A latch is set on the upward crossing
 * and cleared only once the pull falls below that threshold again.
 */
private fun vibrateIfNeeded(
    vibrator: Vibrator?,
    firstThreshold: Float,
    secondThresholdEnabled: Boolean,
    secondThreshold: Float,
    previousProgress: Float,
    currentProgress: Float,
    hasVibratedAtFirst: Boolean,
    hasVibratedAtSecond: Boolean,
    onVibratedAtFirstChange: (Boolean) -> Unit,
    onVibratedAtSecondChange: (Boolean) -> Unit
) {
    // Check for crossing the first threshold
    if (previousProgress < firstThreshold && currentProgress >= firstThreshold && !hasVibratedAtFirst) {
        onVibratedAtFirstChange(true)
        performThresholdHaptic(vibrator, false)
    } else if (currentProgress < firstThreshold) {
        // Falling back below the threshold re-arms it, so the next crossing vibrates again.
        onVibratedAtFirstChange(false)
    }

    // Without the second threshold, its latch is forced off and no strong vibration fires.
    // Example: a non-Mivera pull from 140 to 150 px at density 2.0 crosses only the 144 px hint
    // point and gives one light vibration.
    if (!secondThresholdEnabled) {
        onVibratedAtSecondChange(false)
        return
    }

    // Check for crossing the second threshold
    if (previousProgress < secondThreshold && currentProgress >= secondThreshold && !hasVibratedAtSecond) {
        onVibratedAtSecondChange(true)
        performThresholdHaptic(vibrator, true)
    } else if (currentProgress < secondThreshold) {
        onVibratedAtSecondChange(false)
    }
}

private fun createSelectionState(): MutableState<Boolean> { return mutableStateOf(false) }

private fun isSelectionModeActive(state: MutableState<Boolean>): Boolean {
    return state.value
}

internal fun setSelectionActive(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun resetSelectionState(dialogState: MutableState<Boolean>, selectedIds: MutableState<Set<Long>>) { setDialogVisible(dialogState, false); setSelectedIds(selectedIds, emptySet()) }

private fun clearSelectionState(pendingIds: MutableState<Set<Long>>, query: MutableState<String>, searchActive: MutableState<Boolean>, loadingMore: MutableState<Boolean>, ids: Set<Long>) { if (ids.isEmpty()) return; setPendingIds(pendingIds, ids); setQuery(query, ""); setSearchActive(searchActive, false); setLoadingMore(loadingMore, true); }

private fun updateSelectedIds(list: List<WalletItem>, selectedIds: MutableState<Set<Long>>) { val currentIds = getSelectedIds(selectedIds); setSelectedIds(selectedIds, if (currentIds.size == list.size) emptySet() else list.map { it.id }.toSet()); }

private fun markPendingIfNotEmpty(selectedIds: MutableState<Set<Long>>, state: MutableState<Boolean>) { if (!getSelectedIds(selectedIds).isEmpty()) { setSearchFocused(state, true); } }

private fun requestIfNotEmpty(selectedIds: MutableState<Set<Long>>, state: MutableState<Boolean>) { if (!getSelectedIds(selectedIds).isEmpty()) { setSearchOpen(state, true); } }

private fun isFilterActive(state: MutableState<Boolean>): Boolean { return state.value; }

private fun isItemsPinned(state: MutableState<Boolean>): Boolean { return state.value; }

private fun isDetailsVisible(state: MutableState<Boolean>): Boolean { return state.value; }

private fun dialogFlagState(): MutableState<Boolean> {
    return mutableStateOf(false)
}

/**
 * Collects the SecureItems whose id is in ids, deletes each through the view model for its type,
 * and skips other types.
 */
private fun deleteSelectedItems(list: List<SecureItem>, repository: MiveraRepository, bankCardViewModel: BankCardViewModel, documentViewModel: DocumentViewModel, billingAddressViewModel: BillingAddressViewModel, dialogState: MutableState<Boolean>, selectedIds: MutableState<Set<Long>>, ids: Set<Long>) {
    val selectedItems = mutableListOf<SecureItem>()
    for (item in list) {
        if (ids.contains(item.id)) {
            selectedItems.add(item)
        }
    }
    // A set, so a vault holding several deleted items gets one sync request. Example: deleted
    // items in vaults 7, 7 and 9 request syncs for 7 and 9.
    val set = mutableSetOf<Long>()
    for (item in selectedItems) {
        val vaultId = item.miveraVaultId
        if (vaultId != null) {
            set.add(vaultId)
        }
    }
    val vaultIds = set.toSet()
    for (item in selectedItems) {
        when (item.itemType) {
            EntryType.BANK_CARD -> bankCardViewModel.deleteCard(item.id)
            EntryType.DOCUMENT -> documentViewModel.deleteDocument(item.id)
            EntryType.BILLING_ADDRESS -> billingAddressViewModel.deleteAddress(item.id)
            else -> Unit
        }
    }
    // Syncs are requested only after every delete call has been issued.
    for (vaultId in vaultIds) {
        repository.requestSync(vaultId)
    }
    // The selection flag and selected ids passed in are reset last.
    setDialogVisible(dialogState, false)
    setSelectedIds(selectedIds, emptySet())
}

private fun setLoading(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun getCategoryValue(state: MutableState<CategoryFilter>): CategoryFilter { return state.value }

private fun setCategoryValue(state: MutableState<CategoryFilter>, filter: CategoryFilter) { state.value = filter }

private fun createCategoryFilterState(): MutableState<CategoryFilter> {
    return mutableStateOf<CategoryFilter>(CategoryFilter.All)
}

private fun setBulkActionPending(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun setBulkDeleteArmed(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun isExportPending(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setExportPending(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readFolders(state: State<List<Any>>): List<Any> {
    return state.value
}

internal fun setShowEmptyState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun setLoadingFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun setFilterActive(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun hasSelection(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setInputText(state: MutableState<String>, value: String) {
    state.value = value
}

private fun setPaneBounds(state: MutableState<g_2>, bounds: g_2) {
    state.value = bounds
}

private fun createDisposeResult(onSelectionModeChange: (Boolean) -> Unit, scope: DisposableEffectScope): DisposableEffectResult {
    return scope.onDispose { onSelectionModeChange(false) }
}

/**
 * The when is exhaustive over ItemCategory, so any new tab value needs a branch here before the
 * code compiles.
 */
internal fun matchesCategory(category: ItemCategory, walletItem: WalletItem): Boolean {
    return when (category) {
        ItemCategory.ALL -> true
        ItemCategory.BANK_CARDS -> walletItem.type == WalletItemType.BANK_CARD
        ItemCategory.DOCUMENTS -> walletItem.type == WalletItemType.DOCUMENT
        ItemCategory.BILLING_ADDRESSES -> walletItem.type == WalletItemType.BILLING_ADDRESS
    }
}

/**
 * Reads the filter state at call time, so every entry in one pass sees the same value.
 */
private fun matchesCategoryFilter(filterState: MutableState<CategoryFilter>, walletItem: WalletItem): Boolean {
    return walletItem.matchesFilter(getCategoryValue(filterState))
}

/**
 * Receives the already trimmed query from visibleEntries.
 */
private fun matchesSearchQuery(query: String, walletItem: WalletItem): Boolean {
    return walletItem.matchesQuery(query)
}

// 页面可见时把 KeePass 中的银行卡和证件写回各自的数据库
private suspend fun refreshKeePassWalletItems(bankCardViewModel: BankCardViewModel, documentViewModel: DocumentViewModel) {
    // Runs the two refreshes one after the other in the calling coroutine, bank cards first.
    bankCardViewModel.syncKeePassItems()
    documentViewModel.syncKeePassItems()
}

/**
 * The vault of a Mivera filter can be pulled to sync only while it is known and unlocked.
 * canSync follows the answer; the vault id is returned when it can sync, else null.
 */
private suspend fun resolveSelectedId(vaultId: Long?, repository: MiveraRepository, canSync: MutableState<Boolean>): Long? {
    if (vaultId == null) {
        writeFlag(canSync, false)
        return null
    }
    // Any exception from the lookup or the lock check counts as unavailable. canSync is written on
    // every call, so it always holds the result of the last check.
    val available = runCatching { repository.getVault(vaultId) != null && repository.isUnlocked(vaultId) }.getOrDefault(false)
    writeFlag(canSync, available)
    return if (available) vaultId else null
}

private suspend fun refreshMiveraSyncAvailability(vaultId: Long?, repository: MiveraRepository, canSync: MutableState<Boolean>) {
    // Only updates canSync; the returned id is discarded.
    resolveSelectedId(vaultId, repository, canSync)
}

// The hint point is the first threshold; the sync threshold counts only under a Mivera filter.
private fun performPullHaptics(
    pullHintOffsetPx: Float,
    isBitwardenFilter: Boolean,
    syncThresholdPx: Float,
    firstThresholdReached: MutableState<Boolean>,
    vibrator: Vibrator?,
    secondThresholdReached: MutableState<Boolean>,
    previousOffset: Float,
    newOffset: Float,
) {
    // The current latch values are read here and written back through the two lambdas.
    vibrateIfNeeded(
        vibrator, pullHintOffsetPx, isBitwardenFilter, syncThresholdPx, previousOffset, newOffset,
        isEnabled(firstThresholdReached), isEnabled(secondThresholdReached),
        { writeFlag(firstThresholdReached, it) }, { writeFlag(secondThresholdReached, it) }
    )
}

// The typed master password confirms the pending delete; a wrong one marks the field.
private fun verifyPasswordAndDelete(
    scope: CoroutineScope,
    securityManager: SecurityManager,
    deleteItems: (Set<Long>) -> Unit,
    password: MutableState<String>,
    pendingIds: MutableState<Set<Long>>,
    passwordError: MutableState<Boolean>,
    showDialog: MutableState<Boolean>,
) {
    scope.launch {
        // The master password check runs on the default dispatcher; the result is handled back in
        // the scope's context.
        val valid = withContext(Dispatchers.Default) { securityManager.verifyMasterPassword(password.value) }
        if (valid) {
            // On success, onConfirmed runs the delete and then clears pendingIds, password,
            // passwordError and showDialog. On failure the dialog stays open and keeps the typed
            // text.
            onConfirmed(deleteItems, pendingIds, password, passwordError, showDialog)
        } else {
            writeFlag(passwordError, true)
        }
    }
}

/**
 * Plain writers. onConfirmed uses setQuery for the password field, and setSearchActive and
 * setLoadingMore for the error and dialog flags, so the names say nothing about which state is
 * written.
 */
internal fun setQuery(state: MutableState<String>, value: String) {
    state.value = value
}

internal fun setSearchQuery(state: MutableState<String>, value: String) {
    state.value = value
}

internal fun getPendingIds(state: MutableState<Set<Long>>): Set<Long> = state.value

internal fun setPendingIds(state: MutableState<Set<Long>>, value: Set<Long>) {
    state.value = value
}

internal fun setSearchActive(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun setLoadingMore(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun setSearchFocused(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun setSearchOpen(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun setItemBounds(state: MutableState<Rect>, value: Rect) {
    state.value = value
}
