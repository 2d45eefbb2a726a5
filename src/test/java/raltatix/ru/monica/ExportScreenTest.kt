/*
 * Runs an export from the Export data screen and checks that the backup file receives bytes. After
 * the master password is created, one entry with an encrypted password is stored. The test then
 * opens the screen through the Settings search, sets a zip password and presses Export.
 * Robolectric does not run a started service on its own, so the test answers the create-document
 * picker with a content Uri and then builds DatabaseExportService itself from the intent the app
 * started. The export ends when the "Exported" message appears, and the bytes land in a stream
 * registered for that Uri.
 */
package raltatix.ru.monica

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import crypto2.CryptoManager
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.transfer.DatabaseExportService

@RunWith(RobolectricTestRunner::class)
class ExportScreenTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    private fun waitFor(text: String) = rule.waitUntil(10_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test fun exportFromTheExportScreenWritesTheBackupFile() {
        waitFor("Create a master password to protect your data")
        rule.onNode(hasSetTextAction()).performTextReplacement("secret1")
        rule.onNodeWithText("Next").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("secret1")
        rule.onNodeWithText("Confirm").performClick()
        waitFor("Passwords")
        val activity = rule.activity
        runBlocking {
            PasswordDatabase.getInstance(activity).passwordEntryDao()
                .insert(PasswordEntry(title = "Mail", username = "ann", password = CryptoManager(activity).encryptData("one")))
        }
        rule.onNode(hasText("Settings") and isSelectable()).performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("Export data")
        rule.onNode(hasText("Export data") and !hasSetTextAction()).performClick()
        // Waits for the zip format label, read from the app's string resources, to confirm that
        // the export screen has opened.
        waitFor(activity.getString(R.string.export_format_zip))

        rule.onNodeWithText("Password").performScrollTo().performTextInput("zip secret")
        // Matching both the text and a click action selects the button and not other text that
        // reads "Export".
        rule.onNode(hasText("Export") and hasClickAction()).performScrollTo().performClick()
        val file = Uri.parse("content://documents/export.zip")
        val written = ByteArrayOutputStream()
        // Registers the stream before the picker is answered, so that any write the service makes
        // to that Uri lands in written.
        shadowOf(activity.contentResolver).registerOutputStream(file, written)
        val picker = shadowOf(activity).nextStartedActivityForResult
        // The Export click must have launched a create-document picker.
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(file))
        val started = shadowOf(activity.application).nextStartedService
        // Creates the service from the intent the app started and delivers one start command with
        // flags 0 and start id 1, which is the step Robolectric leaves to the test.
        Robolectric.buildService(DatabaseExportService::class.java, started).create().startCommand(0, 1)
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Exported", substring = true)).fetchSemanticsNodes().isNotEmpty() }

        // Only checks that some bytes were written, not what they contain.
        assertTrue(written.size() > 0)
    }
}
