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
import keepass.KeePassKdbxService
import keepass.KeePassWorkspaceRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import menus.BlurDropdownMenu
import pull.rubberBandOffset
import security.SecurityManager
import sh.calvin.reorderable.rememberReorderableLazyListState
import syncstate.isSyncRunning
import raltatix.ru.monica.R
import raltatix.ru.monica.mivera.repository.MiveraRepository
import raltatix.ru.monica.data.AppSettings
import raltatix.ru.monica.data.MenuStyle
import raltatix.ru.monica.data.ItemType
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.isFromExternalVault
import app.vault2.CategoryFilter
import app.ui.components.EmptyState
import raltatix.ru.monica.ui.components.ExpressiveTopBar
import app.ui.components.LoadingIndicator
import raltatix.ru.monica.ui.components.PasswordConfirmDialog
import app.ui.components.UnifiedCategoryFilterChipMenu
import raltatix.ru.monica.ui.components.UnifiedCategoryFilterChipMenuOffset
import raltatix.ru.monica.ui.components.UnifiedMoveAction
import raltatix.ru.monica.ui.components.UnifiedMoveCategoryTarget
import app.ui.components.UnifiedMoveSheet
import app.vault2.BankCardViewModel
import app.vault2.BillingAddressViewModel
import app.vault2.DocumentViewModel
import app.vault2.PasswordViewModel
import utils.BiometricHelper
import database.CategoryPreferencesRepository as SettingsManager
import utils.keePassGroupDisplayName
import vaults.BitwardenViewModel
import wallet.WalletItemType
import wallet.billingAddressListItem
import wallet.bankCardListItem
import wallet.bitwardenVaultIdOf
import wallet.documentListItem
import wallet.isBitwardenFilter

