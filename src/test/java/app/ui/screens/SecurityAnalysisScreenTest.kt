package app.ui.screens

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import crypto2.CryptoManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.data.dedup.DuplicateFinder

@RunWith(RobolectricTestRunner::class)
class SecurityAnalysisScreenTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()
    @get:Rule val rules = withComponentActivity(compose)

    private val entries = listOf(
        PasswordEntry(id = 1, title = "Mail", username = "me", password = "hunter2"),
        PasswordEntry(id = 2, title = "Mail", username = "me", password = "hunter2"),
        PasswordEntry(id = 3, title = "Bank", username = "me", password = "other")
    )

    @Test fun reuseIsReportedAndTheDuplicateFinderGroupsTheSharedEntries() {
        compose.setContent { SecurityAnalysisScreen(entries, { it }, onNavigateBack = {}) }
        compose.onNodeWithText("Reused passwords").assertExists()
        compose.onNodeWithText("2").assertExists()
        assertEquals(2, compose.onAllNodesWithText("0").fetchSemanticsNodes().size)

        val found = DuplicateFinder(CryptoManager(ApplicationProvider.getApplicationContext()))
            .find(entries, emptyList(), emptyList(), emptyList())
        assertEquals(listOf(setOf("password:1", "password:2")), found.groups.map { it.activeItemIds.toSet() })
        assertEquals(3, found.analyzedItems)
    }
}
