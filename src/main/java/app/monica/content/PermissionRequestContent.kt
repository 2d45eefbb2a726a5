/*
 * Gates the app's main content on startup. While startupResultState holds null, a centered
 * progress indicator fills the screen. Once it holds a result, that result goes to MonicaContent
 * with a permission-request function and every constructor value except the launcher and the two
 * states. That function runs requestPermission, which stores the caller's callback in
 * permissionCallbackState and then launches the ActivityResultLauncher, so the launcher's result
 * handling and this class share that state.
 */
package app.monica.content

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.ui.screens.HistoryViewModel
import app.vault2.BankCardViewModel
import app.vault2.DocumentViewModel
import app.vault2.PasswordGeneratorViewModel
import app.vault2.LocalVaultManager
import app.vault2.NoteViewModel
import app.vault2.PasskeyViewModel
import app.vault2.PasswordViewModel
import app.vault2.SettingsViewModel
import app.vault2.SyncViewModel
import app.vault2.TotpViewModel
import app.vault2.TrashViewModel
import backup.BackupManager
import crypto2.CryptoManager
import security.AutoLockController
import database.FingerprintAuthenticator as BiometricAuthHelper
import crypto2.CryptoManager as SecurityManager
import startup.StartupResult
import raltatix.ru.monica.data.PasswordDatabase
import app.vault.PasswordSyncRepository
import raltatix.ru.monica.MonicaContent

internal class PermissionRequestContent(
    private val navController: NavHostController,
    private val passwordViewModel: PasswordViewModel,
    private val totpViewModel: TotpViewModel,
    private val bankCardViewModel: BankCardViewModel,
    private val documentViewModel: DocumentViewModel,
    private val noteViewModel: NoteViewModel,
    private val trashViewModel: TrashViewModel,
    private val generatorViewModel: PasswordGeneratorViewModel,
    private val settingsViewModel: SettingsViewModel,
    private val backupManager: BackupManager,
    private val passkeyViewModel: PasskeyViewModel,
    private val historyViewModel: HistoryViewModel,
    private val localVaultManager: LocalVaultManager,
    private val syncViewModel: SyncViewModel,
    private val securityManager: SecurityManager,
    private val cryptoManager: CryptoManager,
    private val biometricAuthHelper: BiometricAuthHelper,
    private val database: PasswordDatabase,
    private val autoLockController: AutoLockController,
    private val passwordRepository: PasswordSyncRepository,
    private val launcher: ActivityResultLauncher<String>,
    private val startupResultState: MutableState<StartupResult?>,
    private val permissionCallbackState: MutableState<((Boolean) -> Unit)?>,
) {

    @Composable
    fun composeContent() {
        // Reading the value inside composition subscribes to the state, so setting it later
        // recomposes this function and swaps the spinner for the content.
        val startupResult = startupResultState.value
        if (startupResult == null) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        } else {
            // Remembered with launcher as key, so MonicaContent receives the same function across
            // recompositions and a new one only when a different launcher is passed.
            val onRequestPermission = remember(launcher) {
                { permission: String, callback: (Boolean) -> Unit ->
                    requestPermission(permission, callback)
                }
            }
            // Arguments are positional and must follow MonicaContent's parameter order;
            // securityManager and cryptoManager are both CryptoManager through an import alias, so
            // swapping them still type-checks.
            MonicaContent(
                navController,
                passwordViewModel,
                totpViewModel,
                bankCardViewModel,
                documentViewModel,
                noteViewModel,
                trashViewModel,
                generatorViewModel,
                settingsViewModel,
                backupManager,
                passkeyViewModel,
                historyViewModel,
                localVaultManager,
                syncViewModel,
                securityManager,
                cryptoManager,
                biometricAuthHelper,
                database,
                autoLockController,
                passwordRepository,
                startupResult,
                onRequestPermission,
            )
        }
    }

    // Keeps the callback for the launcher's result, then asks for the permission.
    private fun requestPermission(permission: String, callback: (Boolean) -> Unit) {
        // Set before launch because a launcher whose contract has a synchronous result, such as a
        // permission already granted, can deliver it during launch; a second request before a
        // result arrives replaces the earlier callback.
        permissionCallbackState.value = callback
        launcher.launch(permission)
    }
}
