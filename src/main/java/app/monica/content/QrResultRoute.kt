/*
 * Shows the QR scanner and hands a scanned value to the screen beneath it, or simply pops on back.
 */
package app.monica.content

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class QrResultRoute(private val navController: NavHostController) {
    @Composable
    fun AnimatedContentScope.renderQrRoute(backStackEntry: NavBackStackEntry) {
        app.ui.screens.QrScannerScreen(onScanned = { result -> handleQrResult(navController, result) }, onNavigateBack = { navigateUpFromQr(navController) })
    }
    
    companion object {
        private fun handleQrResult(navController: NavHostController, result: String) {
            // Written to the previous entry before popping, since after the pop that entry becomes
            // current. With no previous entry, the value is dropped, but the pop still happens.
            navController.previousBackStackEntry?.savedStateHandle?.set("qr_result", result)
            navController.popBackStack()
        }

        private fun navigateUpFromQr(navController: NavHostController) {
            navController.popBackStack()
        }

    }
}