/**
 * Stores the filter as a list so that rememberSaveable keeps it across configuration changes and
 * process recreation.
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
    currentTab: CardWalletTab,
    onTabSelected: (CardWalletTab) -> Unit,
    onSelectionModeChange: (Boolean, Int, () -> Unit, () -> Unit, () -> Unit, () -> Unit) -> Unit,
    onBankCardSelectionModeChange: (Boolean, Int, () -> Unit, () -> Unit, () -> Unit, () -> Unit, () -> Unit) -> Unit,
    showBackButton: Boolean = false,
    onBackClick: () -> Unit = {},
    onActiveVaultChange: (Long?) -> Unit = {},
    miveraViewModel: BitwardenViewModel? = null,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val activity = context as? FragmentActivity
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    val securityManager = remember { SecurityManager(context) }
    val biometricHelper = remember { BiometricHelper(context) }
    val settingsManager = remember { SettingsManager(context) }
    // Default settings are used until the stored settings flow first emits.
    val settings by settingsManager.settingsFlow.collectAsState(initial = AppSettings())
    val hazeState = remember { HazeState() }
    val hazeStyle = rememberHazeStyle(settings.blurIntensity)
    val blurEnabled = shouldUseBlur(settings, true)
    // null until the settings flow emits. The restore effect relies on this to tell "not loaded
    // yet" from a stored value.
    val savedFilter by settingsManager.getFilterState("card_wallet").collectAsState(initial = null)

    val database = remember { PasswordDatabase.getDatabase(context) }
    val categories by database.categoryDao().getAllCategories().collectAsState(initial = emptyList())
    val keePassDatabases by database.localKeePassDatabaseDao().getAllDatabases().collectAsState(initial = emptyList())
    val mdbxDatabases by database.localMdbxDatabaseDao().getAllDatabases().collectAsState(initial = emptyList())
    val miveraRepository = remember { MiveraRepository.getInstance(context) }
    val keePassWorkspaceRepository = remember {
        KeePassWorkspaceRepository(KeePassKdbxService(context, database.localKeePassDatabaseDao(), securityManager))
    }
    // 每个 KeePass 数据库的分组数据缓存
    val keePassGroupFlows = remember { LinkedHashMap<Long, Any?>() }
    // Each KeePass database's groups are cached by database id in keePassGroupFlows, so reopening
    // a menu reuses the loaded groups.
    val keePassGroupsFor: (Long) -> Any? = remember {
        { databaseId -> keePassGroupsFor(keePassGroupFlows, scope, keePassWorkspaceRepository, databaseId) }
    }

    val bankCards by bankCardViewModel.bankCardItems.collectAsState(initial = emptyList())
    val documents by documentViewModel.documentItems.collectAsState(initial = emptyList())
    val billingAddresses by billingAddressViewModel.billingAddressItems.collectAsState(initial = emptyList())

    // Raw SecureItems are kept for sorting, deleting, favouriting and moving. walletEntries carry
    // the parsed data used for display and filtering.
    val bankCardItems = remember(bankCards) { bankCards.map { it.item } }
    val documentItems = remember(documents) { documents.map { it.item } }
    val billingAddressItems = remember(billingAddresses) { billingAddresses.map { it.item } }
    val walletEntries = remember(bankCards, documents, billingAddresses) {
        bankCards.map { bankCardListItem(it.item, it.data) } +
            documents.map { documentListItem(it.item, it.data) } +
            billingAddresses.map { billingAddressListItem(it.item, it.data) }
    }

    val isBankCardsLoading by bankCardViewModel.isLoading.collectAsState()
    val isDocumentsLoading by documentViewModel.isLoading.collectAsState()
    val vaults by database.miveraVaultDao().getAllVaults().collectAsState(initial = emptyList())

    val searchQuery = rememberSaveable { mutableStateOf("") }
    val isSearchExpanded = rememberSaveable { mutableStateOf(false) }
    val showOverflowMenu = remember { mutableStateOf(false) }
    val showOverlayScreen = rememberSaveable { mutableStateOf(false) }
    val showFilterMenu = remember { mutableStateOf(false) }
    val searchBarBounds = remember { mutableStateOf<Rect?>(null) }
    val currentFilter = rememberSaveable(stateSaver = categoryFilterSaver) {
        mutableStateOf<CategoryFilter>(CategoryFilter.All)
    }
    val filterRestored = rememberSaveable { mutableStateOf(false) }
    val selectedIds = remember { mutableStateOf<Set<Long>>(emptySet()) }
    val isSelectionMode = remember { mutableStateOf(false) }
    val itemPendingDelete = remember { mutableStateOf<SecureItem?>(null) }
    val showBatchDeleteDialog = remember { mutableStateOf(false) }
    val showDeletePasswordDialog = remember { mutableStateOf(false) }
    val deletePassword = remember { mutableStateOf("") }
    val deletePasswordError = remember { mutableStateOf(false) }
    val pendingDeleteIds = remember { mutableStateOf<Set<Long>>(emptySet()) }
    val showMoveSheet = remember { mutableStateOf(false) }

    val categoryDialogState = rememberCategoryDialogState()
    val lazyListState = rememberLazyListState()
    val isBitwardenFilter = isBitwardenFilter(currentFilter.value)
    val vaultId = bitwardenVaultIdOf(currentFilter.value)
    val vaultSyncStates = if (miveraViewModel != null) {
        miveraViewModel.syncStates.collectAsState().value
    } else {
        emptyMap()
    }
    // Only true when a vault filter is selected and that vault's sync state reports running.
    val isVaultSyncRunning = vaultId != null && isSyncRunning(vaultSyncStates[vaultId])

    // 下拉同步手势状态
    val pullOffset = remember { mutableStateOf(0f) }
    // The haptic and hint point sits at 40dp under a Mivera filter and 72dp otherwise. The sync
    // threshold is always 72dp and the pull is capped at 100dp.
    val pullHintOffsetPx = remember(density, isBitwardenFilter) {
        with(density) { (if (isBitwardenFilter) 40 else 72).dp.toPx() }
    }
    val syncThresholdPx = remember(density) { with(density) { 72.dp.toPx() } }
    val maxPullDistancePx = remember(density) { with(density) { 100.dp.toPx() } }
    val isPullAnimating = remember { mutableStateOf(false) }
    val firstThresholdReached = remember { mutableStateOf(false) }
    val secondThresholdReached = remember { mutableStateOf(false) }
    val showReleaseHint = remember { mutableStateOf(false) }
    val syncStarted = remember { mutableStateOf(false) }
    val isSyncInProgress = remember { mutableStateOf(false) }
    val canSync = remember { mutableStateOf(false) }
    val showSyncResult = remember { mutableStateOf(false) }
    val syncMessage = remember { mutableStateOf("") }
    val syncFailed = remember { mutableStateOf(false) }
    val pullAnimatable = remember { Animatable(0f) }

    // VibratorManager exists only from API 31. The string names are the system service names. A
    // failed cast gives null, and haptics are then skipped.
    val vibrator = remember {
        if (Build.VERSION.SDK_INT >= 31) {
            (context.getSystemService("vibrator_manager") as? VibratorManager)?.defaultVibrator
        } else {
            context.getSystemService("vibrator") as? Vibrator
        }
    }

    // 页面可见时静默同步 KeePass 中的银行卡和证件
    LaunchedEffect(Unit) {
        // Deferred so that opening the page does not compete with the first load. minIntervalMs
        // 30000 lets the coordinator skip runs that repeat within 30 seconds.
        delay(1200L)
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
        if (filterRestored.value) return@LaunchedEffect
        if (currentFilter.value != CategoryFilter.All) {
            filterRestored.value = true
            return@LaunchedEffect
        }
        val saved = savedFilter ?: return@LaunchedEffect
        currentFilter.value = categoryFilterFromSaved(saved)
        filterRestored.value = true
    }

    // Nothing is persisted until the restore step has finished. Otherwise the initial All would be
    // written over the stored filter before it had been read.
    LaunchedEffect(currentFilter.value, filterRestored.value) {
        if (!filterRestored.value) return@LaunchedEffect
        settingsManager.saveCategoryFilter("card_wallet", categoryFilterToSaved(currentFilter.value))
    }

    // Reports the active vault on every filter change, including null. The 1200ms delay means
    // flipping quickly through vaults cancels the pending sync request before it is sent.
    LaunchedEffect(vaultId, miveraViewModel) {
        onActiveVaultChange(vaultId)
        if (vaultId == null) return@LaunchedEffect
        val viewModel = miveraViewModel
        delay(1200L)
        viewModel?.requestVaultSync(vaultId)
    }

    // Clears the parent's active vault when this screen leaves composition.
    DisposableEffect(Unit) {
        onDispose { onActiveVaultChange(null) }
    }

    // Leaving a Mivera filter resets every pull-to-sync flag and the offset, so no partial pull
    // or result carries over to other filters.
    LaunchedEffect(isBitwardenFilter) {
        if (isBitwardenFilter) {
            refreshMiveraSyncAvailability(vaultId, miveraRepository, canSync)
        } else {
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

    // Keyed on the Boolean "past the threshold" rather than on the raw offset. The availability
    // check then reruns only when the pull crosses 72dp, not on every pixel of movement.
    LaunchedEffect(pullOffset.value >= syncThresholdPx, isBitwardenFilter, syncStarted.value) {
        if (isBitwardenFilter && pullOffset.value >= syncThresholdPx && !syncStarted.value) {
            refreshMiveraSyncAvailability(vaultId, miveraRepository, canSync)
        }
    }

    // 拉过阈值并停留一段时间后显示松手提示
    LaunchedEffect(pullOffset.value, isBitwardenFilter, canSync.value, syncStarted.value) {
        if (!isBitwardenFilter || pullOffset.value < syncThresholdPx || !canSync.value || syncStarted.value) {
            showReleaseHint.value = false
            return@LaunchedEffect
        }
        delay(500L)
        // Conditions are checked again after the delay because sync may have started, or
        // availability changed, while waiting.
        if (isBitwardenFilter && pullOffset.value >= syncThresholdPx && canSync.value && !syncStarted.value) {
            showReleaseHint.value = true
        }
    }

    // Expanding search clears any pull. A visible pull (more than 0.5px) animates back unless a
    // sync holds it. Otherwise the offset snaps to 0.
    LaunchedEffect(isSearchExpanded.value) {
        if (isSearchExpanded.value) {
            if (!isSyncInProgress.value && pullOffset.value > 0.5f) {
                animatePullOffsetReset(pullAnimatable, pullOffset, isPullAnimating)
            } else {
                stopPullAnimation(pullAnimatable, scope, isPullAnimating, pullOffset)
                pullOffset.value = 0f
                isPullAnimating.value = false
            }
            firstThresholdReached.value = false
            secondThresholdReached.value = false
            showReleaseHint.value = false
        }
    }

    // 排序：收藏优先，其次按更新时间倒序，再按排序值
    val sortedItems = remember(bankCardItems, documentItems, billingAddressItems) {
        (bankCardItems + documentItems + billingAddressItems).sortedWith(
            compareByDescending<SecureItem> { it.isFavorite }
                .thenByDescending { it.updatedAt.time }
                .thenBy { it.sortOrder }
        )
    }
    // Same ordering as sortedItems, applied to the display entries.
    val sortedEntries = remember(walletEntries) {
        walletEntries.sortedWith(
            compareByDescending<wallet.WalletListItem> { it.item.isFavorite }
                .thenByDescending { it.item.updatedAt.time }
                .thenBy { it.item.sortOrder }
        )
    }

    // The callbacks capture isBitwardenFilter and the pixel values derived from it, so the
    // connection is rebuilt when that filter kind changes.
    val nestedScrollConnection = remember(isBitwardenFilter) {
        object : NestedScrollConnection {
            /**
             * While a sync is running, all scroll is consumed so the list stays frozen. When the
             * list is pulled down and the user scrolls up, the pull shrinks first. With pullOffset
             * 30 and available.y -50, the new offset is 0, consumed is 30, and (0, -30) is
             * returned. The remaining -20 then scrolls the list.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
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
                // Only leftover downward scroll from direct touch extends the pull. Fling
                // leftovers do not. All of available is returned, so nothing passes further up the
                // chain.
                if (available.y > 0f && source == NestedScrollSource.UserInput) {
                    stopPullAnimation(pullAnimatable, scope, isPullAnimating, pullOffset)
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

            /**
             * A release is handled before the list flings. handlePullRelease returns true when it
             * has taken over the release. Otherwise the offset springs back, unless a sync is now
             * running and holds it in place. Velocity.Zero is returned so the list still receives
             * the full fling.
             */
            override suspend fun onPreFling(available: Velocity): Velocity {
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
                // Second chance to settle a pull that is still open after the fling. It only runs
                // while the offset is above 0 and no sync is running.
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

    val deleteItems: (Set<Long>) -> Unit = remember(
        sortedItems, bankCardViewModel, documentViewModel, billingAddressViewModel, miveraRepository
    ) {
        { ids ->
            deleteWalletItems(
                ids, sortedItems, miveraRepository, bankCardViewModel, documentViewModel,
                billingAddressViewModel, isSelectionMode, selectedIds
            )
        }
    }

    // 删除前先要求验证身份
    val requestDelete: (Set<Long>) -> Unit = remember {
        { ids ->
            pendingDeleteIds.value = ids
            deletePassword.value = ""
            deletePasswordError.value = false
            showDeletePasswordDialog.value = true
        }
    }

    // Filters apply in order: tab, category, then the trimmed search query.
    val visibleEntries = remember(sortedEntries, currentTab, searchQuery.value, currentFilter.value) {
        val query = searchQuery.value.trim()
        sortedEntries.asSequence()
            .filter { matchesWalletTab(it, currentTab) }
            .filter { matchesCategoryFilter(it, currentFilter.value) }
            .filter { matchesSearchQuery(it, query) }
            .toList()
    }

    // 列表变化后移除已不可见的选中项
    LaunchedEffect(visibleEntries) {
        if (selectedIds.value.isEmpty()) return@LaunchedEffect
        val visibleIds = visibleEntries.map { it.id }.toSet()
        selectedIds.value = selectedIds.value intersect visibleIds
        if (selectedIds.value.isEmpty()) {
            isSelectionMode.value = false
        }
    }

    val exitSelection: () -> Unit = remember {
        {
            isSelectionMode.value = false
            selectedIds.value = emptySet()
        }
    }
    val selectAll: () -> Unit = remember(visibleEntries) {
        { selectedIds.value = visibleEntries.map { it.id }.toSet() }
    }
    val deleteSelected: () -> Unit = remember {
        { if (selectedIds.value.isNotEmpty()) showBatchDeleteDialog.value = true }
    }
    val moveSelected: () -> Unit = remember {
        { if (selectedIds.value.isNotEmpty()) showMoveSheet.value = true }
    }
    val favoriteSelected: () -> Unit = remember(sortedItems, bankCardViewModel, documentViewModel, billingAddressViewModel) {
        {
            toggleFavoriteForSelection(
                sortedItems, selectedIds, bankCardViewModel, documentViewModel, billingAddressViewModel
            )
        }
    }

    // 把选择模式状态和操作传给父组件
    LaunchedEffect(isSelectionMode.value, selectedIds.value, visibleEntries) {
        onBankCardSelectionModeChange(
            isSelectionMode.value, selectedIds.value.size, exitSelection, selectAll, deleteSelected,
            favoriteSelected, moveSelected
        )
        onSelectionModeChange(
            isSelectionMode.value, selectedIds.value.size, exitSelection, selectAll, moveSelected, deleteSelected
        )
    }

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
            categories.firstOrNull { it.id == filter.categoryId }?.name
                ?: stringResource(R.string.category_unknown)
        is CategoryFilter.KeePassDatabase ->
            keePassDatabases.firstOrNull { it.id == filter.databaseId }?.name
                ?: stringResource(R.string.keepass_database)
        is CategoryFilter.KeePassGroup -> keePassGroupDisplayName(filter.groupPath)
        is CategoryFilter.KeePassDatabaseStarred -> {
            val name = keePassDatabases.firstOrNull { it.id == filter.databaseId }?.name
            (name ?: stringResource(R.string.keepass_database)) + " \u00b7 " + stringResource(R.string.filter_starred)
        }
        is CategoryFilter.KeePassDatabaseUncategorized -> {
            val name = keePassDatabases.firstOrNull { it.id == filter.databaseId }?.name
            (name ?: stringResource(R.string.keepass_database)) + " \u00b7 " +
                stringResource(R.string.filter_uncategorized)
        }
        is CategoryFilter.MdbxDatabase ->
            mdbxDatabases.firstOrNull { it.id == filter.databaseId }?.name ?: "MDBX"
        is CategoryFilter.MdbxFolder ->
            mdbxDatabases.firstOrNull { it.id == filter.databaseId }?.name ?: "MDBX"
        is CategoryFilter.MiveraVault -> stringResource(R.string.mivera)
        is CategoryFilter.MiveraFolder -> stringResource(R.string.mivera)
        is CategoryFilter.MiveraVaultStarred ->
            stringResource(R.string.mivera) + " \u00b7 " + stringResource(R.string.filter_starred)
        is CategoryFilter.MiveraVaultUncategorized ->
            stringResource(R.string.mivera) + " \u00b7 " + stringResource(R.string.filter_uncategorized)
    }

    // The overlay replaces the whole screen. The early return also skips the dialogs and sheets
    // below while it is shown.
    if (showOverlayScreen.value) {
        CardWalletOverlayScreen(
            showBackButton = true,
            onNavigateBack = { showOverlayScreen.value = false },
        )
        return
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .then(if (blurEnabled) Modifier.haze(hazeState, hazeStyle) else Modifier)
    ) {
        ExpressiveTopBar(
            title,
            searchQuery.value,
            { searchQuery.value = it },
            isSearchExpanded.value,
            { expanded ->
                isSearchExpanded.value = expanded
                // Collapsing search clears the query, so the list is no longer filtered by it.
                if (!expanded) searchQuery.value = ""
            },
            stringResource(R.string.search_card_wallet),
            onSearchBarBoundsChanged = { searchBarBounds.value = it },
            actions = {
                if (settings.menuStyle == MenuStyle.CHIP_MENU) {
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
                        UnifiedCategoryFilterChipMenu(
                            showFilterMenu.value,
                            { showFilterMenu.value = false },
                            UnifiedCategoryFilterChipMenuOffset,
                            if (blurEnabled) settings else null,
                            if (blurEnabled) hazeState else null,
                            hazeStyle,
                        ) {
                            CardWalletFilterMenuItems(
                                currentFilter, keePassGroupsFor, categoryDialogState, showFilterMenu, categories,
                                keePassDatabases, mdbxDatabases, vaults, database, passwordViewModel
                            )
                        }
                    }
                    BlurDropdownMenu(
                        expanded = showOverflowMenu.value,
                        onDismissRequest = { showOverflowMenu.value = false },
                        appSettings = if (blurEnabled) settings else null,
                        hazeState = if (blurEnabled) hazeState else null,
                        hazeStyle = hazeStyle,
                    ) {
                        CardWalletOverflowMenuItems(
                            showBackButton, onBackClick, onTabSelected, vaultId, isVaultSyncRunning,
                            miveraViewModel, showOverlayScreen, showOverflowMenu, currentTab, isSelectionMode,
                            selectedIds
                        )
                    }
                }
            },
        )

        // 下拉时内容跟随位移，Mivera 筛选下位移较小
        val contentOffsetPx = (if (isBitwardenFilter) pullOffset.value * 0.28f else pullOffset.value).toInt()

        Column(modifier = Modifier.fillMaxSize()) {
            Box(modifier = Modifier.fillMaxSize()) {
                // Either loading flag shows the indicator instead of the list or empty state.
                if (!isBankCardsLoading && !isDocumentsLoading) {
                    if (visibleEntries.isEmpty()) {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .offset { IntOffset(0, contentOffsetPx) }
                                .pointerInput(isSearchExpanded.value) {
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
                                CardWalletTab.ALL -> {
                                    val subtitle = if (searchQuery.value.isBlank()) {
                                        stringResource(R.string.card_wallet_empty)
                                    } else {
                                        stringResource(R.string.no_search_results)
                                    }
                                    EmptyState(
                                        k0.Z_2.a(Icons.Default),
                                        stringResource(R.string.card_wallet_all),
                                        subtitle,
                                    )
                                }
                                CardWalletTab.BANK_CARDS -> EmptyState(
                                    k0.Z_2.a(Icons.Default),
                                    stringResource(R.string.no_bank_cards),
                                    stringResource(R.string.card_wallet_empty),
                                )
                                CardWalletTab.DOCUMENTS -> EmptyState(
                                    k0.g0_2.a(Icons.Default),
                                    stringResource(R.string.no_documents),
                                    stringResource(R.string.no_documents_hint),
                                )
                                CardWalletTab.BILLING_ADDRESSES -> EmptyState(
                                    k0.W0_2.a(Icons.Default),
                                    stringResource(R.string.no_billing_addresses),
                                    stringResource(R.string.no_billing_addresses_hint),
                                )
                            }
                        }
                    } else {
                        // Local copy that drag moves reorder without touching the sorted source.
                        // It is replaced whenever visibleEntries changes.
                        val reorderItems = remember(visibleEntries) { mutableStateOf(visibleEntries) }
                        LaunchedEffect(visibleEntries) {
                            reorderItems.value = visibleEntries
                        }
                        // Moves are applied only in selection mode. Outside it the list keeps its
                        // sorted order.
                        val reorderableState = rememberReorderableLazyListState(lazyListState) { from, to ->
                            if (isSelectionMode.value) {
                                val reordered = reorderItems.value.toMutableList()
                                reordered.add(to.index, reordered.removeAt(from.index))
                                reorderItems.value = reordered
                            }
                        }
                        // 拖动结束后按类型保存新的排序
                        LaunchedEffect(reorderableState.isAnyItemDragging) {
                            if (!reorderableState.isAnyItemDragging && isSelectionMode.value) {
                                val bankCardOrders = reorderItems.value
                                    .filter { it.type == WalletItemType.BANK_CARD }
                                    .mapIndexed { index, entry -> entry.id to index }
                                val documentOrders = reorderItems.value
                                    .filter { it.type == WalletItemType.DOCUMENT }
                                    .mapIndexed { index, entry -> entry.id to index }
                                val billingAddressOrders = reorderItems.value
                                    .filter { it.type == WalletItemType.BILLING_ADDRESS }
                                    .mapIndexed { index, entry -> entry.id to index }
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
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .offset { IntOffset(0, contentOffsetPx) }
                                .nestedScroll(nestedScrollConnection),
                            state = lazyListState,
                            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                            userScrollEnabled = true,
                        ) {
                            cardWalletListItems(
                                reorderItems, reorderableState, isSelectionMode, onCardClick, bankCardViewModel,
                                onDocumentClick, documentViewModel, onBillingAddressClick, billingAddressViewModel,
                                selectedIds, itemPendingDelete
                            )
                        }
                    }
                } else {
                    LoadingIndicator()
                }
            }
        }
    }

    // Confirming a single delete does not delete at once. It hands the id to the identity check.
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

    // Takes the selection as it stands when the button is pressed.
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

    // Biometric confirmation is offered only when the context is a FragmentActivity, the setting
    // is on and the hardware is available. Otherwise the unavailable hint is shown.
    if (showDeletePasswordDialog.value) {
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
        // The count is shown only for more than one item. A single item gets the generic
        // verification message.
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
                    deletePasswordError.value = false
                }
            },
            remember {
                {
                    // Cancelling drops the pending ids and typed password, so a later request
                    // starts clean.
                    showDeletePasswordDialog.value = false
                    pendingDeleteIds.value = emptySet()
                    deletePassword.value = ""
                    deletePasswordError.value = false
                }
            },
            remember(scope, securityManager, deleteItems) {
                {
                    verifyPasswordAndDelete(
                        scope, securityManager, deleteItems, deletePassword, pendingDeleteIds,
                        deletePasswordError, showDeletePasswordDialog
                    )
                }
            },
            stringResource(R.string.delete),
            showPasswordField = true,
            isPasswordError = deletePasswordError.value,
            passwordLabel = stringResource(R.string.master_password),
            onBiometricClick = onBiometricClick,
            biometricHint = if (onBiometricClick == null) context.getString(R.string.biometric_unavailable) else null,
        )
    }

    if (showMoveSheet.value) {
        // The method reference is remembered so the sheet receives the same function instance
        // across recompositions.
        val getMdbxFolders = remember(passwordViewModel) { passwordViewModel::getMdbxFolders }
        val itemsToMove = sortedItems.filter { selectedIds.value.contains(it.id) }
        // 所选项目都不属于外部保管库时才允许移动到外部目标
        val allowExternalTargets = itemsToMove.none { it.isFromExternalVault() }
        val onMove = remember(scope, sortedItems, context, bankCardViewModel, documentViewModel, billingAddressViewModel, miveraRepository) {
            { target: UnifiedMoveCategoryTarget, action: UnifiedMoveAction ->
                performBatchMove(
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
            remember { { vaultId: Long -> database.miveraFolderDao().getFoldersByVault(vaultId) } },
            keePassGroupsFor,
            getMdbxFolders,
            showCopyAction = true,
            allowExternalTargets = allowExternalTargets,
            onMove = onMove,
        )
    }

    CategoryDialogs(
        categoryDialogState,
        currentFilter.value,
        categories,
        keePassDatabases,
        mdbxDatabases,
        vaults,
        keePassGroupsFor,
        passwordViewModel,
        miveraRepository,
        keePassWorkspaceRepository,
        scope,
    )
}
