/*
 * Checks the bank card, document and billing address detail screens against items that their view
 * models store before each screen is shown. Main is swapped for Default and a master password is
 * set before each test, and each check polls up to ten seconds for the content to load before
 * asserting on it.
 */
package app.vault2

import android.graphics.Bitmap
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasText
import app.monica.content.ResourceIds
import app.ui.screens.BankCardDetailScreen
import app.ui.screens.BillingAddressDetailScreen
import app.ui.screens.DocumentDetailScreen
import crypto2.CryptoManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import raltatix.ru.monica.data.model.BankCardData
import raltatix.ru.monica.data.model.BillingAddressData
import raltatix.ru.monica.data.model.DocumentData
import raltatix.ru.monica.data.model.DocumentType
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CardWalletScreensTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Before fun setUp() {
        Dispatchers.setMain(Dispatchers.Default)
        CryptoManager.clearKeys()
        CryptoManager(activity).setMasterPassword("wallet pass")
    }

    @After fun tearDown() = Dispatchers.resetMain()

    /**
     * Polls for up to ten seconds until some node shows this text.
     */
    private fun waitFor(text: String) = rule.waitUntil(10_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test fun bankCardDetailShowsTheNumberInGroupsAndHidesTheCvv() {
        val vm = BankCardViewModel(activity.application)
        val id = runBlocking { vm.addCard("Main", BankCardData("4111111111111111", "Ann Lee", "04", "2027", "123", "First Bank")) }
        activity.setContent { BankCardDetailScreen(vm, id, {}, {}) }
        // The 16-digit number is shown in groups of four: "4111111111111111" becomes "4111 1111
        // 1111 1111".
        waitFor("4111 1111 1111 1111")
        // Month "04" and year "2027" are joined as "04/2027".
        rule.onNodeWithText("04/2027").assertExists()
        // The CVV is masked as three dots, and the digits "123" appear nowhere.
        rule.onNodeWithText("•••").assertExists()
        rule.onNodeWithText("123").assertDoesNotExist()
    }

    @Test fun documentDetailShowsTheStoredFrontAndBackPhotos() {
        // Writes two 8×8 PNG files and keeps their absolute paths in front, back order.
        val photos = listOf("front", "back").map { side ->
            File(activity.filesDir, "$side.png").also { file ->
                file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            }.absolutePath
        }
        val vm = DocumentViewModel(activity.application)
        val id = runBlocking {
            // The photo paths are passed as a JSON array string in the last argument.
            vm.createDocument("Passport", DocumentData(DocumentType.PASSPORT, "E1234567", "Ann Lee"), "", false, Json.encodeToString(photos))
        }
        activity.setContent { DocumentDetailScreen(vm, id, {}, {}) }
        waitFor("E1234567")
        // The test waits for the back image's description, then checks that the front image is
        // also present.
        rule.waitUntil(10_000) {
            rule.onAllNodes(androidx.compose.ui.test.hasContentDescription(activity.getString(ResourceIds.backImage))).fetchSemanticsNodes().isNotEmpty()
        }
        rule.onNodeWithContentDescription(activity.getString(ResourceIds.frontImage)).assertExists()
    }

    @Test fun billingAddressDetailShowsTheFilledFields() {
        val vm = BillingAddressViewModel(activity.application)
        // A null id makes saveBillingAddress create a new item and return its id.
        val id = runBlocking { vm.saveBillingAddress(null, "Home", BillingAddressData(fullName = "Ann Lee", city = "Oslo"), "", false) }
        activity.setContent { BillingAddressDetailScreen(vm, id, {}, {}) }
        waitFor("Oslo")
        // No company was given, so the company label must not be shown.
        rule.onNodeWithText(activity.getString(raltatix.ru.monica.R.string.billing_company)).assertDoesNotExist()
    }
}
