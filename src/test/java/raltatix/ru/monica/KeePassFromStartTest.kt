/*
 * Drives the KeePass repository screens from a fresh start. The tests create a database with
 * Argon2id options, open one that needs a key file, and add a kdbx found through a WebDAV browser.
 * Each test runs the @Before master password setup and then openKeePassScreen, which records the
 * ids of databases already stored. added then waits for a row with the given name whose id is new.
 * Results are checked on what was stored, such as the file header or the row's source type, not
 * only on what the screen shows.
 */
package raltatix.ru.monica

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import database.KeepassDatabaseService
import database.RcloneWebDav
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.linguafranca.pwdb.kdbx.KdbxCreds
import org.linguafranca.pwdb.kdbx.dom.DomDatabaseWrapper
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import raltatix.ru.monica.data.KdfType
import raltatix.ru.monica.data.LocalKeePassDatabase
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.StorageLocation

@RunWith(RobolectricTestRunner::class)
class KeePassFromStartTest {
    private val server = RcloneWebDav()
    private val rule = createAndroidComposeRule<MainActivity>()
    /**
     * RuleChain starts the WebDAV server before the Compose rule launches the activity and stops
     * it after the activity is gone.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(server).around(rule)

    private val activity get() = rule.activity
    /**
     * The dao is looked up through the current activity on each use rather than kept in a field.
     */
    private val dao get() = PasswordDatabase.getInstance(activity).localKeePassDatabaseDao()

    /**
     * Polls up to thirty seconds for any node with the text.
     */
    private fun waitFor(text: String) = rule.waitUntil(30_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Matches the text field whose label is the given string resource; hasSetTextAction excludes
     * plain text nodes with the same words.
     */
    private fun field(label: Int) = rule.onNode(hasText(activity.getString(label)) and hasSetTextAction())

    @Before fun startAndOpenKeePass() {
        waitFor("Create a master password to protect your data")
        rule.onNode(hasSetTextAction()).performTextReplacement("secret1")
        rule.onNodeWithText("Next").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("secret1")
        rule.onNodeWithText("Confirm").performClick()
        waitFor("Passwords")
    }

    /**
     * Ids of the databases present when openKeePassScreen last ran; it starts empty, so before
     * that call every row counts as new.
     */
    private var known = emptySet<Long>()

    /**
     * Waits up to sixty seconds for a new row with the name, then single fails if there are none
     * or several, for example two new rows named Home.
     */
    private fun added(name: String): LocalKeePassDatabase {
        rule.waitUntil(60_000) { runBlocking { dao.observeDatabases().first() }.any { it.name == name && it.id !in known } }
        return runBlocking { dao.observeDatabases().first() }.single { it.name == name && it.id !in known }
    }

    private fun openKeePassScreen() {
        // The snapshot is taken before navigating, so only rows created by the test's own actions
        // are missing from known.
        known = runBlocking { dao.observeDatabases().first() }.map { it.id }.toSet()
        rule.onNode(hasText("Settings") and isSelectable()).performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("Repositories")
        rule.onNode(hasText("Repositories") and !hasSetTextAction()).performClick()
        waitFor(activity.getString(R.string.keepass_databases_title))
    }

    @Test fun argon2idChosenInTheCreateFormIsWrittenInTheFileHeader() {
        openKeePassScreen()
        rule.onNodeWithContentDescription(activity.getString(R.string.keepass_create_database)).performClick()
        field(R.string.keepass_database_name).performTextReplacement("Home")
        field(R.string.keepass_database_password).performTextReplacement("pw")
        // The KDF chooser may be below the visible area, so it is scrolled into view before it is
        // opened.
        rule.onNodeWithText(activity.getString(R.string.kdfTypeTitle)).performScrollTo().performClick()
        rule.onNodeWithText("ARGON2ID").performClick()
        // Iterations 2, memory 1 MB and parallelism 1 are entered as the Argon2id settings.
        field(R.string.keepass_kdf_iterations).performTextReplacement("2")
        field(R.string.keepass_kdf_memory_mb).performTextReplacement("1")
        field(R.string.keepass_kdf_parallelism).performTextReplacement("1")
        rule.onNodeWithText(activity.getString(R.string.confirm)).performClick()
        val header = KeepassDatabaseService.readCreationOptions(File(added("Home").filePath).readBytes())
        // The 1 MB memory field is expected as 1024 × 1024 = 1,048,576 bytes in the header, and
        // the iteration count 2 as transformRounds.
        assertEquals(Triple(KdfType.ARGON2ID, 1024L * 1024L, 2L), Triple(header.kdfAlgorithm, header.memoryBytes, header.transformRounds))
    }

    @Test fun aDatabaseKeptWithAKeyFileOpensOnlyOnceTheKeyFileIsChosenAndBackReturnsToTheList() {
        // Writes a 64-byte key file into the cache directory.
        val keyFile = File(activity.cacheDir, "db.key").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val database = DomDatabaseWrapper().apply { rootGroup.addEntry(newEntry("Card")) }
        val kdbx = File(activity.filesDir, "keyed.kdbx")
        // The kdbx is saved with both the password pw and the key file, so the password alone must
        // not open it.
        kdbx.outputStream().use { database.save(KdbxCreds("pw".toByteArray(), keyFile.inputStream()), it) }
        // The row is inserted directly, so Keyed appears in the list without going through the
        // create form.
        runBlocking { dao.insertDatabase(LocalKeePassDatabase(name = "Keyed", filePath = kdbx.path)) }

        openKeePassScreen()
        waitFor("Keyed")
        rule.onNodeWithText("Keyed").performClick()
        field(R.string.keepass_database_password).performTextReplacement("pw")
        rule.onNodeWithText(activity.getString(R.string.keepass_open_database)).performClick()
        // With only the password entered, opening fails with the wrong-password message.
        waitFor(activity.getString(R.string.wrong_password))

        rule.onNodeWithContentDescription(activity.getString(R.string.keepass_pick_key_file)).performClick()
        // runOnIdle lets the picker request start first; the shadow then answers that started
        // intent with RESULT_OK and the key file's URI.
        rule.runOnIdle {
            val shadow = shadowOf(activity)
            shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(keyFile)))
        }
        waitFor(activity.getString(R.string.keepass_key_file_chosen))
        rule.onNodeWithText(activity.getString(R.string.keepass_open_database)).performClick()
        waitFor("Card")

