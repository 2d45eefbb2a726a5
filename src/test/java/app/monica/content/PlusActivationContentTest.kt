/*
 * Drives the Plus activation screen, hosted as the single destination of a NavHost, and checks
 * that it keeps showing the locked state until PlusBilling reports a purchase. The same "OK" tap
 * is made twice, first while unpaid and then after setPaidForTest(true), so the billing flag is
 * the only thing that differs between the two outcomes. The @After hook sets the flag back to
 * unpaid so it does not carry into later tests.
 */
package app.monica.content

import activation.PlusBilling
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.ui.screens.withComponentActivity
import app.vault2.SettingsViewModel
import database.CategoryPreferencesRepository
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlusActivationContentTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()
    @get:Rule val rules = withComponentActivity(compose)

    @After fun unpaid() = PlusBilling.setPaidForTest(false)

    @Test fun unpaidPlusStaysLockedUntilThePurchaseIsConfirmed() {
        val settings = SettingsViewModel(CategoryPreferencesRepository(ApplicationProvider.getApplicationContext()), null)
        compose.setContent {
            val navController = rememberNavController()
            NavHost(navController, startDestination = "plus") {
                composable("plus") { PlusActivationContent(navController, settings).renderContent(this, it) }
            }
        }
        compose.onNodeWithText("OK").performClick()
        compose.onNodeWithText("Plus 未购买").assertExists()
        compose.onNodeWithText("Get Plus to unlock extra features").assertExists()

        // Only the paid flag changes before the second tap, so the active message has to come from
        // PlusBilling's state.
        PlusBilling.setPaidForTest(true)
        compose.onNodeWithText("OK").performClick()
        compose.onNodeWithText("Plus is active. Thank you for your support!").assertExists()
    }
}
