package raltatix.ru.monica

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import app.navigation.Screen
import app.vault2.BankCardViewModel
import app.vault2.DocumentViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import raltatix.ru.monica.data.model.BankCardData
import raltatix.ru.monica.data.model.DocumentData
import raltatix.ru.monica.data.model.DocumentType

@RunWith(RobolectricTestRunner::class)
class RoutesTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    private fun waitFor(text: String) = rule.waitUntil(10_000) {
        rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun type(text: String) = rule.onNode(hasSetTextAction()).performTextReplacement(text)

    private fun open(route: String, text: String) {
        rule.runOnUiThread { rule.activity.navController.navigate(route) }
        waitFor(text)
    }

    @Before fun setMasterPassword() {
        waitFor("Create a master password to protect your data")
        type("secret1")
        rule.onNodeWithText("Next").performClick()
        type("secret1")
        rule.onNodeWithText("Confirm").performClick()
        waitFor("Passwords")
    }

    @Test fun routesShowTheirScreens() {
        val activity = rule.activity
        open(Screen.KeePassSettings.route, activity.getString(R.string.keepass_databases_title))
        open(Screen.ExportData.route, activity.getString(R.string.export_format_zip))
        open(Screen.ImportData.route, activity.getString(R.string.import_type_kdbx))
        open(Screen.MiveraSettings.route, "Mivera 设置")
        rule.onNodeWithContentDescription("添加 Vault").performClick()
        waitFor("登录 Mivera")
    }

    @Test fun walletDetailRoutesShowTheItemOfTheirId() {
        val provider = ViewModelProvider(rule.activity)
        val cardId = runBlocking {
            provider[BankCardViewModel::class.java].addCard("Main", BankCardData("4111111111111111", "Ann Lee", "04", "2027", "123", "First Bank"))
        }
        val documentId = runBlocking {
            provider[DocumentViewModel::class.java].createDocument("Passport", DocumentData(DocumentType.PASSPORT, "E1234567", "Ann Lee"), "", false, "[]")
        }
        open(Screen.BankCardDetail.createRoute(cardId), "4111 1111 1111 1111")
        open(Screen.DocumentDetail.createRoute(documentId), "E1234567")
    }
}
