/*
 * Shows the import screen. It gets a TrashRepository view model scoped to the current
 * ViewModelStoreOwner, through an initializer factory that builds it from the injected item and
 * password repositories and the nav controller's context. ImportScreens.buildImportScreen then
 * receives a back callback and four suspend import callbacks. Two are inline lambdas: one for text
 * import through the view model, one for multi-URI import through ImportHandler. The other two are
 * invoke references on wrapper objects that share the same view model instance.
 */
package app.monica.content

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.screens.ImportHandler
import app.ui.screens.ImportScreens
import app.vault.ItemRepository
import app.vault.PasswordSyncRepository
import app.vault2.TrashRepository

class ViewModelScreen(private val items: ItemRepository,
                      private val passwords: PasswordSyncRepository,
                      private val navController:NavHostController,
                      private val importHandler:ImportHandler) {

    @Composable
    fun renderScreen(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val owner =  LocalViewModelStoreOwner.current ?:
            error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

        // The initializer gets the creation extras but builds the repository only from the
        // constructor-held dependencies.
        val factory = { creationExtras: CreationExtras -> createViewModel(items, passwords,
                                                                    navController, creationExtras) }
        // Only TrashRepository is registered, so the built factory can create no other view model
        // class.
        val factoryPromise = InitializerViewModelFactoryBuilder().apply { addInitializer(TrashRepository::class, factory) }

            val extras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }

            // With a null key the default key for the class is used, so the factory runs only the
            // first time in this owner's store. Later recompositions get the stored instance back.
            val viewModel = viewModel(TrashRepository::class, owner, null, factoryPromise.build(), extras)

        val onBack = {popBack(navController)}
        val onImport: suspend (Uri, String) -> Result<Int> = { uri: Uri, uriString: String ->
            val items = viewModel.handleUriText(uri,uriString)
            items
        }

        // The third argument is a Uri despite its name, and it is passed to the handler in the
        // same position.
        val onImportUris: suspend (Uri, String, Uri) -> Result<Int> = { uri: Uri, uriString: String, uriStringTwo: Uri ->
            importHandler.importFromUris(navController.context, uri,uriString,uriStringTwo)
        }

        // New wrapper objects are made on each recomposition, but all of them delegate to the
        // single view model obtained above.
        ImportScreens.buildImportScreen(onBack, onImport, onImportUris, UriKeySuspendAction(viewModel)::invoke, UriStringSuspendAction(viewModel)::invoke)
    }

    private fun popBack(nav: NavHostController) {
        nav.popBackStack()
    }

    private fun createViewModel(items: ItemRepository,
                                passwords:PasswordSyncRepository,
                                nav: NavHostController,
                                extras: CreationExtras): TrashRepository {
        // Each factory run builds a fresh repository; its context is the one held by the nav
        // controller.
        return TrashRepository(items,passwords,nav.context)
    }
}
