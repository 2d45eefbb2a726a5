/*
 * Renders the main bottom-navigation destination, backed by a SyncRepository view model. It keeps
 * a SigninDomains helper tied to the application context and gets or creates the SyncRepository
 * through a factory that takes three DAOs from the database. It collects both the settings state
 * and the vault state. A launched effect pushes the navigation-style settings into the repository,
 * and the animated scope is provided through a composition local before BottomNavigationContent
 * draws the UI.
 */
package app.monica.content

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.PlatformStateHolders
import app.vault.PasswordSyncRepository
import app.vault2.SettingsViewModel
import app.vault2.SyncRepository
import crypto2.CryptoManager
import database.SigninDomains
import raltatix.ru.monica.data.PasswordDatabase

internal class ViewModelScreenContent(
    private val passwordSyncRepository: PasswordSyncRepository,
    private val cryptoManager: CryptoManager,
    private val database: PasswordDatabase,
    private val settingsViewModel: SettingsViewModel,
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val context = LocalContext.current
        // Keyed on the application context, so recompositions reuse the same SigninDomains, and a
        // new one is built only if that context object changes.
        val signinDomains = remember(context.applicationContext) {
            SigninDomains(context.applicationContext)
        }

        // The initializer runs only when the store has no SyncRepository yet. Later calls return
        // the existing instance, which keeps the signinDomains it was created with.
        val syncRepository = viewModel<SyncRepository> {
            createViewModel(
                passwordSyncRepository = passwordSyncRepository,
                cryptoManager = cryptoManager,
                database = database,
                signinDomains = signinDomains
            )
        }

        // Each emission from either flow recomposes this function with the new values.
        val settings by settingsViewModel.settingsState.collectAsState()
        val vaultState by syncRepository.vaultState.collectAsState()
        // Restarts whenever any of the navigation fields below changes.
        LaunchedEffect(
            settings.useFloatingNav,
            settings.floatingDockPosition,
            settings.floatingDockStyle,
            settings.glassNavProfile,
            settings.glassNavLabelMode,
            settings.glassNavRadiusRatio,
            settings.glassNavElevationDp,
            settings.glassNavShowLabels
        ) {
            // The effect keys match these eight arguments exactly, so changes to other settings
            // fields never rerun this call.
            syncRepository.updateNavigationStyle(
                useFloatingNav = settings.useFloatingNav,
                floatingDockPosition = settings.floatingDockPosition,
                floatingDockStyle = settings.floatingDockStyle,
                glassNavProfile = settings.glassNavProfile,
                glassNavLabelMode = settings.glassNavLabelMode,
                glassNavRadiusRatio = settings.glassNavRadiusRatio,
                glassNavElevationDp = settings.glassNavElevationDp,
                glassNavShowLabels = settings.glassNavShowLabels
            )
        }

        // Code inside BottomNavigationContent that reads PlatformStateHolders.lazyState gets this
        // destination's AnimatedContentScope.
        CompositionLocalProvider(PlatformStateHolders.lazyState provides scope) {
            BottomNavigationContent(syncRepository, settingsViewModel, navController, vaultState, settings)
        }
    }

    companion object {

        /**
         * All three DAOs come from the same PasswordDatabase instance.
         */
        private fun createViewModel(
            passwordSyncRepository: PasswordSyncRepository,
            cryptoManager: CryptoManager,
            database: PasswordDatabase,
            signinDomains: SigninDomains
        ): SyncRepository {
            return SyncRepository(
                repository = passwordSyncRepository,
                cryptoManager = cryptoManager,
                passwordDao = database.passwordDao(),
                secureItemDao = database.secureItemDao(),
                authenticatorDao = database.authenticatorDao(),
                signinDomains = signinDomains
            )
        }
    }
}
