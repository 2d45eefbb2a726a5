/*
 * Drives the Cards tab to check bank cards and documents: a card added and edited in the editor,
 * photos picked for a document or card being copied into app storage, a deleted photo removing its
 * file, the pull-down search, and drag reordering. start creates the master password and waits for
 * the Notes tab. Some tests add cards through BankCardViewModel or read stored items through the
 * view models that viewModel fetches from the activity. Each photo test clicks the image slot,
 * waits for idle, and then answers the picker request through Robolectric's shadow with a small
 * PNG from the cache directory.
 */
package raltatix.ru.monica

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import app.vault2.BankCardViewModel
import app.vault2.DocumentViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CardWalletFromStartTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Waits up to 30 seconds for a node whose text equals the string.
     */
    private fun waitFor(text: String) = rule.waitUntil(30_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    // The list keeps its scroll position when an item is added above the first one shown, so a
    // new item may stand above the screen until the list scrolls to it.
    private fun scrollToListed(text: String) =
        rule.waitUntil(30_000) { runCatching { rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text)) }.isSuccess }

    /**
     * The reverse of waitFor: it waits until no node has that text, for example after an editor
     * has closed.
     */
    private fun waitForGone(text: String) = rule.waitUntil(30_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty() }

    private fun start() {
        waitFor("Create a master password to protect your data")
        rule.onNode(hasSetTextAction()).performTextReplacement("secret1")
        rule.onNodeWithText("Next").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("secret1")
        rule.onNodeWithText("Confirm").performClick()
        waitFor("Notes")
    }

    /**
     * Looks up a view model of the given class from the activity's ViewModelProvider.
     */
    private fun <T : androidx.lifecycle.ViewModel> viewModel(type: Class<T>) = ViewModelProvider(rule.activity)[type]

    @Test fun aCardAddedFromTheTabIsListedThereAndItsEditedDetailHidesTheCvv() {
        start()
        rule.onNodeWithText("Cards").performClick()
        rule.onNodeWithContentDescription("Add").performClick()
        rule.onNodeWithText("Add bank card").performClick()
        waitFor("Card name")
        rule.onNodeWithText("Card name").performTextInput("Travel")
        rule.onNodeWithText("Cardholder").performTextInput("Ann Lee")
        // The number is typed with a dash and spaces. The detail view is later expected to show it
        // as four groups of four digits separated by spaces.
        rule.onNodeWithText("Card number").performTextInput("4111-1111 1111 1111")
        rule.onNodeWithText("Expiry month").performTextInput("04")
        rule.onNodeWithText("Expiry year").performTextInput("2027")
        rule.onNodeWithText("CVV").performTextInput("123")
        rule.onNodeWithContentDescription("Save").performClick()
        // The "Card name" field disappearing shows that the editor has closed after the save.
        waitForGone("Card name")
        scrollToListed("Travel")
        // After saving, no node in the list may contain "4111" anywhere in its text.
        rule.onNodeWithText("4111", substring = true).assertDoesNotExist()

        rule.onNodeWithText("Travel").performClick()
        waitFor("4111 1111 1111 1111")
        rule.onNodeWithContentDescription("Edit").performClick()
        waitFor("2027")
        // The year field is located by its current value, 2027, and replaced with 2030.
        rule.onNodeWithText("2027").performTextReplacement("2030")
        rule.onNodeWithContentDescription("Save").performClick()
        // The expiry is shown as month/year, so 04 and 2030 display as "04/2030".
        waitFor("04/2030")
        // The CVV is shown masked as "•••", and its digits 123 must appear nowhere.
        rule.onNodeWithText("•••").assertExists()
        rule.onNodeWithText("123").assertDoesNotExist()
    }

    @Test fun aDocumentKeepsItsPickedFrontPhotoAsAStoredFile() {
        start()
        // Writes an 8 by 8 PNG to the cache directory to serve as the file the user picks.
        val picked = File(rule.activity.cacheDir, "scan.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        rule.onNodeWithText("Cards").performClick()
        rule.onNodeWithContentDescription("Add").performClick()
        rule.onNodeWithText("Add document").performClick()
        waitFor("ID card front")
        rule.onNodeWithText("Title").performTextInput("Travel passport")
        rule.onNodeWithText("Document number").performTextInput("E1234567")
        rule.onNodeWithText("ID card front").performScrollTo().performClick()
        // Waiting for idle lets the click finish launching the picker before its request is read.
        rule.waitForIdle()
        val request = shadowOf(rule.activity).nextStartedActivityForResult
        shadowOf(rule.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // The slot gains an image with this content description once the picked photo has loaded.
        rule.waitUntil(30_000) { rule.onAllNodes(hasContentDescription("ID card front")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Save").performClick()
        waitForGone("ID card front")
        val documents = viewModel(DocumentViewModel::class.java)
        val item = runBlocking { documents.documentItems.first() }.single { it.title == "Travel passport" }
        // imagePaths is a JSON list of paths. Index 0 holds the front and index 1 the back, and an
        // unset side is stored as an empty string.
        val paths = Json.decodeFromString<List<String>>(item.imagePaths)
        assertEquals("", paths[1])
        // The stored file has the same bytes as the picked one.
        assertTrue(File(paths[0]).readBytes().contentEquals(picked.readBytes()))
        // The stored file must lie under filesDir and not at the picked cache path.
        assertTrue(paths[0].startsWith(rule.activity.filesDir.path))

        scrollToListed("Travel passport")
        rule.onNodeWithText("Travel passport").performClick()
        waitFor("E1234567")
        // Opening the saved document must show its front image again.
        rule.waitUntil(30_000) { rule.onAllNodes(hasContentDescription("Front image")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test fun aCardKeepsItsPickedBackPhotoAsAStoredFile() {
        start()
        val picked = File(rule.activity.cacheDir, "card.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        rule.onNodeWithText("Cards").performClick()
        rule.onNodeWithContentDescription("Add").performClick()
        rule.onNodeWithText("Add bank card").performClick()
        waitFor("Card name")
        rule.onNodeWithText("Card name").performTextInput("Photo card")
        rule.onNodeWithText("Back image").performScrollTo().performClick()
        rule.waitForIdle()
        val request = shadowOf(rule.activity).nextStartedActivityForResult
        shadowOf(rule.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        rule.waitUntil(30_000) { rule.onAllNodes(hasContentDescription("Back image")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Save").performClick()
        waitForGone("Card name")
        val cards = viewModel(BankCardViewModel::class.java)
        val item = runBlocking { cards.bankCardItems.first() }.single { it.title == "Photo card" }
        val paths = Json.decodeFromString<List<String>>(item.imagePaths)
        // Only the back was picked, so the front slot stays empty and the back path holds a copy
        // of the picked bytes.
        assertEquals("", paths[0])
        assertTrue(File(paths[1]).readBytes().contentEquals(picked.readBytes()))
    }

    @Test fun aPhotoDeletedInTheCardEditorLeavesNoStoredFile() {
        start()
        val picked = File(rule.activity.cacheDir, "front.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        rule.onNodeWithText("Cards").performClick()
        rule.onNodeWithContentDescription("Add").performClick()
        rule.onNodeWithText("Add bank card").performClick()
        waitFor("Card name")
        rule.onNodeWithText("Front image").performScrollTo().performClick()
        rule.waitForIdle()
        val request = shadowOf(rule.activity).nextStartedActivityForResult
        shadowOf(rule.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        rule.waitUntil(30_000) { rule.onAllNodes(hasContentDescription("Front image")).fetchSemanticsNodes().isNotEmpty() }
        // Picking a photo must leave exactly one file in filesDir/images. listFiles returns null
        // if the folder is missing, and single fails on zero or several files.
        val stored = File(rule.activity.filesDir, "images").listFiles()!!.single()
        rule.onNodeWithContentDescription("Delete").performScrollTo().performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(hasContentDescription("Front image")).fetchSemanticsNodes().isEmpty() }
        // Removing the photo in the editor must also delete the stored file, even though the card
        // was never saved.
        assertTrue(!stored.exists())
    }

    @Test fun pullingTheWalletDownOpensItsSearchWhichNarrowsTheList() {
        start()
        val cards = viewModel(app.vault2.BankCardViewModel::class.java)
        runBlocking {
            // Adds two cards through the view model so that the search has one match and one card
            // to hide.
            cards.addCard("Pull alpha", raltatix.ru.monica.data.model.BankCardData("4111111111111111", "Ann Lee"))
            cards.addCard("Pull beta", raltatix.ru.monica.data.model.BankCardData("5500000000000004", "Bo Chen"))
        }
        rule.onNodeWithText("Cards").performClick()
        waitFor("Pull beta")
        // Swipes from 5 px below the list's top edge to its bottom over 600 ms. This pull-down
        // gesture on the scrollable list opens the search field.
        rule.onNode(hasScrollToNodeAction()).performTouchInput { swipeDown(startY = top + 5f, endY = bottom, durationMillis = 600) }
        rule.waitUntil(10_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasSetTextAction()).performTextInput("alpha")
        // Typing "alpha" must remove "Pull beta" from the list while "Pull alpha" stays.
        waitForGone("Pull beta")
        rule.onNodeWithText("Pull alpha").assertExists()
    }

    @Test fun cardsDraggedIntoANewOrderInSelectionModeKeepIt() {
        start()
        val cards = viewModel(BankCardViewModel::class.java)
        runBlocking {
            cards.addCard("Order one", raltatix.ru.monica.data.model.BankCardData("4111111111111111", "Ann Lee"))
            // Pauses 50 ms between the two adds.
            Thread.sleep(50)
            cards.addCard("Order two", raltatix.ru.monica.data.model.BankCardData("5500000000000004", "Bo Chen"))
        }
        rule.onNodeWithText("Cards").performClick()
        waitFor("Order one")
        waitFor("Order two")
        // The top edge of a node's bounds in the root gives its vertical position on screen.
        fun top(text: String) = rule.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top
        // Which card stands higher is measured rather than assumed, so the test works whichever
        // order the list shows first.
        val (upper, lower) = listOf("Order one", "Order two").sortedBy { top(it) }
        // Reads the stored sortOrder values of the two test cards, in the order the flow emits
        // them.
        fun sortOrders() = runBlocking { cards.bankCardItems.first() }.filter { it.title.startsWith("Order ") }.map { it.sortOrder }
        val before = sortOrders()
        // A long press on the lower card enters selection mode, where dragging reorders cards.
        rule.onNodeWithText(lower).performTouchInput { longClick() }
        rule.waitForIdle()
        val distance = top(lower) - top(upper)
        rule.onNodeWithText(lower).performTouchInput {
            down(center)
            // Moves the finger up by 1.5 times the gap in 30 steps of 20 ms each. For example, a
            // 160 px gap gives 30 steps of -8 px, which is -240 px in total, carrying the lower
            // card past the upper one.
            repeat(30) { moveBy(Offset(0f, -distance * 1.5f / 30), delayMillis = 20) }
            up()
        }
        // Waits for idle on each poll and stops once the stored sort orders differ from those read
        // before the drag.
        rule.waitUntil(10_000) { rule.waitForIdle(); sortOrders() != before }
        // Leaves the Cards tab and waits for the card to be gone, so that the list is rebuilt when
        // the tab reopens.
        rule.onNodeWithText("Notes").performClick()
        waitForGone(lower)
        rule.onNodeWithText("Cards").performClick()
        // Opens the search again and filters on "Order", so that both test cards are listed for
        // the final position check.
        rule.onNode(hasScrollToNodeAction()).performTouchInput { swipeDown(startY = top + 5f, endY = bottom, durationMillis = 600) }
        rule.waitUntil(10_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasSetTextAction()).performTextInput("Order")
        waitFor(lower)
        waitFor(upper)
        assertTrue("$lower should stand above $upper", top(lower) < top(upper))
    }
}
