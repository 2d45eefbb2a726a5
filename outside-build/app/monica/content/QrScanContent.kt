/*
 * Hosts the QR scanner as a navigation destination. A scan result may show a short toast chosen
 * from the scanned text, and both a result and a dismissal pop the scanner off the back stack. The
 * context is read during composition so the callbacks can use it later.
 */
package app.monica.content

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.ui.screens.QrScannerScreen

class QrScanContent(
    private val navController: NavController
) {
    @Composable
    fun renderContent(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val context = LocalContext.current

        QrScannerScreen(
            onResult = { qrData ->
                handleQrResult(context, navController, qrData)
            },
            onDismiss = {
                dismissScreen(navController)
            }
        )
    }

    /**
     * A toast appears only when qrMessageRes returns a resource id, and the back stack is popped
     * either way.
     */
    private fun handleQrResult(context: Context, navController: NavController, qrData: String) {
        val resId = qrMessageRes(context, qrData)
        if (resId != null) {
            Toast.makeText(context, context.getString(resId), Toast.LENGTH_SHORT).show()
        }
        navController.popBackStack()
    }

    private fun dismissScreen(navController: NavController) {
        navController.popBackStack()
    }
}
