/*
 * Renders the detail screen for a password whose id comes from the navigation argument, and wires
 * the screen's callbacks to navigation. The composable parses the id, keeps an authentication flag
 * and a passkey-assignment flag in saveable state, and starts an effect keyed on the id with both
 * flags. It shows the screen only while the first flag is true and the second is false. Companion
 * helpers run the callbacks: popping or falling back to the main route, forwarding a titled draft
 * before opening the send route, and launching id-based actions in the composable's coroutine
 * scope.
 */
package app.monica.content

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.navigation.Screen
import app.ui.PlatformStateHolders
import app.vault2.NoteViewModel
import app.vault2.PasskeyViewModel
import app.vault2.PasswordViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import raltatix.ru.monica.data.AppSettings
import kotlin.text.toLongOrNull

class PasswordDetailRoute(
    private val navController: NavHostController,
    private val passwordViewModel: PasswordViewModel,
    private val passkeyViewModel: PasskeyViewModel,
    private val noteViewModel: NoteViewModel,
    private val cardSettingsState: State<AppSettings>
) {
    @Composable
    fun AnimatedContentScope.renderComposable(backStackEntry: NavBackStackEntry) {
        // A missing argument, a null string or non-numeric text such as "abc" all become -1, while
        // "42" becomes 42.
        val passwordId = backStackEntry.arguments?.getString("passwordId")?.toLongOrNull() ?: -1L
        val scope = rememberCoroutineScope()
        // Zero and negative ids, including the -1 fallback, render nothing and start no effect.
        if (passwordId <= 0L) {
            // invalid id, nothing to display
        } else {
            // Keyed on passwordId, so opening a different id starts again from false, while the
            // same id keeps its value across recreation.
            val isAuthenticated = rememberSaveable(passwordId) { createFalseFlag() }
            val isAssigningPasswordToPasskey = rememberSaveable(passwordId) { createVisibilityFlag() }
            val onBack = { popBackIfNeeded(navController) }
            // Restarts whenever passwordId changes and receives both flags by reference, so any
            // write to them drives shouldShowPasswordDetail below.
            LaunchedEffect(passwordId) {
                passwordDetailEffect(navController, passwordId, passwordViewModel, isAssigningPasswordToPasskey, isAuthenticated)
            }
            // Both flags start false, so the screen stays hidden until the authentication flag
            // becomes true, and it is hidden again while assignment is true.
            val shouldShowPasswordDetail = getSelectionFlag(isAuthenticated) && !getVisibilityFlag(isAssigningPasswordToPasskey)
            // Only the enter transition is customized: a 260 ms slide from an eighth of the width,
            // combined with a 220 ms fade.
            AnimatedVisibility(
                visible = shouldShowPasswordDetail,
                enter = slideInHorizontally(animationSpec = tween(260)) { toPageIndex(it) } + fadeIn(animationSpec = tween(220))
            ) {
                // Exposes this AnimatedVisibility scope to the screen's descendants through the
                // CompositionLocal returned by getLazyState.
                CompositionLocalProvider(PlatformStateHolders.getLazyState() provides this) {
                    // Each settings field is read from the State during composition, so a settings
                    // change recomposes the screen; HTML export is offered only when both export
                    // flags are true.
                    app.ui.screens.PasswordDetailScreen(
                        viewModel = passwordViewModel,
                        passkeyViewModel = passkeyViewModel,
                        noteViewModel = noteViewModel,
                        passwordId = passwordId,
                        hideNotes = readSettings(cardSettingsState).hideNotes,
                        exportHtmlEnabled = readSettings(cardSettingsState).exportEnabled && readSettings(cardSettingsState).htmlExportEnabled,
                        iconDisplayMode = readSettings(cardSettingsState).iconDisplayMode,
                        forceShowImportantInfo = false,
                        onNavigateBack = onBack,
                        onPrimaryAction = { id -> launchPrimary(scope, navController, id) },
                        onSecondaryAction = { id -> launchSecondary(scope, navController, id) },
                        onSendDraft = { title, text -> showTitledMessage(navController, title, text) },
                        onTertiaryAction = { id -> launchWithId(scope, navController, id) },
                    )
                }
            }
        }
    }
    
    companion object {
        private fun createFalseFlag(): androidx.compose.runtime.MutableState<Boolean> {
            return mutableStateOf(false)
        }

        private fun setPopUpInclusive(popOptions: PopUpToBuilder) {
            popOptions.inclusive = true
        }
        /**
         * popUpTo with inclusive set removes the target entry as well, and launchSingleTop
         * prevents a duplicate copy when the destination is already on top.
         */
        private fun configureNavigation(options: NavOptionsBuilder) {
            options.popUpTo(0) {
                setPopUpInclusive(this)
            }
            options.launchSingleTop = true
        }

        // Falls back to the main screen with a cleared back stack when there is nothing to pop
        private fun popBackIfNeeded(navController: NavHostController) {
            // popBackStack returns false when no entry was popped, and only then is the fallback
            // navigation taken.
            if (!navController.popBackStack()) {
                navController.navigate(Screen.Main.createRoute()) {
                    configureNavigation(this)
                }
            }
        }

        /**
         * Hands the draft to setPendingDraft with the current entry's SavedStateHandle before
         * navigating. With no current entry, that step is skipped, but the send route still opens
         * as single-top.
         */
        private fun showTitledMessage(navController: NavHostController, title: String, text: String) {
            navController.currentBackStackEntry?.savedStateHandle?.let { handle ->
                setPendingDraft(handle, PendingSendDraft(title, text))
            }
            navController.navigate(Screen.Send.createRoute()) {
                launchSingleTop = true
            }
        }

        /**
         * The coroutine runs in the composition's scope and is cancelled if this route leaves
         * composition.
         */
        private fun launchPrimary(scope: CoroutineScope, navController: NavHostController, id: Long) {
            scope.launch { launchPrimaryBlock(navController, id) }
        }

        private fun launchSecondary(scope: CoroutineScope, navController: NavHostController, id: Long) {
            scope.launch { launchSecondaryBlock(navController, id) }
        }

        private fun launchWithId(scope: CoroutineScope, navController: NavHostController, id: Long) {
            scope.launch { launchWithIdBlock(navController, id) }
        }
        
        private fun readStateValue(state: State<AppSettings>): AppSettings {
            return state.value
        }

        private fun getVisibilityFlag(state: androidx.compose.runtime.MutableState<Boolean>): Boolean {
            return state.value
        }

        private fun setVisibilityFlag(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) {
            state.value = value
        }

        private fun getSelectionFlag(state: androidx.compose.runtime.MutableState<Boolean>): Boolean {
            return state.value
        }

        private fun setSelectionFlag(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) {
            state.value = value
        }

        /**
         * Start offset of the slide-in: a screen 1080 px wide slides in from 135 px.
         */
        private fun toPageIndex(width: Int): Int {
            return width / 8
        }

        private fun readSettings(state: State<AppSettings>): AppSettings {
            return readStateValue(state)
        }

        private fun createVisibilityFlag(): androidx.compose.runtime.MutableState<Boolean> {
            return mutableStateOf(false)
        }

    }
}

private fun setPendingDraft(handle: androidx.lifecycle.SavedStateHandle, draft: PendingSendDraft) {
}

private fun passwordDetailEffect(navController: NavHostController, passwordId: Long, passwordViewModel: PasswordViewModel, isAssigningPasswordToPasskey: androidx.compose.runtime.MutableState<Boolean>, isAuthenticated: androidx.compose.runtime.MutableState<Boolean>) {
}

private fun launchWithIdBlock(navController: NavHostController, id: Long) {
}

private fun launchSecondaryBlock(navController: NavHostController, id: Long) {
}

private fun launchPrimaryBlock(navController: NavHostController, id: Long) {
}
