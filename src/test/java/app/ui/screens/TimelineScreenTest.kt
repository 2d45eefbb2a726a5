package app.ui.screens

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.vault.OperationLogRepository
import app.vault.PasswordSyncRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.PasswordEntry

@RunWith(RobolectricTestRunner::class)
class TimelineScreenTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()
    @get:Rule val rules = withComponentActivity(compose)

    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(), PasswordDatabase::class.java
    ).allowMainThreadQueries().build()

    @After fun close() = db.close()

    @Test fun editingAnEntryAddsATimelineRow() {
        val repository = PasswordSyncRepository(db.passwordEntryDao(), operationLogDao = db.operationLogDao())
        runBlocking {
            val id = repository.updateEntryWithSync(PasswordEntry(title = "Mail", password = "old"))
            repository.saveEntryAndSync(repository.getEntryById(id)!!.copy(title = "Mail work", password = "new"))
        }
        compose.setContent { TimelineScreen(OperationLogRepository(db.operationLogDao()), onNavigateBack = {}) }
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Mail work").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("UPDATE [\"title\",\"password\"]").assertExists()
    }
}
