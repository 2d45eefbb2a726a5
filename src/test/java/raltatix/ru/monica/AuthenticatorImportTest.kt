/*
 * Drives the app's Compose screens under Robolectric to check four ways an authenticator code
 * reaches the Authenticator list: a QR picture picked on the add screen, an Aegis JSON export
 * picked on the import screen, an otpauth URI typed into the add screen and bound to a password
 * entry, and a code saved through the view model and then edited. setMasterPassword runs before
 * each test, so every test starts on the Passwords screen. pickFile answers the file request that
 * the previous click started, so it must follow that click. The last two tests read the stored
 * values back through the activity's view models.
 */
package raltatix.ru.monica

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.ViewModelProvider
import app.vault2.PasswordViewModel
import app.vault2.TotpViewModel
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class AuthenticatorImportTest {
    /**
     * The rule launches MainActivity anew for each test, and rule.activity is that instance.
     */
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Polls for up to ten seconds until at least one node's text equals the given string. If it
     * never appears, the test fails with a timeout.
     */
    private fun waitFor(text: String) = rule.waitUntil(10_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /** Answers the picker the last click opened with [bytes] as a file. */
    private fun pickFile(name: String, bytes: ByteArray) {
        val uri = Uri.fromFile(File(rule.activity.cacheDir, name).apply { writeBytes(bytes) })
        val shadow = shadowOf(rule.activity)
        // nextStartedActivityForResult takes the request the last click launched. Sending
        // RESULT_OK with that intent routes the Uri to the matching result callback. This runs on
        // the UI thread, where the activity's result handling normally runs.
        rule.runOnUiThread { shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri)) }
    }

    /**
     * Fills the single editable field with the same password on the create step and again on the
     * confirm step. onNode fails if more than one node matches, so each step must show exactly one
     * text field. The wait for "Passwords" marks arrival on the main screen.
     */
    @Before fun setMasterPassword() {
        waitFor("Create a master password to protect your data")
        rule.onNode(hasSetTextAction()).performTextReplacement("secret1")
        rule.onNodeWithText("Next").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("secret1")
        rule.onNodeWithText("Confirm").performClick()
        waitFor("Passwords")
    }

    /**
     * NATIVE graphics mode makes Robolectric bitmaps hold real pixels, so the PNG written below
     * can actually be decoded as a QR code.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun aQrPictureScannedOnTheAddScreenIsListed() {
        val matrix = QRCodeWriter().encode("otpauth://totp/Example:alice?secret=JBFHX9CSUMMI2IFV&issuer=Example", BarcodeFormat.QR_CODE, 300, 300)
        // Pixels are laid out row-major, so index it maps to column it % 300 and row it / 300. For
        // example, index 301 is (1, 1). Dark modules become opaque black, and light ones become
        // -1, which is opaque white.
        val pixels = IntArray(300 * 300) { if (matrix[it % 300, it / 300]) 0xFF000000.toInt() else -1 }
        val png = java.io.ByteArrayOutputStream().also {
            Bitmap.createBitmap(pixels, 300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        rule.onNodeWithText("Authenticator").performClick()
        rule.onNodeWithContentDescription("Add").performClick()
        waitFor("Scan")
        rule.onNodeWithText("Scan").performClick()
        waitFor("Pick a picture with a QR code")
        rule.onNodeWithText("Pick a picture with a QR code").performClick()
        pickFile("qr.png", png)
        // Decoding the picture takes longer than the other steps, hence the 30 second wait. The
        // secret showing in the form proves the scan filled it.
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("JBFHX9CSUMMI2IFV")).fetchSemanticsNodes().isNotEmpty() }
        // Invokes the Save node's click action directly instead of injecting a touch at its
        // centre, so the click does not depend on where the button sits on screen.
        rule.onNodeWithText("Save").performSemanticsAction(SemanticsActions.OnClick)
        // The list labels a code as issuer and account name joined by " · ".
        waitFor("Example · alice")
    }

    @Test fun anAegisExportImportedFromTheImportScreenListsBothEntries() {
        // Both header fields are null and the db holds two plain TOTP entries, so the import needs
        // no password. The test expects exactly these two entries to arrive.
        val json = """{"version":1,"header":{"slots":null,"params":null},"db":{"version":2,"entries":[
            {"type":"totp","name":"alice","issuer":"Example","info":{"secret":"JBFHX9CSUMMI2IFV","algo":"SHA1","digits":6,"period":30}},
            {"type":"totp","name":"bob","issuer":"Corp","info":{"secret":"GEZDGNBVGY3TQOJQ","algo":"SHA1","digits":6,"period":30}}]}}"""
        // Requiring isSelectable picks the navigation item and not any other node that reads
        // "Settings".
        rule.onNode(hasText("Settings") and isSelectable()).performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("Import data")
        // After typing, the search field also reads "Import data", so it is excluded to leave only
        // the result row.
        rule.onNode(hasText("Import data") and !hasSetTextAction()).performClick()
        waitFor("Aegis")
        rule.onNodeWithText("Aegis").performScrollTo().performClick()
        rule.onNodeWithText("Select file").performScrollTo().performClick()
        pickFile("aegis.json", json.toByteArray())
        waitFor("File selected")
        rule.onNodeWithText("Import").performScrollTo().performClick()
        // Waits for either success or any failure message, so a failed import ends the wait early
        // and the next assertion shows the failure instead of a timeout.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Imported 2 items") or hasText("Import failed", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Imported 2 items").assertExists()
        // Goes back from the import screen so the bottom navigation with the Authenticator tab is
        // reachable again.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.onNodeWithText("Authenticator").performClick()
        waitFor("Example · alice")
        waitFor("Corp · bob")
    }

    @Test fun aNewCodeIsBoundToThePasswordEntryPickedInItsBindingField() {
        rule.onNodeWithText("Passwords").performClick()
        waitFor("Search passwords")
        rule.onNodeWithContentDescription("Add password").performClick()
        waitFor("Title")
        // The field is found by its label text together with the set-text action, which separates
        // it from a plain label.
        rule.onNode(hasSetTextAction() and hasText("Title")).performTextInput("Webmail")
        rule.onNode(hasSetTextAction() and hasText("Password")).performTextInput("s3cret")
        rule.onNodeWithText("Save").performClick()
        waitFor("Search passwords")
        waitFor("Webmail")
        rule.onNodeWithText("Authenticator").performClick()
        rule.onNodeWithContentDescription("Add").performClick()
        waitFor("Bound entry")
        // Pastes a whole otpauth URI into the secret field. The list title checked later, "Mail",
        // comes from its issuer.
        rule.onNodeWithText("Secret key").performTextInput("otpauth://totp/Mail:bob?secret=GEZDGNBVGY3TQOJQ&issuer=Mail")
        // The press spans a tick of the code preview's one-second clock, as a finger's press can.
        rule.onNodeWithText("Bound entry").performScrollTo().performTouchInput { down(center) }
        // With auto-advance off, the test clock stays still while the finger is down. The 1.1
        // second real sleep lets more than a second of wall time pass, and the single frame then
        // lets the UI react while the press is still held.
        rule.mainClock.autoAdvance = false
        Thread.sleep(1_100)
        rule.mainClock.advanceTimeByFrame()
        rule.onNodeWithText("Bound entry").performTouchInput { up() }
        // Auto-advance is turned back on so that later waits see time move.
        rule.mainClock.autoAdvance = true
        waitFor("Webmail")
        rule.onNodeWithText("Webmail").performClick()
        rule.onNodeWithText("Save").performSemanticsAction(SemanticsActions.OnClick)
        waitFor("Mail · bob")
        val provider = ViewModelProvider(rule.activity)
        // single fails the test unless exactly one entry is titled "Webmail".
        val entry = provider[PasswordViewModel::class.java].passwordEntries.value.single { it.title == "Webmail" }
        // parseTotpData turns the stored item back into its data. The !! fails the test if that
        // gives null.
        val totp = provider[TotpViewModel::class.java].let { it.parseTotpData(it.totpItems.value.single { item -> item.title == "Mail" })!! }
        // Compares id and title as pairs so that one assertion reports both values.
        assertEquals(entry.id to "Webmail", totp.linkedPasswordId to totp.linkedPasswordTitle)
    }

    @Test fun anEditedCodeInAnMdbxFolderStaysInThatFolder() {
        val totp = ViewModelProvider(rule.activity)[TotpViewModel::class.java]
        val data = totp.parseUri("otpauth://totp/Cellar:vintner?secret=MFRGGZDFMZTWQ2LK&issuer=Cellar")!!
        // Saves the code straight through the view model with database id 7 and group "f1", then
        // waits for the save to finish before the UI is used.
        runBlocking { totp.saveTotp(null, "Cellar", "", data, false, null, null, null, mdbxDatabaseId = 7, mdbxGroupId = "f1", null, null) }
        rule.onNodeWithText("Authenticator").performClick()
        waitFor("Cellar · vintner")
        // The card's edit button is the first button after its favourite star.
        rule.onAllNodes(hasClickAction() and hasAnySibling(hasText("Cellar · vintner")) and !hasContentDescription("Favorite"))[0].performClick()
        waitFor("MFRGGZDFMZTWQ2LK")
        rule.onNode(hasSetTextAction() and hasText("Title")).performTextReplacement("Work cellar")
        rule.onNodeWithText("Save").performSemanticsAction(SemanticsActions.OnClick)
        // Waits until no "Save" node remains, meaning the editor has closed.
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Save")).fetchSemanticsNodes().isEmpty() }
        waitFor("Work cellar")
        val item = totp.totpItems.value.single { it.title == "Work cellar" }
        // The id is compared as 7L because it is stored as a Long. The group passed in as
        // mdbxGroupId is read back as mdbxFolderId.
        assertEquals(7L to "f1", item.mdbxDatabaseId to item.mdbxFolderId)
    }
}
