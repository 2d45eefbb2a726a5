/*
 * Checks that turning off "Require authentication before filling" on the Autofill settings page
 * changes what the autofill service returns. After a master password is created, authentication is
 * switched on through CategoryPreferencesRepository and one login for the package com.example.app
 * is stored. The first fill is then expected to carry an authentication intent. The test flips the
 * setting in the UI, waits until the stored setting reads off, and expects the next fill to carry
 * none. firstDataset builds a new activity, structure and service on every call, so each fill is
 * requested from scratch.
 */
package raltatix.ru.monica

import android.app.assist.AssistStructure
import android.content.ComponentName
import android.os.CancellationSignal
import android.service.autofill.FillContext
import android.service.autofill.FillRequest
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import crypto2.CryptoManager
import database.CategoryPreferencesRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import raltatix.ru.monica.autofill_ng.LoginFormActivity
import raltatix.ru.monica.autofill_ng.MonicaAutofillServiceNg
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.PasswordEntry

@RunWith(RobolectricTestRunner::class)
class AutofillSettingsFromStartTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    private fun waitFor(text: String) = rule.waitUntil(10_000) {
        rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Builds a real view hierarchy from LoginFormActivity, captures it as an AssistStructure, and
     * sends it to the service as a fill request.
     */
    private fun firstDataset() = runBlocking {
        val activity = Robolectric.buildActivity(LoginFormActivity::class.java).setup().get()
        val structure = AssistStructure(activity, true, 0).apply {
            // The component is set to com.example.app so that the request matches the
            // appPackageName of the stored entry.
            setActivityComponent(ComponentName("com.example.app", "com.example.app.LoginActivity"))
        }
        // The focused id is the root view node's autofill id. The !! fails the test if that node
        // has none.
        val fillContext = FillContext(1, structure, structure.getWindowNodeAt(0).rootViewNode.autofillId!!)
        val service = Robolectric.buildService(MonicaAutofillServiceNg::class.java).create().get()
        // The !! calls and first() fail the test if the service returns no response or no dataset.
        service.performFill(FillRequest(1, arrayListOf(fillContext), emptyList(), null, 0, null, null), CancellationSignal(), 1)!!
            .datasets!!.first()
    }

    @Test fun turningOffAuthenticationInAutofillSettingsFillsWithoutThePicker() {
        waitFor("Create a master password to protect your data")
        rule.onNode(hasSetTextAction()).performTextReplacement("secret1")
        rule.onNodeWithText("Next").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("secret1")
        rule.onNodeWithText("Confirm").performClick()
        waitFor("Passwords")
        runBlocking {
            // Authentication is turned on first, so the UI step below has a setting to switch off.
            CategoryPreferencesRepository(rule.activity).updateAutofillAuthEnabled(true)
            // The password is stored encrypted through CryptoManager, the same way the test suite
            // stores other passwords.
            PasswordDatabase.getDatabase(rule.activity).passwordEntryDao().insert(PasswordEntry(title = "Example",
                username = "alice", password = CryptoManager(rule.activity).encryptData("s3cret"), appPackageName = "com.example.app"))
        }
        assertNotNull(firstDataset().authentication)

        rule.onNode(hasText("Settings") and isSelectable()).performClick()
        waitFor("Plus")
        rule.onNode(hasSetTextAction()).performTextReplacement("Autofill")
        rule.onNode(hasText("Autofill") and !hasSetTextAction()).performClick()
        waitFor("Require authentication before filling")
        // Clicks the second toggleable node on the page. This depends on the order of switches on
        // the Autofill settings screen.
        rule.onAllNodes(isToggleable())[1].performScrollTo().performClick()
        // Polls the stored settings flow, not the UI, so the second fill runs only after the
        // change has been saved.
        rule.waitUntil(10_000) { runBlocking { CategoryPreferencesRepository(rule.activity).settingsFlow.first().autofillAuthEnabled.not() } }
        assertNull(firstDataset().authentication)
    }
}
