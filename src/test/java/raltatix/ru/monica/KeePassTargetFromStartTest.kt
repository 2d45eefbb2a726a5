/*
 * Checks writes from the app into KeePass files. The first test registers team.kdbx with one
 * entry, unlocks it once in the app, and saves a password that targets it. It then changes the
 * file outside the app and edits the password, expecting the file to keep every entry. The second
 * test skips the UI: it builds WorkspaceService over VaultService and imports one passkey, then
 * lets PasskeyConflictResolver replace it with a newer one for the same account. load and
 * passwordsIn read the file back with the password pw, so each check is made on the file's
 * content.
 */
package raltatix.ru.monica

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import app.keepass.PasskeyConflictResolver
import app.passkey.PasskeyAuthenticator
import app.vault.VaultService
import app.vault.WorkspaceService
import crypto2.CryptoManager
import java.security.KeyPairGenerator
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.linguafranca.pwdb.kdbx.KdbxCreds
import org.linguafranca.pwdb.kdbx.dom.DomDatabaseWrapper
import org.robolectric.RobolectricTestRunner
import raltatix.ru.monica.data.LocalKeePassDatabase
import raltatix.ru.monica.data.PasskeyEntry
import raltatix.ru.monica.data.PasswordDatabase

@RunWith(RobolectricTestRunner::class)
class KeePassTargetFromStartTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    private val activity get() = rule.activity
    /**
     * A new File is built on each access from the current activity's files directory.
     */
    private val kdbx get() = File(activity.filesDir, "team.kdbx")

    private fun waitFor(text: String) = rule.waitUntil(30_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    private fun field(label: String) = rule.onNode(hasText(label) and hasSetTextAction())

    /**
     * Each call reads the file from disk again; the default is team.kdbx, and the passkey test
     * passes its own file.
     */
    private fun load(file: File = kdbx) = file.inputStream().use { DomDatabaseWrapper.load(KdbxCreds("pw".toByteArray()), it) }

    /**
     * Maps each entry's title to its password; if two titles repeat, associate keeps the later
     * entry.
     */
    private fun passwordsIn(database: DomDatabaseWrapper) = database.findEntries { true }.associate { it.title to it.password }

    @Test fun aPasswordSavedToAKeePassTargetIsInTheKdbxAndAnEditKeepsAnEntryAddedToTheFile() {
        // The file starts with a single entry, Old, saved with the password pw.
        kdbx.outputStream().use { DomDatabaseWrapper().apply { rootGroup.addEntry(newEntry("Old")) }.save(KdbxCreds("pw".toByteArray()), it) }
        runBlocking { PasswordDatabase.getDatabase(activity).localKeePassDatabaseDao().insertDatabase(LocalKeePassDatabase(name = "Team", filePath = kdbx.path)) }
        waitFor("Create a master password to protect your data")
        rule.onNode(hasSetTextAction()).performTextReplacement("secret1")
        rule.onNodeWithText("Next").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("secret1")
        rule.onNodeWithText("Confirm").performClick()
        waitFor("Passwords")

        // The database is opened once in the app with its password.
        rule.onNode(hasText("Settings") and isSelectable()).performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("Repositories")
        rule.onNode(hasText("Repositories") and !hasSetTextAction()).performClick()
        waitFor("Team")
        rule.onNodeWithText("Team").performClick()
        field(activity.getString(R.string.keepass_database_password)).performTextReplacement("pw")
        rule.onNodeWithText(activity.getString(R.string.keepass_open_database)).performClick()
        // Seeing Old shows that the password unlocked the file.
        waitFor("Old")
        // Two Back presses leave the entry list and then the repository screen.
        rule.onNodeWithContentDescription("Back").performClick()
        rule.onNodeWithContentDescription("Back").performClick()

        // A new password with the database chosen as its target in the form.
        rule.onNode(hasText("Passwords") and isSelectable()).performClick()
        rule.onNodeWithContentDescription("Add password").performClick()
        waitFor("Title")
        field("Title").performTextReplacement("Forum")
        field("Password").performTextReplacement("p1")
        // The target chooser is found by its label's prefix, because the rest of the text is the
        // current target's name.
        rule.onNodeWithText("Target:", substring = true).performClick()
        waitFor("Team")
        rule.onNodeWithText("Team").performClick()
        // Target: Team confirms the selection before the save.
        waitFor("Target: Team")
        rule.onNodeWithText("Save").performClick()
        // A read that throws counts as not yet, and the wait ends once the file's Forum entry has
        // p1.
        rule.waitUntil(30_000) { runCatching { passwordsIn(load())["Forum"] }.getOrNull() == "p1" }

        // A change in the file and one in the app: the edit writes over its own entry only.
        load().apply { rootGroup.addEntry(newEntry("Bank")) }.let { db -> kdbx.outputStream().use { db.save(KdbxCreds("pw".toByteArray()), it) } }
        // Waits for Forum as a list row, not as an editable field.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Forum") and !hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Forum").performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(hasContentDescription("Edit")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Edit").performClick()
        // The editor is open once a text field holds Forum.
        rule.waitUntil(10_000) { rule.onAllNodes(hasSetTextAction() and hasText("Forum")).fetchSemanticsNodes().isNotEmpty() }
        field("Password").performTextReplacement("p2")
        rule.onNodeWithText("Save").performClick()
        rule.waitUntil(30_000) { runCatching { passwordsIn(load())["Forum"] }.getOrNull() == "p2" }
        // Old and Bank have no password, so orEmpty turns their nulls into "". The map shows that
        // the edit changed Forum's password and dropped neither the old entry nor the one added
        // outside the app.
        assertEquals(mapOf("Old" to "", "Bank" to "", "Forum" to "p2"), passwordsIn(load()).mapValues { it.value.orEmpty() })
    }

    @Test fun aNewPasskeyForTheSameAccountTakesTheStoredOnesPlaceInTheKdbx() {
        // This CryptoManager, with the master password set, encrypts the stored kdbx password and
        // each passkey's private key.
        val crypto = CryptoManager(activity).apply { setMasterPassword("master") }
        val kdbx = File(activity.filesDir, "keys.kdbx")
        kdbx.outputStream().use { DomDatabaseWrapper().save(KdbxCreds("pw".toByteArray()), it) }
        val dao = PasswordDatabase.getDatabase(activity).localKeePassDatabaseDao()
        // insertDatabase returns the new row's id, and every passkey below points at it.
        val databaseId = runBlocking { dao.insertDatabase(LocalKeePassDatabase(name = "Keys", filePath = kdbx.path, encryptedPassword = crypto.encryptData("pw"))) }
        val bridge = WorkspaceService(VaultService(activity, dao, crypto))
        // Passkeys built here differ only in credential id and a freshly generated EC key; rpId,
        // userId and userName match, so they stand for the same account.
        fun passkey(credentialId: String) = PasskeyEntry(
            credentialId = credentialId, rpId = "example.com", userId = "u", userName = "alice",
            privateKeyAlias = crypto.encryptData(PasskeyAuthenticator.encodeKey(KeyPairGenerator.getInstance("EC").genKeyPair().private.encoded)),
            keepassDatabaseId = databaseId, passkeyMode = "KEEPASS_COMPAT"
        )
        val stored = passkey("old")
        val replacedLocally = mutableListOf<String>()
        // The stored passkey is imported into the kdbx first; resolve then gets it with the new
        // one, and its callback records each credential id handed back for local replacement.
        runBlocking {
            bridge.importEntries(databaseId, listOf(stored)).getOrThrow()
            PasskeyConflictResolver(bridge).resolve(stored, passkey("new")) { replacedLocally += it.credentialId }.getOrThrow()
        }
        // The callback ran once, with the new credential id.
        assertEquals(listOf("new"), replacedLocally)
        // The file holds a single entry, whose KPEX_PASSKEY_CREDENTIAL_ID is new, so the old
        // passkey was replaced rather than kept beside it.
        assertEquals(listOf("new"), load(kdbx).findEntries { true }.map { it.getProperty("KPEX_PASSKEY_CREDENTIAL_ID") })
    }
}
