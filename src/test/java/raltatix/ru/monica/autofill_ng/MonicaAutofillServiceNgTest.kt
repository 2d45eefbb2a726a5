/*
 * Tests MonicaAutofillServiceNg by calling its fill and save entry points directly with
 * AssistStructure snapshots of LoginFormActivity. It then drives the picker and save activities
 * the service hands out through Compose lookups. setUp clears the DataStore preferences, turns
 * autofill authentication off, and empties the password table. It then stores one entry for
 * com.example.app under a new master password and an open session. fill and save wait on latches
 * for the service's callback and return its answer. Tests then read the datasets, their text
 * values and authentication intents, or the save sheet's intent. Changed autofill preferences are
 * written back in finally blocks.
 */
package raltatix.ru.monica.autofill_ng

import android.app.Activity
import android.app.assist.AssistStructure
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ICancellationSignal
import android.service.autofill.Dataset
import android.service.autofill.FillCallback
import android.service.autofill.FillContext
import android.service.autofill.FillRequest
import android.service.autofill.FillResponse
import android.service.autofill.IFillCallback
import android.service.autofill.ISaveCallback
import android.service.autofill.SaveCallback
import android.service.autofill.SaveRequest
import android.text.InputType
import android.util.Size
import android.view.inputmethod.InlineSuggestionsRequest
import android.widget.inline.InlinePresentationSpec
import androidx.autofill.inline.UiVersions
import androidx.autofill.inline.v1.InlineSuggestionUi
import android.view.autofill.AutofillId
import android.view.autofill.AutofillManager
import android.widget.EditText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.hasSetTextAction
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.content.IntentCompat
import android.widget.LinearLayout
import android.view.View
import android.view.ViewGroup
import android.view.ViewStructure
import app.vault.PasswordSyncRepository
import crypto2.CryptoManager
import database.CategoryPreferencesRepository
import database.dataStore
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.fakes.RoboIntentSender
import org.robolectric.Shadows.shadowOf
import raltatix.ru.monica.data.PasswordDao
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.PasswordEntry
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** A login form as an app shows it: a username field found by its hint text, a password field by its input type. */
class LoginFormActivity : Activity() {
    /**
     * Fields, so tests can set text or remove a view before the structure is captured.
     */
    lateinit var username: EditText
    lateinit var password: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the hint marks this field as the username, because it has no password input type.
        username = EditText(this).apply { hint = "Login" }
        password = EditText(this).apply {
            hint = "Password"
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        setContentView(LinearLayout(this).apply { addView(username); addView(password) })
    }
}

@RunWith(RobolectricTestRunner::class)
class MonicaAutofillServiceNgTest {
    /**
     * Built again for every test, because JUnit creates a new instance per test method.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val crypto = CryptoManager(context)
    private val dao = PasswordDatabase.getDatabase(context).passwordEntryDao()
    /**
     * Created through Robolectric so the service's lifecycle starts. Tests then call its request
     * methods directly.
     */
    private val service = Robolectric.buildService(MonicaAutofillServiceNg::class.java).create().get()

    /**
     * An empty rule, because the tests start the composed activities themselves and only need node
     * lookups.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @Before fun setUp() = runBlocking {
        // Clearing the DataStore drops preferences from earlier tests before the needed ones are
        // set.
        context.dataStore.edit { it.clear() }
        CategoryPreferencesRepository(context).updateAutofillAuthEnabled(false)
        dao.clear()
        crypto.setMasterPassword("master")
        // Opening a session lets the service decrypt passwords without first asking for the master
        // password.
        crypto.startSession(5)
        dao.insert(entry("com.example.app"))
        // JUnit runs only void methods, so the runBlocking body ends with Unit.
        Unit
    }

    private fun entry(packageName: String) = PasswordEntry(
        title = "Example", username = "alice", password = crypto.encryptData("s3cret"), appPackageName = packageName
    )

    /**
     * Builds and sets up a real activity, fills its fields, and snapshots it with a component
     * under packageName. The service matches entries by that package.
     */
    private fun form(packageName: String, username: String = "", password: String = ""): AssistStructure {
        val activity = Robolectric.buildActivity(LoginFormActivity::class.java).setup().get()
        activity.username.setText(username)
        activity.password.setText(password)
        return AssistStructure(activity, true, 0).apply {
            setActivityComponent(ComponentName(packageName, "$packageName.LoginActivity"))
        }
    }

