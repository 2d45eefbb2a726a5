/*
 * Shows an autofill "save credentials" sheet over a transparent activity, prefilled from the
 * launching intent's username, password, website and package-name extras. onCreate builds one
 * shared set of data objects (crypto manager, Room database, MDBX vault service, sync and item
 * repositories) and hands them to the two view-model factories. Once a save target has been
 * resolved from the settings and the stored MDBX databases, the content shows
 * AddEditPasswordScreen. The three show-* preferences decide which captured values reach the
 * draft. The activity's result comes from saveCompleted: a save yields RESULT_FIRST_USER, while a
 * dismiss before any save, or the block button, yields RESULT_CANCELED.
 */
package raltatix.ru.monica.autofill_ng

import android.app.Application
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.autofill.compose.AutofillSaveTransparentSingletons
import app.autofill.compose.SaveTarget
import app.autofill.compose.SaveTargetFactory
import app.palette.AppTheme
import app.ui.screens.AddEditPasswordInitialDraft
import app.ui.screens.AddEditPasswordScreen
import app.vault.CustomFieldSearcher
import app.vault.ItemRepository
import app.vault.MdbxVaultService
import app.vault.PasswordSyncRepository
import app.vault2.LocalKeePassViewModel
import app.vault2.PasswordViewModel
import crypto2.CryptoManager
import database.CategoryPreferencesRepository
import database.EffectHelpers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.sync.AppLogger
import raltatix.ru.monica.data.AppSettings
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.ThemeMode

class AutofillSaveTransparentActivity : ComponentActivity() {
    /**
     * Assigned at the start of onCreate, before setContent, so the composed UI and blockSaving can
     * use it.
     */
    private lateinit var autofillPreferences: AutofillPreferences

    companion object

    /**
     * Set by completeSavedFlow and read by dismissSaveFlow, so a dismiss after a successful save
     * keeps RESULT_FIRST_USER. Volatile makes a write visible to any thread that reads it later.
     */
    @Volatile
    private var saveCompleted = false

