/*
 * Exercises the card wallet view models under Robolectric against the app's shared database. Bank
 * cards, documents and billing addresses are each created through their view model, then read back
 * from a list flow that is awaited until the new row appears. Every view model built here goes
 * through kept(), so tearDown can cancel its scope and join it before Main is reset. setUp
 * installs a fresh master password before any view model encrypts data. The last test checks brand
 * detection from card number prefixes alone.
 */
package app.vault2

import android.app.Application
import androidx.lifecycle.viewModelScope
import crypto2.CryptoManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.model.BankCardData
import raltatix.ru.monica.data.model.BillingAddressData
import raltatix.ru.monica.data.model.CardBrand
import raltatix.ru.monica.data.model.CardWalletDataCodec
import raltatix.ru.monica.data.model.DocumentData
import raltatix.ru.monica.data.model.DocumentType

@RunWith(RobolectricTestRunner::class)
class CardWalletViewModelsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val viewModels = mutableListOf<WalletItemViewModel>()

    @Before fun setUp() {
        // Main is replaced with the Default pool so viewModelScope work runs without a looper
        // being pumped; tearDown undoes this.
        Dispatchers.setMain(Dispatchers.Default)
        // Keys left by an earlier test are dropped first, so each test encrypts under the password
        // set on the next line.
        CryptoManager.clearKeys()
        CryptoManager(app).setMasterPassword("wallet pass")
    }

    @After fun tearDown() {
        // Joining each scope's job before resetMain keeps a coroutine from resuming on a Main
        // dispatcher that is no longer installed.
        runBlocking { viewModels.forEach { it.viewModelScope.coroutineContext.job.cancelAndJoin() } }
        Dispatchers.resetMain()
    }

    /**
     * Returns the receiver after recording it, so building a view model and registering it for
     * teardown stay one expression.
     */
    private fun <T : WalletItemViewModel> T.kept() = also { viewModels += it }

    /**
     * Blocks until the flow emits a list that passes until, and fails with a timeout after five
     * seconds rather than hanging when the row never shows.
     */
    private fun awaitList(flow: Flow<List<SecureItem>>, until: (List<SecureItem>) -> Boolean) =
        runBlocking { withTimeout(5_000) { flow.first(until) } }

    @Test fun bankCardIsStoredEncryptedListedDecryptedEditedAndDeleted() = runBlocking {
        val vm = BankCardViewModel(app).kept()
        val id = vm.addCard("Main", BankCardData("4111 1111 1111 1111", "Ann Lee", "04", "2027", "123", "First Bank"))
        // The raw row is read straight from the DAO, not through the view model, to check that
        // what sits at rest is ciphertext.
        val row = PasswordDatabase.getDatabase(app).secureItemDao().loadItemById(id)!!
        assertTrue(CryptoManager(app).isEncrypted(row.itemData))

        // The list may first emit without the new card, so the wait is for the first emission
        // containing id; single then fails if that id appears twice.
        val listed = awaitList(vm.bankCardItems) { it.any { item -> item.id == id } }.single { it.id == id }
        val card = CardWalletDataCodec.parseBankCardData(listed.itemData)!!
        assertEquals("Ann Lee", card.cardholderName)
        assertEquals(CardBrand.VISA, CardBrand.fromCardNumber(card.cardNumber))

        vm.updateCard(id, "Main", card.copy(expiryMonth = "05", expiryYear = "2028"), "", false)
        // Reading back by id after updateCard confirms that the change was stored; month and year
        // joined with a slash must give 05/2028.
        assertEquals("05/2028", vm.getItemById(id)!!.let { vm.parseCardData(it.itemData)!! }.run { "$expiryMonth/$expiryYear" })

        vm.deleteCard(id)
        // Deletion is confirmed by waiting for a list that lacks id; a timeout here means the row
        // stayed.
        awaitList(vm.bankCardItems) { it.none { item -> item.id == id } }
        // Unit makes the runBlocking lambda, and so the test method, return Unit as JUnit
        // requires.
        Unit
    }

    @Test fun documentKeepsItsFrontAndBackPhotoPaths() = runBlocking {
        val vm = DocumentViewModel(app).kept()
        // The photo paths travel as a JSON array string, and the test expects the same two names
        // back in the same order.
        val photos = Json.encodeToString(listOf("doc_front.jpg", "doc_back.jpg"))
        val id = vm.createDocument("Passport", DocumentData(DocumentType.PASSPORT, "E1234567", "Ann Lee", "", "2030-01-01"), "", false, photos)

        val listed = awaitList(vm.documentItems) { it.any { item -> item.id == id } }.single { it.id == id }
        assertEquals(listOf("doc_front.jpg", "doc_back.jpg"), Json.decodeFromString<List<String>>(listed.imagePaths))
        assertEquals("E1234567", vm.parseDocumentData(listed.itemData)!!.documentNumber)
    }

    @Test fun billingAddressIsSavedThenRewrittenInPlace() = runBlocking {
        val vm = BillingAddressViewModel(app).kept()
        val id = vm.saveBillingAddress(null, "Home", BillingAddressData(fullName = "Ann Lee", city = "Oslo"), "", false)
        // Passing the earlier id makes the second save rewrite that row, so the returned id must
        // equal the first one instead of a new id.
        assertEquals(id, vm.saveBillingAddress(id, "Home", BillingAddressData(fullName = "Ann Lee", city = "Bergen"), "", true))

        // The wait also requires isFavorite, which only the second save set to true, so an
        // emission still showing the first save is not taken.
        val listed = awaitList(vm.billingAddressItems) { it.any { item -> item.id == id && item.isFavorite } }
        assertEquals("Bergen", CardWalletDataCodec.parseBillingAddressData(listed.single { it.id == id }.itemData)!!.city)
    }

    @Test fun cardBrandFollowsTheLeadingDigits() {
        assertEquals(CardBrand.MASTERCARD, CardBrand.fromCardNumber("2221 0000 0000 0009"))
        assertEquals(CardBrand.AMEX, CardBrand.fromCardNumber("3782 822463 10005"))
        assertEquals(CardBrand.UNIONPAY, CardBrand.fromCardNumber("6212 3456 7890 1234"))
        // A number that matches no known prefix yields UNKNOWN rather than an error.
        assertEquals(CardBrand.UNKNOWN, CardBrand.fromCardNumber("9999"))
    }
}
