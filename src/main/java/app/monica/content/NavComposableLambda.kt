/*
 * Builds the settings content for one navigation entry and runs it with the entry's animation
 * scope exposed through a composition local.
 */
package app.monica.content

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.PlatformStateHolders
import app.vault.ItemRepository
import app.vault.PasswordSyncRepository
import app.vault2.SettingsViewModel
import raltatix.ru.monica.data.HistoryRepository

class NavComposableLambda(
    private val viewModel: SettingsViewModel,
    private val navController: NavHostController,
    private val passwordRepo: PasswordSyncRepository,
    private val itemRepo: ItemRepository,
    private val historyRepo: HistoryRepository
) {

    @Composable
    fun renderScreen(composable: AnimatedContentScope, it: NavBackStackEntry) {
        // The scope belongs to this composition, so clearing work the content launches is
        // cancelled once this destination leaves the composition.
        val scope = rememberCoroutineScope()
        val content = NavContentLambda(
            viewModel = viewModel,
            navController = navController,
            scope = scope,
            passwordRepo = passwordRepo,
            itemRepo = itemRepo,
            historyRepo = historyRepo
        )
        // Code inside Content can read the AnimatedContentScope from
        // PlatformStateHolders.lazyState.
        CompositionLocalProvider(PlatformStateHolders.lazyState provides composable) {
            content.Content()
        }
    }
}
