package app.monica.content

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.cache
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import animation.LocalAnimatedContentScope
import app.navigation.Screen
import ui.TotpPickerScreen
import app.vault2.SettingsViewModel

internal class TotpPickerRoute(
    private val settingsViewModel: SettingsViewModel,
    private val navController: NavHostController,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry, composer: Composer, i: Int) {
        renderPickerRoute(scope, it, composer, i)
    }

    fun renderPickerRoute(scope: AnimatedContentScope, it: NavBackStackEntry, composer: Composer, i: Int) {
        if (isTraceInProgress()) {
            // The start event is recorded only while a trace is running, and it is matched by the
            // end call after the content.
            traceEventStart(
                -1634010322,
                i,
                -1,
                "raltatix.ru.monica.MonicaContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:2694)",
            )
        }
        // The animation scope of this destination is made available to everything inside the
        // picker through LocalAnimatedContentScope.
        CompositionLocalProvider(
            LocalAnimatedContentScope provides scope,
            rememberComposableLambda(213200878, true, TotpPickerContent(settingsViewModel, navController), composer, 54),
            composer,
            ProvidedValue.`$stable` or 0x30,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    internal class TotpPickerContent(
        private val settingsViewModel: SettingsViewModel,
        private val navController: NavHostController,
    ) : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, i: Int) {
            renderPickerContent(composer, i)
        }

        fun renderPickerContent(composer: Composer, i: Int) {
            // Low two bits equal to 2 mean the caller reports no argument change. If the composer
            // also allows skipping, the previous output is reused and nothing below runs.
            if ((i and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        213200878,
                        i,
                        -1,
                        "raltatix.ru.monica.MonicaContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:2697)",
                    )
                }
                composer.startReplaceGroup(-1094636525)
                // Callbacks are cached per navController instance, so TotpPickerScreen receives
                // stable references across recompositions.
                val onBack = composer.cache(composer.changedInstance(navController)) {
                    { popBackStack(navController) }
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1094632704)
                val onSave = composer.cache(composer.changedInstance(navController)) {
                    { navigateToTargets(navController) }
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1094625375)
                val onOpenUrl = composer.cache(composer.changedInstance(navController)) {
                    { openPicker(navController) }
                }
                composer.endReplaceGroup()
                TotpPickerScreen(settingsViewModel, onBack, onSave, onOpenUrl, composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }

        companion object {
            @JvmStatic
            private fun popBackStack(navController: NavHostController) {
                navController.popBackStack()
            }

            @JvmStatic
            private fun navigateToTargets(navController: NavHostController) {
                // launchSingleTop keeps repeated taps from stacking a second TargetSelection entry
                // when one is already on top.
                navController.navigate(Screen.TargetSelection.createRoute()) { launchSingleTop = true }
            }

            @JvmStatic
            private fun openPicker(navController: NavHostController) {
                // The same rule applies to TotpPicker: if it is already the top entry, it is
                // reused instead of being pushed again.
                navController.navigate(Screen.TotpPicker.route) { launchSingleTop = true }
            }
        }
    }
}
