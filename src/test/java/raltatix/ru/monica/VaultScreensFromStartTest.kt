/*
 * Runs the local vault manager's OneDrive and WebDAV screens from the Settings tab against local
 * test servers. It checks the results through those servers and through the Room database.
 * RcloneWebDav is the outer rule of a chain, so the WebDAV server is set up before the activity
 * launches and torn down after it. The OneDrive test starts its own OneDriveStub and points the
 * uploader's stored endpoints at it. Waits in this class allow up to sixty seconds.
 */
package raltatix.ru.monica

import android.content.Context
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.vault2.LocalVaultManager
import app.vault2.LocalVaultManager.KeyFileUiState
import crypto2.CryptoManager
import database.OneDriveUploader
import database.RcloneWebDav
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import onedrive.OneDriveStub
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import raltatix.ru.monica.data.Argon2Preset
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.data.UnlockMethod

@RunWith(RobolectricTestRunner::class)
class VaultScreensFromStartTest {
    private val server = RcloneWebDav()
    /**
     * Not annotated as a rule, so it runs only through the chain below.
     */
    private val rule = createAndroidComposeRule<MainActivity>()
    /**
     * The chain makes the order explicit: the server first, with the compose rule inside it.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(server).around(rule)

    /**
     * Getters, so the activity is read only when a test uses them, after the rule has launched it.
     */
    private val context get() = rule.activity
    private val db get() = PasswordDatabase.getInstance(context)

    private fun waitFor(text: String) = rule.waitUntil(60_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Waits for the text, scrolls it into view and clicks it. The text must match exactly one
     * node.
     */
    private fun click(text: String) {
        waitFor(text)
        rule.onNodeWithText(text).performScrollTo().performClick()
    }

    /**
     * Finds a text field whose label is the resolved text of the string resource.
     */
    private fun field(label: Int) = rule.onNode(hasText(context.getString(label)) and hasSetTextAction())

    /** Settings -> Local keychain (the local vaults' manager), then a tap on each of [texts]. */
    private fun openVaultScreen(vararg texts: String) {
        // Selects the Settings tab, searches for Local keychain, and clicks the row rather than
        // the search field, which holds the same text.
        rule.onNode(hasText("Settings") and isSelectable()).performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("Local keychain")
        rule.onNode(hasText("Local keychain") and !hasSetTextAction()).performClick()
        texts.forEach(::click)
    }

    @Before fun setMasterPassword() {
        waitFor("Create a master password to protect your data")
        rule.onNode(hasSetTextAction()).performTextReplacement("secret1")
        rule.onNodeWithText("Next").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("secret1")
        rule.onNodeWithText("Confirm").performClick()
        waitFor("Passwords")
    }

    @Test fun theOneDriveCreateScreenUploadsANewVault() {
        OneDriveStub().start().use { stub ->
            context.getSharedPreferences(OneDriveUploader.ENDPOINTS_PREFS, Context.MODE_PRIVATE).edit()
                .putString(OneDriveUploader.KEY_GRAPH_URL, stub.graphUrl).putString(OneDriveUploader.KEY_LOGIN_URL, stub.loginUrl).commit()
            openVaultScreen("OneDrive", context.getString(R.string.mdbx_create_vault))
            click(context.getString(R.string.onedrive_sign_in))
            // Sign-in is finished once its button has gone.
            rule.waitUntil(20_000) { rule.onAllNodes(hasText(context.getString(R.string.onedrive_sign_in))).fetchSemanticsNodes().isEmpty() }
            field(R.string.mdbx_onedrive_folder).performTextInput("Vaults")
            field(R.string.mdbx_vault_name).performTextInput("Home")
            field(R.string.master_password).performTextInput("pw")
            field(R.string.confirm_password).performTextInput("pw")
            // The SKY preset is picked by a substring match on its label.
            rule.onNodeWithText(Argon2Preset.SKY.label, substring = true).performScrollTo().performClick()
            click(context.getString(R.string.mdbxLocalCreateButton))

            // restoreSession must return a session after sign-in, and its account id addresses the
            // download.
            val account = runBlocking { OneDriveUploader(context).restoreSession()!!.accountId }
            var uploaded = ByteArray(0)
            // Retries the download until it succeeds, because the upload may still be running. Any
            // failure inside runCatching counts as not yet.
            rule.waitUntil(60_000) { runCatching { uploaded = runBlocking { OneDriveUploader(context).download(account, "Vaults/Home.mdbx") } }.isSuccess }
            // The first 15 bytes must be the SQLite header text, so the uploaded vault is an
            // SQLite file.
            assertEquals("SQLite format 3", String(uploaded, 0, 15))
        }
    }

    @Test fun theWebDavOpenScreenBrowsesToAVaultAndOpensItsEntries() {
        val manager = LocalVaultManager(context, CoroutineScope(SupervisorJob() + Dispatchers.IO))
        // Prepares the server without the UI. join waits for creation, Ready supplies the new id,
        // an entry is saved into that vault, and SyncEngine syncs it.
        runBlocking {
            manager.createWebDavVault("Team", "pw", UnlockMethod.MASTER_PASSWORD, null, Argon2Preset.SKY, server.url, "u", "p", "vaults", null).join()
            // The cast fails the test if creation ended in any state other than Ready.
            val id = (manager.createState.value as KeyFileUiState.Ready).databaseId
            manager.vaultService.saveEntries(listOf(PasswordEntry(title = "mail", password = CryptoManager(context).encryptData("x"), mdbxDatabaseId = id)))
            sync.SyncEngine(context).sync(id)
        }

        // Records the ids of existing vaults, so the opened vault can be found as the single new
        // id.
        val known = runBlocking { db.localMdbxDatabaseDao().getAllMdbxDatabases() }.map { it.id }.toSet()
        openVaultScreen("WebDAV", context.getString(R.string.mdbx_open_vault))
        waitFor(context.getString(R.string.webDavOpenTitle))
        field(R.string.webdav_server_url).performTextReplacement(server.url)
        field(R.string.mdbx_webdav_username).performTextReplacement("u")
        field(R.string.password_label).performTextReplacement("p")
        // A successful connection test lists the server's folders, where vaults and then Team.mdbx
        // are picked.
        click(context.getString(R.string.mdbx_test_connection))
        click("vaults")
        click("Team.mdbx")
        field(R.string.master_password).performTextInput("pw")
        click(context.getString(R.string.mdbx_webdav_open_button))
        waitFor(context.getString(R.string.mdbx_vault_opened))

        // single fails unless opening added exactly one vault.
        val opened = runBlocking { db.localMdbxDatabaseDao().getAllMdbxDatabases() }.single { it.id !in known }
        // The opened vault must hold exactly the entry saved on the server before.
        assertEquals(listOf("mail"), runBlocking { db.passwordEntryDao().getByMdbxDatabase(opened.id) }.map { it.title })
    }

}