    /**
     * Blank values become null before they are stored. runCatching swallows a failed preference
     * write, so the activity still cancels and finishes. The work runs in lifecycleScope, so it is
     * cancelled if the activity is destroyed first.
     */
    private fun blockSaving(packageName: String, website: String) {
        lifecycleScope.launch {
            runCatching {
                autofillPreferences.blockSaving(
                    packageName.ifBlank { null },
                    website.ifBlank { null }
                )
            }
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    /**
     * Returns "" for a blank package or when the lookup throws, for example when the package is
     * not installed, so callers only need to test for blank.
     */
    private fun resolveAppLabel(packageName: String): String {
        if (packageName.isBlank()) return ""
        return runCatching {
            val info = packageManager.getApplicationInfo(packageName, 0)
            packageManager.getApplicationLabel(info).toString()
        }.getOrDefault("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        autofillPreferences = AutofillPreferences(applicationContext)
        val categoryPreferences = CategoryPreferencesRepository(applicationContext)
        // A missing extra becomes "", so every later check uses isBlank or isNotBlank instead of a
        // null check.
        val pendingUsername = intent.getStringExtra("username").orEmpty()
        val pendingPassword = intent.getStringExtra("password").orEmpty()
        val pendingWebsite = intent.getStringExtra("website").orEmpty()
        val pendingPackageName = intent.getStringExtra("package_name").orEmpty()
        // Looked up once per onCreate, not on each recomposition.
        val pendingAppLabel = resolveAppLabel(pendingPackageName)
        val cryptoManager = CryptoManager(applicationContext)
        val database = PasswordDatabase.getDatabase(applicationContext)
        // This single instance serves both as the sync repository's remoteSyncService and as the
        // item repository's vault service, so both work on the same vault state.
        val mdbxVaultService = MdbxVaultService(
            context = applicationContext,
            mdbxDatabaseDao = database.localMdbxDatabaseDao(),
            cryptoManager = cryptoManager,
            mdbxFileSourceDao = database.mdbxRemoteSourceDao(),
            legacyPasswordDao = database.passwordEntryDao(),
            legacySecureItemDao = database.secureItemDao(),
            legacyCustomFieldDao = database.customFieldDao()
        )
        val passwordSyncRepository = PasswordSyncRepository(
            passwordEntryDao = database.passwordEntryDao(),
            categoryDao = database.categoryDao(),
            miveraFolderDao = database.miveraFolderDao(),
            secureItemDao = database.secureItemDao(),
            passkeyDao = database.passkeyDao(),
            archiveSyncDao = database.passwordArchiveSyncMetaDao(),
            passwordHistoryDao = database.passwordHistoryDao(),
            remoteSyncService = mdbxVaultService
        )
        val itemRepository = ItemRepository(
            secureItemDao = database.secureItemDao(),
            mdbxVaultService = mdbxVaultService,
            decryptContent = cryptoManager::decryptDataIfMonicaCiphertext
        )
        val customFieldSearcher = CustomFieldSearcher(
            customFieldDao = database.customFieldDao()
        )
        val app = applicationContext as Application
        // Records success and sets the result but does not finish. Closing is left to the sheet's
        // dismiss path, which sees saveCompleted and keeps this result. A null roomId is logged as
        // "-".
        fun completeSavedFlow(saveTarget: SaveTarget, roomId: Long?) {
            saveCompleted = true
            AppLogger.info("[MDBX][autofill-save-complete] source=transparent target=${saveTarget.target()} roomId=${roomId ?: "-"}")
            setResult(RESULT_FIRST_USER)
        }
        // Calls finish in every case, but sets RESULT_CANCELED only when no save has completed.
        fun dismissSaveFlow() {
            if (!saveCompleted) {
                setResult(RESULT_CANCELED)
            }
            finish()
        }

        setContent {
            // Until the flows emit, the first frames use the default AppSettings() and treat every
            // show-* toggle as true.
            val appSettings by categoryPreferences.settingsFlow.collectAsState(initial = AppSettings())
            val showAutofillPackage by autofillPreferences.showAutofillPackage.collectAsState(initial = true)
            val showAutofillWebsite by autofillPreferences.showAutofillWebsite.collectAsState(initial = true)
            val showAutofillSmartTitle by autofillPreferences.showAutofillSmartTitle.collectAsState(initial = true)
            // Stays null until the coroutine has read the first settings emission and all MDBX
            // databases. Its keys are objects created once in onCreate, so the lookup runs once
            // per composition. While it is null, only the block button is drawn.
            val saveTarget by produceState<SaveTarget?>(
                initialValue = null,
                categoryPreferences,
                database
            ) {
                val settings = categoryPreferences.settingsFlow.first()
                val databases = database.localMdbxDatabaseDao().getAllMdbxDatabases()
                value = SaveTargetFactory.create(
                    settings = settings,
                    databases = databases
                ).also {
                    AppLogger.info(
                        "[MDBX][autofill-save-open] source=transparent target=${it.target()} " +
                            "mdbxDatabases=${it.databases().size}"
                    )
                }
            }
            val systemDarkTheme = isSystemInDarkTheme()
            // The explicit LIGHT and DARK modes override the system setting; only SYSTEM follows
            // it.
            val darkTheme = when (appSettings.themeMode) {
                ThemeMode.SYSTEM -> systemDarkTheme
                ThemeMode.LIGHT -> false
                ThemeMode.DARK -> true
            }

            // A hidden value is replaced by "", so it is neither prefilled nor used for the smart
            // title.
            val previewWebsite = if (showAutofillWebsite) {
                pendingWebsite
            } else {
                ""
            }
            val previewPackageName = if (showAutofillPackage) {
                pendingPackageName
            } else {
                ""
            }
            // The app label shares the showAutofillPackage toggle with the package name.
            val previewAppLabel = if (showAutofillPackage) {
                pendingAppLabel
            } else {
                ""
            }
            // Falls back from website to app label to username to the last package segment. The
            // username and the raw package name are used even when their display is off. For
            // example, with the package hidden and the website and username blank,
            // "com.example.notes" still yields the title "notes".
            val autofillDraftTitle = remember(
                showAutofillSmartTitle,
                previewWebsite,
                previewAppLabel,
                pendingUsername,
                pendingPackageName
            ) {
                if (!showAutofillSmartTitle) {
                    return@remember ""
                }
                when {
                    previewWebsite.isNotBlank() -> previewWebsite
                    previewAppLabel.isNotBlank() -> previewAppLabel
                    pendingUsername.isNotBlank() -> pendingUsername
                    pendingPackageName.isNotBlank() -> pendingPackageName.substringAfterLast('.')
                    else -> ""
                }
            }

            // viewModel() keeps the instance in the activity's ViewModelStore, so the factory runs
            // only on first creation. The remember keys only decide when a new factory object is
            // built.
            val passwordViewModel: PasswordViewModel = viewModel(
                factory = remember(passwordSyncRepository, cryptoManager, itemRepository, customFieldSearcher, database) {
                    object : ViewModelProvider.Factory {
                        @Suppress("UNCHECKED_CAST")
                        override fun <T : ViewModel> create(modelClass: Class<T>): T {
                            if (modelClass.isAssignableFrom(PasswordViewModel::class.java)) {
                                return PasswordViewModel(
                                    passwordSyncRepository,
                                    cryptoManager,
                                    itemRepository,
                                    applicationContext
                                ) as T
                            }
                            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
                        }
                    }
                }
            )

            // Built from the Application and the shared database. Any other requested class
            // throws.
            val keepassViewModel: LocalKeePassViewModel = viewModel(
                factory = remember(app, database, cryptoManager) {
                    object : ViewModelProvider.Factory {
                        @Suppress("UNCHECKED_CAST")
                        override fun <T : ViewModel> create(modelClass: Class<T>): T {
                            if (modelClass.isAssignableFrom(LocalKeePassViewModel::class.java)) {
                                return LocalKeePassViewModel(
                                    app,
                                    database
                                ) as T
                            }
                            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
                        }
                    }
                }
            )

            // Re-applies the locale whenever the language setting emits a new value.
            EffectHelpers.SyncAppLocale(language = appSettings.language)

            AppTheme(
                darkTheme = darkTheme,
                dynamicColor = appSettings.dynamicColor,
                customPrimaryColor = appSettings.customPrimaryColor,
                customSecondaryColor = appSettings.customSecondaryColor,
                customTertiaryColor = appSettings.customTertiaryColor,
                customNeutralColor = appSettings.customNeutralColor,
                customNeutralVariantColor = appSettings.customNeutralVariantColor
            ) {
                Box {
                    // A local copy, because a delegated property cannot be smart-cast to non-null.
                    val resolvedTarget = saveTarget
                    if (resolvedTarget != null) {
                        // The resolved target supplies the MDBX database id and the category name.
                        // Each save passes its roomId to completeSavedFlow together with this same
                        // target.
                        AddEditPasswordScreen(
                            passwordId = null,
                            passwordViewModel = passwordViewModel,
                            localKeePassViewModel = keepassViewModel,
                            draft = AddEditPasswordInitialDraft(
                                title = autofillDraftTitle,
                                website = previewWebsite,
                                username = pendingUsername,
                                password = pendingPassword,
                                appPackageName = previewPackageName,
                                appName = previewAppLabel
                            ),
                            isBottomSheet = true,
                            targetMdbxDatabaseId = resolvedTarget.roomId(),
                            targetCategoryName = resolvedTarget.entryTitle(),
                            onSaved = { roomId -> completeSavedFlow(resolvedTarget, roomId) },
                            onDismiss = ::dismissSaveFlow
                        )
                    }
                    // Declared after the screen inside the Box, so it is drawn on top, anchored at
                    // the bottom, and visible even while the target is still null. It blocks using
                    // the raw package and website, not the preview values, so hidden values are
                    // still blocked.
                    Button(
                        onClick = { blockSaving(pendingPackageName, pendingWebsite) },
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .padding(bottom = 10.dp),
                        colors = ButtonDefaults.buttonColors(
                            contentColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.75f)
                        ),
                        content = AutofillSaveTransparentSingletons.transparentLambda1
                    )
                }
            }
        }
    }
}