    /**
     * Sends one FillContext for request id 1 and waits up to ten seconds for onSuccess. onFailure
     * throws, so a service failure fails the test. A null response is returned as null.
     */
    private fun fill(structure: AssistStructure, inline: InlineSuggestionsRequest? = null): FillResponse? {
        val latch = CountDownLatch(1)
        var response: FillResponse? = null
        val callback = FillCallback(object : IFillCallback.Stub() {
            override fun onCancellable(signal: ICancellationSignal?) {}
            override fun onSuccess(result: FillResponse?) { response = result; latch.countDown() }
            override fun onFailure(requestId: Int, message: CharSequence?) = throw AssertionError(message)
        }, 1)
        // The root view's autofill id is passed as the focused id.
        val fillContext = FillContext(1, structure, structure.getWindowNodeAt(0).rootViewNode.autofillId!!)
        service.onFillRequest(FillRequest(1, arrayListOf(fillContext), emptyList(), null, 0, inline, null), CancellationSignal(), callback)
        assertTrue(latch.await(10, TimeUnit.SECONDS))
        return response
    }

    /**
     * A null response, or one without datasets, gives an empty list.
     */
    private fun datasets(response: FillResponse?): List<Dataset> = response?.datasets.orEmpty()

    /**
     * The dataset's text values in field order, skipping null and non-text values.
     */
    private fun Dataset.texts() = fieldValues.orEmpty().mapNotNull { it?.textValue?.toString() }

    @Test fun fillsTheLoginOfTheFormsAppAndNoOther() {
        // One inline style spec, so the service also builds inline presentations.
        val style = UiVersions.newStylesBuilder().addStyle(InlineSuggestionUi.newStyleBuilder().build()).build()
        val spec = InlinePresentationSpec.Builder(Size(100, 40), Size(400, 40)).setStyle(style).build()
        val response = fill(form("com.example.app"), InlineSuggestionsRequest.Builder(listOf(spec)).build())
        // Destructuring needs at least two datasets: the matching login first and the manual entry
        // next.
        val (dataset, manual) = datasets(response)
        assertEquals(listOf("alice", "s3cret"), dataset.texts())
        assertNull(dataset.authentication)
        assertNotNull(dataset.getFieldInlinePresentation(0))
        // The manual entry's inline chip is pinned.
        assertTrue(manual.getFieldInlinePresentation(0)!!.isPinned)
        // The response must offer saving through its saveInfo.
        assertNotNull(response!!.saveInfo)

        // The one dataset left for another app fills nothing and opens the picker.
        val other = datasets(fill(form("com.other.app"))).single()
        assertEquals(emptyList<String>(), other.texts())
        assertNotNull(other.authentication)
    }

    @Test fun aPasswordOnlyFormIsFilledAndOffersToSave() {
        val activity = Robolectric.buildActivity(LoginFormActivity::class.java).setup().get()
        (activity.username.parent as ViewGroup).removeView(activity.username)
        val structure = AssistStructure(activity, true, 0).apply {
            setActivityComponent(ComponentName("com.example.app", "com.example.app.LoginActivity"))
        }
        val response = fill(structure)
        assertEquals(listOf("s3cret"), datasets(response).first().texts())
        assertNotNull(response!!.saveInfo)
    }

