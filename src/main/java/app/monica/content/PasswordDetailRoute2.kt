/*
 * Hosts the shared add/edit item screen for the passwordId in the route arguments. A missing or
 * non-positive id means a new item, which may take storage defaults (category, KeePass, MDBX,
 * Mivera targets) left on the previous back stack entry. The code passes a QR scan result from
 * this entry's saved state into the screen and removes it once the screen consumes it. While
 * editing, the screen reports the saved item's id into route-local state. On back, that id decides
 * the next step: reopen the item under its new id, pop, or fall back to the main screen.
 */
package app.monica.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ui.screens.setContentValue
import app.navigation.Screen

internal class PasswordDetailRoute2(
    private val navController: androidx.navigation.NavHostController,
    private val passwordViewModel: app.vault2.PasswordViewModel,
    private val totpViewModel: app.vault2.TotpViewModel,
    private val bankCardViewModel: app.vault2.BankCardViewModel,
    private val noteViewModel: app.vault2.NoteViewModel,
    private val localKeePassViewModel: app.vault2.LocalKeePassViewModel,
    private val localVaultManager: app.vault2.LocalVaultManager,
) {
    @Composable
    fun Content(
        scope: androidx.compose.animation.AnimatedContentScope,
        backStackEntry: androidx.navigation.NavBackStackEntry,
    ) {
        val passwordIdString = backStackEntry.arguments?.getString("passwordId")
        // A missing or unparsable id becomes -1. The code treats it as a new item, and
        // setContentValue receives a null itemId.
        val passwordId = passwordIdString?.toLongOrNull() ?: -1L
        val initialCardType = backStackEntry.arguments?.getString("initialType")
        // Storage defaults only apply to a new item; editing an existing one discards them
        val pendingAddStorageDefaults = remember(backStackEntry, passwordId) {
            // When editing, any pending defaults are cleared so they are not picked up by a later
            // add.
            if (passwordId > 0L) {
                navController.previousBackStackEntry?.savedStateHandle?.let(::clearPendingAddStorage)
                null
            } else {
                navController.previousBackStackEntry?.savedStateHandle
                    ?.let(::loadPendingAddStorageDefaults)
            }
        }
        // Read on every recomposition, so a value stored under "qr_result" on this entry reaches
        // the screen until consumeQrResult removes it.
        val qrResultPayload = navController.currentBackStackEntry?.savedStateHandle?.get<String>("qr_result")
        // Holds the id the screen last reported for the item being edited. It is reset whenever
        // the entry or passwordId changes.
        val routeSavedItemId = remember(backStackEntry, passwordId) { mutableStateOf<Long?>(null) }
        setContentValue(
            passwordViewModel = passwordViewModel,
            totpViewModel = totpViewModel,
            bankCardViewModel = bankCardViewModel,
            noteViewModel = noteViewModel,
            localKeePassViewModel = localKeePassViewModel,
            localVaultManager = localVaultManager,
            itemType = null,
            itemId = if (passwordId == -1L) null else passwordId,
            sharedTitle = null,
            keepEditingAfterSave = false,
            initialCategoryId = pendingAddStorageDefaults?.categoryId,
            initialKeepassDatabaseId = pendingAddStorageDefaults?.keepassDatabaseId,
            initialKeepassGroupPath = pendingAddStorageDefaults?.keepassGroupPath,
            initialMdbxDatabaseId = pendingAddStorageDefaults?.mdbxDatabaseId,
            initialMdbxFolderId = pendingAddStorageDefaults?.mdbxFolderId,
            initialMiveraVaultId = pendingAddStorageDefaults?.miveraVaultId,
            initialMiveraFolderId = pendingAddStorageDefaults?.miveraFolderId,
            qrResultPayload = qrResultPayload,
            initialCardType = initialCardType,
            onConsumeQrResult = { consumeQrResult(navController) },
            onOpenQrScanner = { openScanner(navController) },
            onEditingItemIdChange = { updateSelectedId(routeSavedItemId, it) },
            onShowDetails = { openEdit(navController, it) },
            onNavigateToItem = { openDetail(navController, it) },
            onBack = {
                handleSaveResult(passwordId, navController, routeSavedItemId)
            },
        )
    }

    /**
     * Removing the key stops the same scan result from being applied again on the next
     * recomposition.
     */
    private fun consumeQrResult(navController: androidx.navigation.NavHostController) {
        navController.currentBackStackEntry?.savedStateHandle?.remove<String>("qr_result")
    }

    /**
     * launchSingleTop stops repeated taps from stacking several scanner screens.
     */
    private fun openScanner(navController: androidx.navigation.NavHostController) {
        navController.navigate(Screen.QrScanner.route) {
            configureSingleTop(this)
        }
    }

    private fun configureSingleTop(options: androidx.navigation.NavOptionsBuilder) {
        options.launchSingleTop = true
    }

    private fun updateSelectedId(
        selectedId: MutableState<Long?>,
        value: Long?,
    ) {
        setSelectedId(selectedId, value)
    }

    private fun readSelectedId(selectedId: MutableState<Long?>): Long? {
        return selectedId.value
    }

    /**
     * Pops up to and including the AddEditPassword destination before opening the editor, so going
     * back skips that form.
     */
    private fun configureNavigateAfterSave(options: androidx.navigation.NavOptionsBuilder) {
        options.popUpTo(Screen.AddEditPassword.route) {
            clearPopUpTo(this)
        }
        options.launchSingleTop = true
    }

    private fun clearPopUpTo(options: androidx.navigation.PopUpToBuilder) {
        options.inclusive = true
    }

    /**
     * Opens the item's detail and removes the AddEditPassword destination, inclusive, from the
     * stack beneath it.
     */
    private fun openDetail(
        navController: androidx.navigation.NavHostController,
        id: Long,
    ) {
        navController.navigate(Screen.ItemDetail.createRoute(id)) {
            navigateToHome(this)
        }
    }

    private fun navigateToHome(options: androidx.navigation.NavOptionsBuilder) {
        options.popUpTo(Screen.AddEditPassword.route) {
            clearBackStack(this)
        }
        options.launchSingleTop = true
    }

    private fun clearBackStack(options: androidx.navigation.PopUpToBuilder) {
        options.inclusive = true
    }

    private fun setSelectedId(
        selectedId: MutableState<Long?>,
        value: Long?,
    ) {
        selectedId.value = value
    }

    /**
     * Worked cases: editing id 5 with a reported id of 9 navigates to PasswordDetail for 9. If the
     * reported id is 5 or null, or the item is new (-1), the code just pops. If popBackStack
     * returns false because nothing could be popped, it navigates to Main instead.
     */
    private fun handleSaveResult(
        passwordId: Long,
        navController: androidx.navigation.NavHostController,
        routeSavedItemId: MutableState<Long?>,
    ) {
        // The id is read and then cleared, so a later back press cannot act on a stale id.
        val savedId = readSelectedId(routeSavedItemId)
        setSelectedId(routeSavedItemId, null)
        // An edited item that ended up under another id is reopened with that id
        if (passwordId > 0L && savedId != null && savedId != passwordId) {
            navController.navigate(Screen.PasswordDetail.createRoute(savedId)) {
                reopenSavedItem(this)
            }
        } else if (!navController.popBackStack()) {
            navController.navigate(Screen.Main.createRoute()) {
                navigateAndClear(this)
            }
        }
    }

    /**
     * Removing the current PasswordDetail destination, inclusive, first keeps the old id's screen
     * off the stack below the reopened one.
     */
    private fun reopenSavedItem(options: androidx.navigation.NavOptionsBuilder) {
        options.popUpTo(Screen.PasswordDetail.route) {
            clearSavedItemRoute(this)
        }
        options.launchSingleTop = true
    }

    private fun clearSavedItemRoute(options: androidx.navigation.PopUpToBuilder) {
        options.inclusive = true
    }

    /**
     * Pops up to the destination with id 0, inclusive, before showing Main, with launchSingleTop
     * set.
     */
    private fun navigateAndClear(options: androidx.navigation.NavOptionsBuilder) {
        options.popUpTo(0) {
            clearUpTo(this)
        }
        options.launchSingleTop = true
    }

    private fun clearUpTo(options: androidx.navigation.PopUpToBuilder) {
        options.inclusive = true
    }

    /**
     * Opens the item editor with the same stack handling used after a save.
     */
    private fun openEdit(
        navController: androidx.navigation.NavHostController,
        id: Long,
    ) {
        navController.navigate(
            Screen.ItemEdit.createRoute(id),
        ) {
            configureNavigateAfterSave(this)
        }
    }
}
