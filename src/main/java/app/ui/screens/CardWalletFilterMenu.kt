/*
 * Two composables for the card wallet screen. One is a filter menu that connects the shared
 * UnifiedCategoryFilterChipMenu to the wallet's current filter and category dialog state. It is
 * always drawn expanded, and the caller controls whether it is on screen through showFilterMenu,
 * which every dismiss, selection and category action sets to false. The other is a full-screen
 * history overlay that gets the PasswordDatabase from the current context and shows TimelineScreen
 * over an OperationLogRepository.
 */
package app.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui.components.UnifiedCategoryFilterChipMenu
import app.vault.OperationLogRepository
import app.vault2.CategoryFilter
import categories.CategoryDialogState
import database.KeePassGroupInfo
import kotlinx.coroutines.flow.Flow
import raltatix.ru.monica.data.Category
import raltatix.ru.monica.data.LocalKeePassDatabase
import raltatix.ru.monica.data.LocalMdbxDatabase
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.mivera.MiveraVault

/**
 * The card wallet's filter menu: the shared category filter menu over the wallet's filter. Picking
 * a filter closes it; a category's actions open the category dialogs.
 */
@Composable
internal fun CardWalletFilterMenuItems(
    currentFilter: MutableState<CategoryFilter>,
    keePassGroupsFor: (Long) -> Flow<List<KeePassGroupInfo>>,
    categoryDialogState: CategoryDialogState,
    showFilterMenu: MutableState<Boolean>,
    categories: List<Category>,
    keePassDatabases: List<LocalKeePassDatabase>,
    mdbxDatabases: List<LocalMdbxDatabase>,
    vaults: List<MiveraVault>,
    database: PasswordDatabase,
) {
    // A selection stores the filter and closes the menu. A category action closes the menu and
    // sets categoryDialogState.actionTarget, which the category dialogs read. Mivera folders are
    // observed per vault id straight from the database DAO, while KeePass groups come from the
    // caller's keePassGroupsFor.
    UnifiedCategoryFilterChipMenu(
        expanded = true,
        onDismiss = { showFilterMenu.value = false },
        selected = currentFilter.value,
        onSelect = { currentFilter.value = it; showFilterMenu.value = false },
        categories = categories,
        keepassDatabases = keePassDatabases,
        mdbxDatabases = mdbxDatabases,
        miveraVaults = vaults,
        getMiveraFolders = { database.miveraFolderDao().observeFoldersByVault(it) },
        getKeePassGroups = keePassGroupsFor,
        showCategoryActions = true,
        onCategoryAction = { showFilterMenu.value = false; categoryDialogState.actionTarget.value = it },
    )
}

/** The wallet's history over the whole screen (the overflow menu's history item); back closes it. */
@Composable
internal fun CardWalletOverlayScreen(showBackButton: Boolean, onNavigateBack: () -> Unit) {
    val database = PasswordDatabase.getDatabase(androidx.compose.ui.platform.LocalContext.current)
    // Back is taken over only while showBackButton is true.
    BackHandler(enabled = showBackButton, onBack = onNavigateBack)
    // The repository is remembered, so recompositions reuse one instance instead of building a new
    // one each time.
    TimelineScreen(remember { OperationLogRepository(database.operationLogDao()) }, onNavigateBack)
}