    @Test fun aSiteIsOfferedTheLoginsOfItsBaseDomainOnly() {
        runBlocking {
            // This entry matches by website only, with no app package.
            dao.insert(PasswordEntry(title = "UK shop", username = "uk-shopper", password = crypto.encryptData("uk-pass"), website = "https://shop.example.co.uk"))
        }
        fun siteForm(domain: String): AssistStructure {
            val activity = Robolectric.buildActivity(LoginFormActivity::class.java).setup().get()
            // The page's domain, as a browser's web view names it.
            (activity.username.parent as ViewGroup).addView(object : View(activity) {
                override fun onProvideAutofillStructure(structure: ViewStructure, flags: Int) = structure.setWebDomain(domain)
            }.apply { importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES })
            return AssistStructure(activity, true, 0).apply {
                setActivityComponent(ComponentName("com.example.browser", "com.example.browser.MainActivity"))
            }
        }
        // login.example.co.uk shares example.co.uk with the entry's shop.example.co.uk and is
        // offered the login. other.co.uk shares only co.uk, so no dataset carries the username.
        assertEquals(listOf("uk-shopper", "uk-pass"), datasets(fill(siteForm("login.example.co.uk"))).first().texts())
        assertTrue(datasets(fill(siteForm("other.co.uk"))).none { "uk-shopper" in it.texts() })
    }

    @Test fun requiredAuthenticationSendsTheUserToThePicker() {
        // With authentication on, the dataset must carry an authentication intent and no password
        // value.
        runBlocking { CategoryPreferencesRepository(context).updateAutofillAuthEnabled(true) }
        val dataset = datasets(fill(form("com.example.app"))).first()
        assertNotNull(dataset.authentication)
        assertTrue("s3cret" !in dataset.texts())
    }

    @Test fun aBlockedFieldIsNotFilled() = runBlocking {
        dao.insert(entry("com.example.blocked"))
        // The key joins the app package and the field name. After it is removed, only the username
        // of that app is filled.
        AutofillPreferences(context).removeKey("com.example.blocked:Password")
        assertEquals(listOf("alice"), datasets(fill(form("com.example.blocked"))).first().texts())
    }

    @Test fun theBlocklistAppliesWhileOnAndAppsAreFilledOnlyWhileAllowed() = runBlocking {
        val preferences = AutofillPreferences(context)
        preferences.addToBlacklist("com.example.app")
        try {
            // While the app is on the blocklist the service answers null rather than a response.
            assertNull(fill(form("com.example.app")))
            preferences.setBlacklistEnabled(false)
            assertEquals(listOf("alice", "s3cret"), datasets(fill(form("com.example.app"))).first().texts())
            // Turning off filling for apps also gives null, even with the blocklist off.
            preferences.setFillAppsEnabled(false)
            assertNull(fill(form("com.example.app")))
        } finally {
            // Restores the blocklist and both switches even when an assertion fails.
            preferences.removeFromBlacklist("com.example.app")
            preferences.setBlacklistEnabled(true)
            preferences.setFillAppsEnabled(true)
        }
    }

    @Test fun aNewLoginIsSavedThroughTheSaveSheetThenItsNewPasswordIsStored() = runBlocking {
        // The system starts the save sheet the service answers with; the user saves the login there.
        val sheet = save(form("com.example.mail", username = "bob", password = "first")) as RoboIntentSender
        // The answer is a RoboIntentSender, and the Intent saved in its pending intent starts the
        // save activity here.
        val intent = shadowOf(sheet.pendingIntent).savedIntent
        val activity = Robolectric.buildActivity(AutofillSaveTransparentActivity::class.java, intent).setup().get()
        // The sheet is ready once bob appears in two nodes.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("bob").fetchSemanticsNodes().size == 2 }
        compose.onNodeWithText("Save").performClick()
        compose.waitUntil(30_000) { activity.isFinishing }
        // After Save, the activity must finish with RESULT_FIRST_USER.
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(activity).resultCode)
        val stored = dao.getAll().single { it.appPackageName == "com.example.mail" }
        assertEquals("bob", stored.username)
        // The row is stored with the username in plain text and the password encrypted, and the
        // password decrypts to first.
        assertTrue(crypto.isEncrypted(stored.password))
        assertEquals("first", crypto.decryptData(stored.password))

