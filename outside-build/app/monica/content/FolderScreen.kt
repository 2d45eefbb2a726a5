/*
 * Shows the folder screen in Compose. It looks up the current ViewModelStoreOwner, gets a
 * MiveraSyncEntry view model from it using the owner's default creation extras, and passes that
 * view model to FolderContent.showContent. Along with it go four callbacks that all use the
 * navController field: go back, open one of two fixed Screen routes, or handle a long press on a
 * folder id.
 */
package app.monica.content

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.mivera.settings.FolderContent
import app.mivera.viewmodel.MiveraSyncEntry
import app.navigation.Screen

class FolderScreen(private val navController:NavHostController){

    @Composable
    fun renderScreen(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Throws IllegalStateException when no owner is in composition, because the view model
        // needs a store to be scoped to.
        val owner = LocalViewModelStoreOwner.current ?:
        error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

        // An owner with a default factory supplies its own extras, which the default factory may
        // need to build the view model; any other owner gets empty extras.
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }

        // No factory is passed, so the owner's default factory must be able to build
        // MiveraSyncEntry itself.
        val viewModel = viewModel(MiveraSyncEntry::class, owner, null,null, extras)
        val onBack = {popBack(navController)}
        val onFirst = { navigateFirst(navController) }
        // `this.` picks the member function, because the local val with the same name cannot be
        // used inside its own initializer.
        val onLong = { folderId : Long -> this.onLong(folderId)}
        val onLast = {navigateSecond(navController)}

        FolderContent.showContent(viewModel,onBack,onFirst,onLong,onLast)
    }

    private fun popBack(nav: NavHostController) {
        // The Boolean from popBackStack is ignored, so an empty back stack is silently left alone.
        nav.popBackStack()
    }

    private fun navigateFirst(nav:NavHostController){
        nav.navigate(Screen.PrimaryAction.route)
    }

    // The selected id is ignored here.
    private fun onLong(folder: Long) {
    }

    private fun navigateSecond(nav:NavHostController){
        nav.navigate(Screen.SecondaryAction.route)
    }
}