        // The first back leaves the entry list for the database list, which must still show Keyed.
        back()
        waitFor(activity.getString(R.string.keepass_databases_title))
        rule.onNodeWithText("Keyed").assertExists()
        // The second back leaves the KeePass screen entirely, and the Settings tab must still be
        // the selected one.
        back()
        rule.waitUntil(30_000) { rule.onAllNodes(hasText(activity.getString(R.string.keepass_databases_title))).fetchSemanticsNodes().isEmpty() }
        rule.onNode(hasText("Settings") and isSelectable()).assertIsSelected()
    }

    /**
     * Presses back through the activity's OnBackPressedDispatcher on the UI thread.
     */
    private fun back() = rule.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }

    @Test fun aKdbxPickedInTheWebDavBrowserIsAddedAsASyncedDatabase() {
        val database = DomDatabaseWrapper().apply { rootGroup.addEntry(newEntry("Shared")) }
        // The file is written to team/team.kdbx under the server root, protected by the password
        // pw only.
        File(server.root, "team").apply { mkdirs() }.resolve("team.kdbx").outputStream().use { database.save(KdbxCreds("pw".toByteArray()), it) }

        openKeePassScreen()
        rule.onNodeWithContentDescription(activity.getString(R.string.keepass_add_webdav)).performClick()
        // The server's own URL is used with the username u and the password p.
        field(R.string.webdav_server_url).performTextReplacement(server.url)
        field(R.string.mdbx_webdav_username).performTextReplacement("u")
        field(R.string.password_label).performTextReplacement("p")
        rule.onNodeWithText(activity.getString(R.string.mdbx_test_connection)).performScrollTo().performClick()
        waitFor("team")
        rule.onNodeWithText("team").performScrollTo().performClick()
        waitFor("team.kdbx")
        rule.onNodeWithText("team.kdbx").performScrollTo().performClick()
        field(R.string.keepass_database_password).performTextReplacement("pw")
        rule.onNodeWithText(activity.getString(R.string.confirm)).performClick()
        // added waits for a new row named team, and the outer wait also needs its source type to
        // be REMOTE_WEBDAV.
        rule.waitUntil(60_000) { added("team").sourceType == StorageLocation.REMOTE_WEBDAV }
    }
}