        // A second save for the same app and username returns no sheet, and the same row, with the
        // same id, gets the new password.
        assertNull(save(form("com.example.mail", username = "bob", password = "second")))
        val updated = dao.getAll().single { it.appPackageName == "com.example.mail" }
        assertEquals(stored.id, updated.id)
        assertEquals("second", crypto.decryptData(updated.password))
    }

    @Test fun theLockedPickerUnlocksListsTheCandidatesAndReturnsTheChosenLogin() = runBlocking<Unit> {
        // single depends on setUp leaving exactly one entry.
        val suggested = dao.getAll().single().id
        dao.insert(PasswordEntry(title = "Other", username = "carol", password = crypto.encryptData("x")))
        // Dropping the in-memory key makes the picker open locked.
        CryptoManager.clearKeys()
        val usernameId = AutofillId(1)
        val passwordId = AutofillId(2)
        // Passes the suggested entry id, plus the username and password autofill ids the returned
        // dataset must fill.
        val intent = Intent(context, AutofillPickerActivityV2::class.java)
            .putExtra(AutofillPickerActivityV2.EXTRA_SUGGESTION_IDS, longArrayOf(suggested))
            .putParcelableArrayListExtra(AutofillPickerActivityV2.EXTRA_USERNAME_IDS, arrayListOf(usernameId))
            .putParcelableArrayListExtra(AutofillPickerActivityV2.EXTRA_PASSWORD_IDS, arrayListOf(passwordId))
        val picker = Robolectric.buildActivity(AutofillPickerActivityV2::class.java, intent).setup().get()

        compose.onNodeWithTag("autofill_master_password").performTextInput("master")
        compose.onNodeWithText("Unlock").performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Example").fetchSemanticsNodes().isNotEmpty() }
        // The other entries follow the suggested one in the picker's list.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Other"))
        compose.onNodeWithText("carol").assertIsDisplayed()
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Example"))
        compose.onNodeWithText("Example").performClick()

        // The picker finishes with RESULT_OK and a Dataset that fills the two passed ids, in that
        // order, with alice and s3cret.
        val result = shadowOf(picker).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val dataset = IntentCompat.getParcelableExtra(result, AutofillManager.EXTRA_AUTHENTICATION_RESULT, Dataset::class.java)!!
        assertEquals(listOf(usernameId, passwordId), dataset.fieldIds)
        assertEquals(listOf("alice", "s3cret"), dataset.texts())
    }

    @Test fun clearingTheQueryWhileItsSearchRunsEndsTheSearchingRow() {
        // A search that is still running when the user clears the query.
        val slowSearch = object : PasswordDao by dao {
            override fun search(query: String) = flow<List<PasswordEntry>> { awaitCancellation() }
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // Empty loaded data, the slow search and no-op callbacks, so only the search field
            // does anything.
            AutofillPickerContent(
                AutofillPickerLoadedData(emptyList(), emptyList(), emptyList(), emptyList(), emptyList()),
                PasswordSyncRepository(slowSearch), crypto, emptyList(), false, false, false, 1, false, true, false, "",
                {}, { _, _ -> }, { _, _ -> }, { _, _ -> }, { _, _ -> }, {}, { _, _ -> }, {}, {}, { _, _ -> },
            )
        }
        compose.onNode(hasSetTextAction()).performTextInput("Exa")
        // Typing starts a search that never finishes, so the Searching… row must appear.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Searching…").fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextClearance()
        // Clearing the query must remove the row, even though the flow never emitted.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Searching…").fetchSemanticsNodes().isEmpty() }
    }

    /** The save request's answer: the save sheet the system is to start, or null. */
    private fun save(structure: AssistStructure): android.content.IntentSender? {
        val latch = CountDownLatch(1)
        var sheet: android.content.IntentSender? = null
        // The SaveCallback that wraps an ISaveCallback is built through reflection. onSuccess
        // records the sheet and onFailure fails the test.
        val callback = SaveCallback::class.java.getDeclaredConstructor(ISaveCallback::class.java)
            .apply { isAccessible = true }
            .newInstance(object : ISaveCallback.Stub() {
                override fun onSuccess(intentSender: android.content.IntentSender?) { sheet = intentSender; latch.countDown() }
                override fun onFailure(message: CharSequence?) = throw AssertionError(message)
            })
        val fillContext = FillContext(1, structure, structure.getWindowNodeAt(0).rootViewNode.autofillId!!)
        service.onSaveRequest(SaveRequest(arrayListOf(fillContext), null, null), callback)
        // Fails the test if the service has not answered within ten seconds.
        assertTrue(latch.await(10, TimeUnit.SECONDS))
        return sheet
    }
}
