/*
 * Builds the quick setup screen for one navigation destination and supplies its callbacks. Each
 * callback is a lambda that wraps a companion helper, so the screen receives only () -> Unit
 * actions and never holds the NavHostController. Most actions push a fixed route. The add-password
 * action first sets the shared pendingFlag and then pops the back stack. The legacy backup action
 * chooses its route from the CryptoManager's unlock state when it runs.
 */
package app.monica.content

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.ui.screens.QuickSetupScreen
import app.vault2.SettingsViewModel
import crypto2.CryptoManager
import app.navigation.Screen

/**
 * pendingFlag is a state object owned by the caller, so a write here is seen by every reader of
 * that same object.
 */
internal class NavGraphActionsContent(
    private val navController: NavHostController,
    private val settingsViewModel: SettingsViewModel,
    private val cryptoManager: CryptoManager,
    private val pendingFlag: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // None of these lambdas is remembered, so each recomposition creates a new set bound to
        // the constructor fields.
        val onAddPassword: () -> Unit = {
            navigateAndSetFlag(
                navController = navController,
                pendingFlag = pendingFlag
            )
        }
        val onNavigateToLegacyBackup: () -> Unit = {
            navigateByCondition(
                navController = navController,
                cryptoManager = cryptoManager
            )
        }
        val onNavigateToGeneral: () -> Unit = {
            navigateToGeneral(navController)
        }
        val onNavigateToVaultHome: () -> Unit = {
            navigateToVaultHome(navController)
        }
        val onNavigateToPasskeys: () -> Unit = {
            navigateToPasskeys(navController)
        }
        val onNavigateToPasswordSync: () -> Unit = {
            navigateToPasswordSync(navController)
        }
        val onNavigateToPasswordBackup: () -> Unit = {
            navigateToPasswordBackup(navController)
        }
        val onNavigateToSecurity: () -> Unit = {
            navigateToSecurity(navController)
        }
        val onNavigateToPasswordList: () -> Unit = {
            navigateToPasswordList(navController)
        }
        // The arguments are positional and must follow QuickSetupScreen's parameter order; the
        // add-password action fills both of the first two callback slots.
        QuickSetupScreen(
            settingsViewModel,
            cryptoManager,
            onAddPassword,
            onAddPassword,
            onNavigateToLegacyBackup,
            onNavigateToGeneral,
            onNavigateToVaultHome,
            onNavigateToPasskeys,
            onNavigateToPasswordSync,
            onNavigateToPasswordBackup,
            onNavigateToSecurity,
            onNavigateToPasswordList
        )
    }

    companion object {

        private fun navigateToPasskeys(navController: NavHostController) {
            navController.navigate(Screen.Passkeys.route)
        }

        private fun navigateToPasswordSync(navController: NavHostController) {
            navController.navigate(Screen.PasswordSync.route)
        }

        private fun navigateToPasswordBackup(navController: NavHostController) {
            navController.navigate(Screen.PasswordBackup.route)
        }

        private fun navigateToSecurity(navController: NavHostController) {
            navController.navigate(Screen.Security.route)
        }

        private fun navigateToPasswordList(navController: NavHostController) {
            navController.navigate(Screen.PasswordList.route)
        }

        // Goes back if possible, otherwise opens the add-password screen.
        private fun navigateAndSetFlag(navController: NavHostController, pendingFlag: MutableState<Boolean>) {
            // The flag is set before the pop and stays true on both paths, whether the pop
            // succeeds or the add screen is opened.
            pendingFlag.value = true
            // popBackStack returns false when nothing could be popped, for example when this is
            // the only entry, and only then is the add/edit route opened.
            if (!navController.popBackStack()) {
                navController.navigate(Screen.AddEditPassword.createRoute()) {
                    // With single-top, a second tap does not stack another copy if the add/edit
                    // destination is already on top.
                    applySingleTop(this)
                }
            }
        }

        private fun applySingleTop(options: NavOptionsBuilder) {
            options.launchSingleTop = true
        }

        /**
         * The unlock check runs when the action is tapped, not during composition, so a locked
         * vault is sent to the unlock route instead of the legacy backup screen.
         */
        private fun navigateByCondition(navController: NavHostController, cryptoManager: CryptoManager) {
            navController.navigate(
                if (cryptoManager.isUnlocked()) Screen.LegacyBackup.route else Screen.Unlock.createRoute(true)
            )
        }

        private fun navigateToGeneral(navController: NavHostController) {
            navController.navigate(Screen.General.route)
        }

        private fun navigateToVaultHome(navController: NavHostController) {
            navController.navigate(Screen.VaultHome.route)
        }
    }
}
