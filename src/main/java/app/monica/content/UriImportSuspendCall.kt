/*
 * Wraps ImportHandler.importFromUris as a suspend callable object. It supplies the nav
 * controller's context itself and returns the handler's Result unchanged.
 */
package app.monica.content

import android.net.Uri
import androidx.navigation.NavHostController
import app.ui.screens.ImportHandler

class UriImportSuspendCall(private val navController:NavHostController,
                           private val importHandler:ImportHandler){
    suspend operator fun invoke(uri: Uri, uriString: String, uriTwo:Uri): Result<Int> {
        return importHandler.importFromUris(navController.context,uri,uriString,uriTwo)
    }
}
