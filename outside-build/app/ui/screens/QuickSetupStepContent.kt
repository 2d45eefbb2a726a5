/*
 * Renders one onboarding step inside a vertically scrollable column, choosing the step's
 * composable by looking up pageIndex in the steps list. Each step reads its current values from
 * the AppSettings state and writes changes back through SettingsViewModel update methods, so the
 * screen redraws when that state changes. Actions that lead away from a step, such as security
 * setup, autofill, the imports and the Plus setup, go to lambdas the caller supplies. Changing the
 * language is the one step that launches a coroutine, and it then recreates the hosting Activity.
 */
package app.ui.screens

import android.app.Activity
import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import security.Callback
import raltatix.ru.monica.data.AppSettings
import raltatix.ru.monica.data.EnabledState
import app.vault2.SettingsViewModel

/**
 * The caller owns the coroutine scope, view model, context and state passed in here, and
 * renderStep only borrows them for each page it draws.
 */
class QuickSetupStepContent(
    private val steps: List<OnboardingPage>,
    private val scope: CoroutineScope,
    private val viewModel: SettingsViewModel,
    private val context: Context,
    private val callback: Callback,
    private val onSecurityPrimary: () -> Unit,
    private val onSecuritySecondary: () -> Unit,
    private val onAutofillSetup: () -> Unit,
    private val state: State<AppSettings>,
    private val onImportBackup: () -> Unit,
    private val onImportCsv: () -> Unit,
    private val onImportLocal: () -> Unit,
    private val onImportSync: () -> Unit,
    private val onMonicaPlusSetup: () -> Unit
) {
    /**
     * pageIndex must be a valid index into steps, or the list lookup throws
     * IndexOutOfBoundsException before anything is drawn.
     */
    @Composable
    internal fun renderStep(contentScope: AnimatedContentScope, pageIndex: Int) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            when (steps[pageIndex]) {
                OnboardingPage.WELCOME -> WelcomeStep(
                    state.value.language,
                    { language ->
                        scope.launch {
                            // The language is saved before the Activity is recreated, so the new
                            // Activity loads its resources in that language. When the context is
                            // not an Activity, the as? cast gives null, so only the setting is
                            // saved.
                            viewModel.updateLanguage(language)
                            (context as? Activity)?.recreate()
                        }
                    }
                )
                // Biometric support and enrollment are queried from callback on every
                // recomposition rather than cached.
                OnboardingPage.SECURITY -> SecurityStep(
                    state.value.biometricEnabled,
                    callback.isBiometricSupported(),
                    callback.hasEnrolledBiometrics(),
                    viewModel::updateBiometricEnabled,
                    onSecurityPrimary,
                    onSecuritySecondary
                )
                OnboardingPage.AUTOFILL -> AutofillStep(onAutofillSetup)
                OnboardingPage.APPEARANCE -> AppearanceStep(
                    state.value.colorScheme,
                    viewModel::updateColorScheme
                )
                // The first argument keeps only the visible items, in saved order. For example,
                // order [A, B, C] with B hidden gives [A, C]. The full order is passed as well, so
                // hidden items can still be listed and switched back on.
                OnboardingPage.BOTTOM_NAV -> BottomNavStep(
                    state.value.bottomNavOrder.filter { state.value.bottomNavVisibility.isVisible(it) },
                    state.value.bottomNavOrder,
                    { item -> state.value.bottomNavVisibility.isVisible(item) },
                    viewModel::updateBottomNavVisibility
                )
                OnboardingPage.DATA_IMPORT -> DataImportStep(
                    onImportBackup,
                    onImportCsv,
                    onImportLocal,
                    onImportSync
                )
                OnboardingPage.PASSWORD_LIST -> PasswordListStep(
                    state.value.passwordListShowUsername,
                    state.value.passwordListShowWebsite,
                    state.value.passwordListShowNotes,
                    state.value.passwordListCompact,
                    viewModel::updatePasswordListShowUsername,
                    viewModel::updatePasswordListShowWebsite,
                    viewModel::updatePasswordListShowNotes,
                    viewModel::updatePasswordListCompact
                )
                // The whole settings snapshot is passed alongside the individual card fields.
                OnboardingPage.PASSWORD_CARD -> PasswordCardStep(
                    state.value,
                    state.value.passwordCardDisplayFields,
                    state.value.passwordCardShowUsername,
                    state.value.passwordCardShowWebsite,
                    viewModel::updatePasswordCardFields,
                    viewModel::updatePasswordCardShowUsername,
                    viewModel::updatePasswordCardShowWebsite
                )
                // The progress bar setting is stored as EnabledState but handled as a Boolean
                // here. Only ENABLED reads as true, and the lambda maps true back to ENABLED and
                // false to DISABLED.
                OnboardingPage.AUTHENTICATOR_CARD -> AuthenticatorCardStep(
                    state.value,
                    state.value.authenticatorCardDisplayFields,
                    state.value.validatorUnifiedProgressBar == EnabledState.ENABLED,
                    state.value.authenticatorShowIssuer,
                    viewModel::updateAuthenticatorCardFields,
                    { enabled: Boolean ->
                        viewModel.updateAuthenticatorProgressState(
                            if (enabled) EnabledState.ENABLED else EnabledState.DISABLED
                        )
                    },
                    viewModel::updateAuthenticatorShowIssuer
                )
                OnboardingPage.MONICA_PLUS -> MonicaPlusStep(
                    state.value.isPlusActivated,
                    onMonicaPlusSetup
                )
            }
            // Column's 14dp spacing also applies before this spacer, so the last step ends with 14
            // + 12 = 26dp of empty space.
            Spacer(Modifier.height(12.dp))
        }
    }
}
