/*
 * Builds the duplicate-finder screen for a navigation destination and wires every user action on
 * it to a DedupViewModel or to the NavHostController. renderContent creates the view model once
 * per ViewModelStoreOwner from a DuplicateFinder that draws on the injected repositories and
 * database DAOs. It collects the view model's state and hooks a lifecycle observer so the list is
 * reloaded on each resume. Each private helper forwards one callback from DuplicateFinderScreen,
 * so the screen never touches the view model or the controller directly.
 */
package app.monica.content

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.Screen as Route
import crypto2.CryptoManager
import app.vault.ItemRepository
import repository.KeePassRepository
import app.vault.PasswordSyncRepository
import screens.DuplicateFinderScreen
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.dedup.DedupTarget
import raltatix.ru.monica.data.dedup.DuplicateFinder
import viewmodel.DedupUiState
import viewmodel.DedupViewModel
import workspace.WorkspaceRepository

class NavGraphComposable(
    private val sourceRepository: PasswordSyncRepository,
    private val itemRepository: ItemRepository,
    private val database: PasswordDatabase,
    private val workspaceRepository: WorkspaceRepository,
    private val navController: NavHostController,
    private val cryptoManager: CryptoManager,
) {
    @Composable
    fun renderContent(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // remember keeps one KeePassRepository for as long as this call stays in the composition;
        // it is built from the KeePass DAO and the shared CryptoManager.
        val keePassRepository = remember {
            KeePassRepository(database.keePassDatabaseDao(), cryptoManager)
        }
        // The factory lambda runs only when the current ViewModelStoreOwner holds no
        // DedupViewModel yet, so a view model that outlives this composition keeps the
        // repositories it was first built with.
        val dedupViewModel = viewModel<DedupViewModel> {
            DedupViewModel(
                DuplicateFinder(
                    sourceRepository,
                    itemRepository,
                    keePassRepository,
                    PasswordSyncRepository(database.passwordEntryDao()),
                    database.passkeyDao(),
                    database.secureItemDao(),
                    database.categoryDao(),
                    workspaceRepository,
                ),
            )
        }
        // Reading the collected State during composition, through unwrapState, makes the screen
        // recompose whenever the view model emits a new DedupUiState.
        val uiStateHolder = dedupViewModel.state.collectAsState()
        val lifecycleOwner = LocalLifecycleOwner.current
        // The effect is keyed on the owner and the view model: if either changes, the old observer
        // is removed before a new one is added, so one resume never triggers two refreshes.
        DisposableEffect(lifecycleOwner, dedupViewModel) {
            observeLifecycle(
                owner = lifecycleOwner,
                viewModel = dedupViewModel,
            )
        }
        DuplicateFinderScreen(
            uiState = unwrapState(uiStateHolder),
            onBack = { goBack(navController) },
            onRefresh = { refresh(dedupViewModel) },
            onSelectSource = { selectSource(dedupViewModel, it) },
            onClearSelection = { clearSelection(dedupViewModel) },
            onDismissDialog = { dismissDialog(dedupViewModel) },
            onSelectDedupTarget = { selectDedupTarget(dedupViewModel, it) },
            onNavigateToWorkspace = { navigateToRoute(navController) },
            onStartOperation = { startOperation(dedupViewModel) },
            onCancelOperation = { cancelOperation(dedupViewModel) },
        )
    }

    private fun refresh(viewModel: DedupViewModel) {
        viewModel.refresh()
    }

    private fun selectSource(viewModel: DedupViewModel, sourceKey: String) {
        viewModel.selectSource(sourceKey)
    }

    private fun clearSelection(viewModel: DedupViewModel) {
        viewModel.clearSelection()
    }

    private fun dismissDialog(viewModel: DedupViewModel) {
        viewModel.dismissDialog()
    }

    private fun selectDedupTarget(viewModel: DedupViewModel, target: DedupTarget) {
        viewModel.selectDedupTarget(target)
    }

    /**
     * Pushes the workspace route onto the back stack, so going back from there returns to this
     * screen.
     */
    private fun navigateToRoute(navController: NavHostController) {
        navController.navigate(Route.Workspace.route)
    }

    private fun startOperation(viewModel: DedupViewModel) {
        viewModel.startOperation()
    }

    private fun cancelOperation(viewModel: DedupViewModel) {
        viewModel.cancelOperation()
    }

    private fun unwrapState(state: State<DedupUiState>): DedupUiState {
        return state.value
    }

    // Refreshes the duplicate list each time the screen resumes; the observer is removed on dispose.
    private fun DisposableEffectScope.observeLifecycle(
        owner: LifecycleOwner,
        viewModel: DedupViewModel,
    ): DisposableEffectResult {
        // Adding the observer to a lifecycle that is already resumed replays ON_RESUME at once, so
        // this also performs the first load when the screen appears.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.refresh()
            }
        }
        owner.lifecycle.addObserver(observer)
        return onDispose {
            owner.lifecycle.removeObserver(observer)
        }
    }

    /**
     * popBackStack returns false when there is nothing to pop; the result is ignored, so pressing
     * back on the last entry does nothing here.
     */
    private fun goBack(navController: NavHostController) {
        navController.popBackStack()
    }
}
