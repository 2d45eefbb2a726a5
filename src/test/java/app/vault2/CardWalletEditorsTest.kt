/*
 * Saves a billing address through AddEditBillingAddressScreen and checks the stored item through
 * the same BillingAddressViewModel. Main is swapped for Default and a master password is set
 * before each test, and Main is reset afterwards.
 */
package app.vault2

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performClick
import app.ui.screens.AddEditBillingAddressScreen
import crypto2.CryptoManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import raltatix.ru.monica.data.model.CardWalletDataCodec

@RunWith(RobolectricTestRunner::class)
class CardWalletEditorsTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Before fun setUp() {
        // Coroutines launched on Dispatchers.Main run on Default threads, and resetMain in
        // tearDown undoes this.
        Dispatchers.setMain(Dispatchers.Default)
        CryptoManager.clearKeys()
        CryptoManager(activity).setMasterPassword("wallet pass")
    }

    @After fun tearDown() = Dispatchers.resetMain()

    private fun field(label: String) = rule.onNode(hasSetTextAction() and hasText(label))

    @Test fun billingAddressIsSavedThroughItsScreen() {
        val vm = BillingAddressViewModel(activity.application)
        var closed = false
        // The third argument is the close callback, so closed turns true once the screen has
        // finished saving.
        activity.setContent { AddEditBillingAddressScreen(vm, null, { closed = true }) }
        field("Full name").performTextInput("Ann Lee")
        field("City").performTextInput("Oslo")
        // Save is found by content description rather than by text.
        rule.onNodeWithContentDescription("Save").performClick()
        rule.waitUntil(10_000) { closed }
        // The item's title is taken from the full name, so it is matched by "Ann Lee".
        val item = runBlocking { vm.billingAddressItems.first() }.single { it.title == "Ann Lee" }
        // The city is read back by decoding itemData with the codec, not from a column.
        assertEquals("Oslo", CardWalletDataCodec.parseBillingAddressData(item.itemData)?.city)
    }
}
