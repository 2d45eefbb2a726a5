/*
 * Runs the credential-export activity end to end under Robolectric and Compose. The first test
 * seeds the database with one password entry and one passkey, both encrypted under the master
 * password. It points the target uri at an in-memory stream and launches the activity with the
 * request extras an importer sends. Then it clicks through preparing, master-password verification
 * and export, and parses the JSON that was written. The second test shows that a calling package
 * that is not installed ends the activity at once, with the error carried in the result extras.
 */
package raltatix.ru.monica.credentialexchange

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.credentials.providerevents.IntentHandler
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import crypto2.CryptoManager
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import raltatix.ru.monica.data.PasskeyEntry
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.PasswordEntry

@RunWith(RobolectricTestRunner::class)
class CredentialExportActivityTest {
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Robolectric treats permissions as denied until they are granted, so the shadow Application
     * grants this one before any activity starts.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
        .also { shadowOf(it as android.app.Application).grantPermissions(android.Manifest.permission.HIDE_OVERLAY_WINDOWS) }

    @Test fun verifiedExportWritesTheCxfFileTheImporterAskedFor() {
        // The master password set here is the same text typed into the verify field later.
        // encryptData output is what gets stored, so the export has to decrypt it to produce the
        // asserted "pw1".
        val crypto = CryptoManager(context).apply { setMasterPassword("master") }
        val database = PasswordDatabase.getDatabase(context)
        // The database is a process-wide singleton, so rows from other tests are wiped first. Room
        // refuses clearAllTables on the main thread, which is why this call runs on the IO
        // dispatcher.
        runBlocking(kotlinx.coroutines.Dispatchers.IO) { database.clearAllTables() }
        runBlocking {
            // The entry also carries an authenticator key, yet the summary asserted below still
            // counts 0 authenticator codes and reports 1 unsupported item.
            database.passwordEntryDao().insert(PasswordEntry(title = "Mail", username = "bob", password = crypto.encryptData("pw1"), authenticatorKey = "JBFHX9CSUMMI2IFV"))
            database.passkeyDao().insertPasskey(
                PasskeyEntry(credentialId = "0f8fad5b-d9cb-469f-a165-70867728950e", rpId = "example.com", userId = "dXNlcg", userName = "alice", privateKeyAlias = crypto.encryptData("a2V5"))
            )
        }
        // Nothing serves this content uri; it exists only so the shadow resolver can map it to a
        // buffer.
        val uri = Uri.parse("content://importer.example/cxf.json")
        val written = java.io.ByteArrayOutputStream()
        // Anything the activity writes through openOutputStream for this uri lands in the byte
        // buffer, which the test parses afterwards.
        shadowOf(context.contentResolver).registerOutputStream(uri, written)
        // The calling package is the app's own, so it resolves as installed. The uri extra is the
        // same one registered above, so the export writes into the buffer.
        val intent = Intent(context, CredentialExportActivity::class.java)
            .putExtra(IntentHandler.EXTRA_REQUEST_JSON, """{"credentialTypes":["basic-auth","passkey"]}""")
            .putExtra(IntentHandler.EXTRA_CALLING_PACKAGE, context.packageName)
            .putExtra(IntentHandler.EXTRA_URI, uri)

        // The activity is launched for a result so that the result intent can be read after it
        // finishes.
        val scenario = ActivityScenario.launchActivityForResult<CredentialExportActivity>(intent)
        compose.onNodeWithText("Prepare export").performClick()
        compose.onNodeWithText("Enter your master password").performTextInput("master")
        compose.onNodeWithText("Verify").performClick()
        // The summary is filled in by background work, so the test polls instead of asserting
        // right away.
        awaitUntil { compose.onAllNodesWithText("1 passwords, 1 passkeys, 0 authenticator codes").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("1 items not supported").assertExists()
        compose.onNodeWithText("Export").performClick()
        // A destroyed scenario counts as finished, because onActivity can no longer reach an
        // activity once the scenario is destroyed.
        awaitUntil {
            var finishing = true
            if (scenario.state != androidx.lifecycle.Lifecycle.State.DESTROYED) scenario.onActivity { finishing = it.isFinishing }
            finishing
        }

        assertTrue(scenario.result.resultData.getBooleanExtra(IntentHandler.EXTRA_RESPONSE_WRITTEN, false))
        // The export is expected to hold one account whose items list the password entry first and
        // the passkey second.
        val items = JSONObject(written.toString()).getJSONArray("accounts").getJSONObject(0).getJSONArray("items")
        val login = items.getJSONObject(0).getJSONArray("credentials").getJSONObject(0)
        assertEquals("pw1", login.getJSONObject("password").getString("value"))
        val passkey = items.getJSONObject(1).getJSONArray("credentials").getJSONObject(0)
        // The expected id is not the stored UUID text, so the exporter has to re-encode the
        // credential id rather than copy it.
        assertEquals("D4-tW9nLRp-hZXCGdyiVDg", passkey.getString("credentialId"))
        // The key equals the plaintext passed to encryptData, which shows the stored
        // privateKeyAlias is decrypted before it is written.
        assertEquals("a2V5", passkey.getString("key"))
    }

    /** The export runs on background threads that post back to the main looper. */
    private fun awaitUntil(condition: () -> Boolean) {
        // The loop makes 100 tries at 50 ms each, which gives up after about 5 seconds. Each try
        // first runs the callbacks posted to the main looper, so the condition sees their effects.
        repeat(100) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("Condition not met")
    }

    /**
     * Nothing is clicked in this test; rejecting the caller happens during launch.
     */
    @Test fun requestFromAnUnknownCallerEndsWithAnError() {
        val intent = Intent(context, CredentialExportActivity::class.java)
            .putExtra(IntentHandler.EXTRA_REQUEST_JSON, "{}")
            .putExtra(IntentHandler.EXTRA_CALLING_PACKAGE, "com.not.installed")
            .putExtra(IntentHandler.EXTRA_URI, Uri.parse("content://nowhere/file"))
        val scenario = ActivityScenario.launchActivityForResult<CredentialExportActivity>(intent)
        // The result code stays RESULT_OK even on failure; the failure shows up only in the
        // error-type extra.
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        assertTrue(scenario.result.resultData.getStringExtra(IntentHandler.EXTRA_ERROR_TYPE)!!.endsWith("UNKNOWN_CALLER"))
        // This drains anything the activity still posted to the main looper before the test ends.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }
}
