/*
 * Creates MDBX vaults through the local and the WebDAV creation screens, then checks the results
 * in the database and on a WebDAV server. The outermost statement of the rule chain registers
 * ComponentActivity with the Robolectric package manager and resets CryptoManager to the master
 * password "master". The server rule comes next, then the compose rule, so the activity only
 * launches once keys and server are ready. Both screens drive one LocalVaultManager, whose
 * createState tells when creation finished and which database id it produced.
 */
package app.ui.screens

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.vault2.LocalVaultManager
import app.vault2.LocalVaultManager.KeyFileUiState
import crypto2.CryptoManager
import database.RcloneWebDav
import database.WebDavConfigStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

@RunWith(RobolectricTestRunner::class)
class MdbxCreateScreensTest {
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

    /**
     * Lazy, so the manager is built inside the test after the rule chain has set the keys, not
     * when the test instance is created.
     */
    private val manager by lazy { LocalVaultManager(context, CoroutineScope(SupervisorJob() + Dispatchers.IO)) }

    /**
     * Matching the label together with a set-text action picks the input field rather than a plain
     * text node showing the same label.
     */
    private fun field(label: Int): SemanticsNodeInteraction = compose.onNode(hasText(context.getString(label)) and hasSetTextAction())

    private fun createdId(): Long {
        // Waits until the state leaves Idle and InProgress; any state other than Ready then fails
        // the cast.
        compose.waitUntil(60_000) { manager.createState.value !is KeyFileUiState.InProgress && manager.createState.value !is KeyFileUiState.Idle }
        return (manager.createState.value as KeyFileUiState.Ready).databaseId
    }

    private fun fillVault(name: String) {
        field(R.string.mdbx_vault_name).performTextInput(name)
        field(R.string.master_password).performTextInput("pw")
        field(R.string.confirm_password).performTextInput("pw")
        // The preset is found by a substring of its label and scrolled into view before the tap.
        compose.onNodeWithText(Argon2Preset.SKY.label, substring = true).performScrollTo().performClick()
    }

    @Test fun theLocalCreateScreenMakesAVault() {
        compose.setContent { MdbxLocalCreateScreen(manager) {} }
        fillVault("Personal")
        compose.onNodeWithText(context.getString(R.string.mdbxLocalCreateButton)).performScrollTo().performClick()
        val id = createdId()
        assertEquals("Personal", runBlocking { PasswordDatabase.getInstance(context).localMdbxDatabaseDao().getMdbxById(id)!!.name })
    }

    @Test fun theWebDavCreateScreenRemembersATestedServerAndUploadsTheVault() {
        compose.setContent { MdbxWebDavCreateScreen(manager) {} }
        field(R.string.webdav_server_url).performTextInput(server.url)
        field(R.string.mdbx_webdav_username).performTextInput("u")
        field(R.string.password_label).performTextInput("p")
        // Testing the connection is what stores the server, so the wait below polls the config
        // store until it holds one.
        compose.onNodeWithText(context.getString(R.string.mdbx_test_connection)).performScrollTo().performClick()
        compose.waitUntil(20_000) { WebDavConfigStore(context).loadConfig() != null }
        fillVault("Team")
        // This button is found by a literal label rather than by a string resource.
        compose.onNodeWithText("创建远程保险库").performScrollTo().performClick()
        createdId()
        assertEquals(WebDavConfigStore.WebDavConfig(server.url, "u") to "p", WebDavConfigStore(context).run { loadConfig() to loadPassword() })
        // The uploaded vault is a file named after the vault, somewhere under the server's root.
        assertTrue(server.root.walk().any { it.name == "Team.mdbx" })
    }
}
