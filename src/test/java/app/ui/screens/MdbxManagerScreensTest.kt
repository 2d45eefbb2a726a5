/*
 * Exercises the MDBX manager screens on vaults prepared through LocalVaultManager and SyncEngine.
 * It uses the same rule chain as the creation tests: package registration and master key first,
 * then a WebDAV server, then the compose rule. One test syncs two local copies of a WebDAV vault
 * into a diverging state, then walks the commit history, conflicts and maintenance screens. The
 * other uploads a local vault to a OneDrive stub and opens it through the OneDrive screen. The
 * helpers wait for text to appear before acting, because the screens load asynchronously.
 */
package app.ui.screens

import android.app.Application
import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.vault2.LocalVaultManager
import app.vault2.LocalVaultManager.KeyFileUiState
import crypto2.CryptoManager
import database.OneDriveUploader
import database.RcloneWebDav
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import onedrive.OneDriveStub
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import raltatix.ru.monica.R
import raltatix.ru.monica.data.Argon2Preset
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.data.UnlockMethod
import sync.SyncEngine

@RunWith(RobolectricTestRunner::class)
class MdbxManagerScreensTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val compose = createAndroidComposeRule<ComponentActivity>()
    private val server = RcloneWebDav()

    @get:Rule val rules: RuleChain = RuleChain.outerRule(TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
                CryptoManager.clearKeys()
                CryptoManager(context).setMasterPassword("master")
                base.evaluate()
            }
        }
    }).around(server).around(compose)

    private val db = PasswordDatabase.getInstance(context)
    private val manager by lazy { LocalVaultManager(context, CoroutineScope(SupervisorJob() + Dispatchers.IO)) }

    /**
     * Each entry carries an encrypted password and the id of the vault it belongs to.
     */
    private fun entry(title: String, databaseId: Long) =
        PasswordEntry(title = title, password = CryptoManager(context).encryptData("pw"), mdbxDatabaseId = databaseId)

    /**
     * Takes a supplier because creating a vault reports on createState, while opening one reports
     * on uiState. Any state but Ready after the wait fails the cast.
     */
    private fun ready(state: () -> KeyFileUiState): Long {
        compose.waitUntil(60_000) { state() !is KeyFileUiState.InProgress && state() !is KeyFileUiState.Idle }
        return (state() as KeyFileUiState.Ready).databaseId
    }

    private fun click(text: String) {
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text).performScrollTo().performClick()
    }

    private fun shows(text: String) = compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test fun theManagerListsAVaultsCommitsAndShowsAConflictOnceTwoCopiesDiverge() = runBlocking {
        // join waits for the launched creation job. The vault file goes into the vaults folder,
        // which the open call below reads back as vaults/Team.mdbx.
        manager.createWebDavVault("Team", "pw", UnlockMethod.MASTER_PASSWORD, null, Argon2Preset.SKY, server.url, "u", "p", "vaults", null).join()
        val a = ready { manager.createState.value }
        manager.openWebDavDatabase("Team on B", "pw", null, server.url, "u", "p", "vaults/Team.mdbx", null).join()
        // Opening the same remote file gives a second local database, b.
        val b = ready { manager.uiState.value }
        val engine = SyncEngine(context)
        val shared = manager.vaultService.saveEntries(listOf(entry("shared", a))).single()
        engine.sync(a)
        // Syncing a then b pushes the shared entry up and pulls it into b, which the single call
        // below requires to hold exactly one entry.
        engine.sync(b)
        val sharedOnB = db.passwordEntryDao().getByMdbxDatabase(b).single()
        manager.vaultService.saveEntries(listOf(shared.copy(username = "from a")))
        // Both copies now change the same username differently, and b also gains a new entry, so
        // the next sync leaves a conflict.
        manager.vaultService.saveEntries(listOf(sharedOnB.copy(username = "from b"), entry("bank", b)))
        engine.sync(a)
        engine.sync(b)

        compose.setContent { VaultRouteScreen(manager) {} }
        click("WebDAV")
        click("Team on B")
        click(context.getString(R.string.mdbx_commit_history))
        shows("bank")
        // Back leaves the history before the conflicts section is opened.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        click(context.getString(R.string.mdbx_conflicts))
        shows("username: from b → from a")
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        click(context.getString(R.string.mdbx_maintenance))
        shows("关键指标")
        shows("未解决冲突")
        // The last label may sit below the fold, so the scrollable container is scrolled to it
        // first.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("附件分片异常"))
        shows("附件分片异常")
    }

    @Test fun aVaultOnOneDriveOpensThroughItsScreen() = runBlocking {
        manager.createLocalVault("Home", "pw", UnlockMethod.MASTER_PASSWORD, null, Argon2Preset.SKY, null).join()
        val home = ready { manager.createState.value }
        manager.vaultService.saveEntries(listOf(entry("mail", home)))
        // use closes the stub when the block ends, whether the test passes or fails.
        OneDriveStub().start().use { stub ->
            context.getSharedPreferences(OneDriveUploader.ENDPOINTS_PREFS, Context.MODE_PRIVATE).edit()
                .putString(OneDriveUploader.KEY_GRAPH_URL, stub.graphUrl).putString(OneDriveUploader.KEY_LOGIN_URL, stub.loginUrl).commit()
            // The endpoint entries were written with commit, which returns only once they are
            // stored, before this uploader is created.
            val uploader = OneDriveUploader(context)
            val account = uploader.signIn(compose.activity).accountId
            // The local vault's file bytes are uploaded as home.mdbx, the name the screen lists.
            uploader.upload(account, "home.mdbx", File(db.localMdbxDatabaseDao().getMdbxById(home)!!.filePath).readBytes())

            compose.setContent { MdbxOneDriveOpenScreen(manager) {} }
            click("home.mdbx")
            // The password fields are matched by literal labels together with a set-text action.
            compose.onNode(hasText("密码") and hasSetTextAction()).performTextInput("pw")
            compose.onNode(hasText("确认密码") and hasSetTextAction()).performTextInput("pw")
            click("打开")
            // Opening reports a new database id on uiState; its entries have to match what was
            // saved in home.
            val copy = ready { manager.uiState.value }
            shows(context.getString(R.string.mdbx_vault_opened))
            assertEquals(listOf("mail"), db.passwordEntryDao().getByMdbxDatabase(copy).map { it.title })
        }
    }
}
