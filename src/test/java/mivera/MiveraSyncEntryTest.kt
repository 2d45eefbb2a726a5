/*
 * Tests the MiveraSyncEntry view model end to end against an in-process MiveraServer stub and an
 * in-memory Room database. Each account is registered on the stub with a login hash and an account
 * key wrapped under the stretched master key. The view model then logs in, and await polls its
 * StateFlows until they settle. One case walks the email two-factor path to LoginState.Success,
 * and the other shows two accounts on MiveraSettingsScreen and checks that a failed sync marks
 * only the account whose server was closed.
 */
package mivera

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import app.mivera.settings.MiveraSettingsScreen
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import app.mivera.settings.LoginState
import crypto.CipherString
import crypto.KeyMaterial
import crypto2.CryptoManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import mivera.repository.MiveraRepository
import mivera.sync.KdfParamsFactory
import mivera.sync.LoginKeyFactory
import mivera.sync.hexToBytes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import raltatix.ru.monica.data.PasswordDatabase
import stubs.mivera.MiveraServer
import java.security.SecureRandom

@RunWith(RobolectricTestRunner::class)
class MiveraSyncEntryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = MiveraServer().start()
    private val db = Room.inMemoryDatabaseBuilder(context, PasswordDatabase::class.java).allowMainThreadQueries().build()
    private val repository = MiveraRepository(context, db)
    private lateinit var vm: MiveraSyncEntry

    @get:Rule val compose = createEmptyComposeRule()

    @Before fun setUp() {
        // Unlocks CryptoManager with an app master password before the view model is built, and
        // stop clears the keys again.
        CryptoManager(context).setMasterPassword("app master")
        // Main is backed by Default, so viewModelScope coroutines run on real threads while the
        // test thread blocks in await.
        Dispatchers.setMain(Dispatchers.Default)
        vm = MiveraSyncEntry(context, repository)
    }

    // The view model's coroutines run on Main: end them before Main is reset.
    @After fun stop() {
        runBlocking { vm.viewModelScope.coroutineContext.job.cancelAndJoin() }
        Dispatchers.resetMain()
        server.close()
        db.close()
        CryptoManager.clearKeys()
    }

    /**
     * Checks the condition every 20 ms inside runBlocking and fails with a timeout after 10
     * seconds.
     */
    private fun await(until: () -> Boolean) = runBlocking { withTimeout(10_000) { while (!until()) delay(20) } }

    @Test fun signInAsksForTheEmailCodeAndEndsSignedInWithIt() {
        // Derives the login hash and stretched master key with KDF type 0 and 5000 iterations, the
        // same count the stub is given, so the client derives the same hash.
        val hashed = LoginKeyFactory.hashPassword("eve@example.org", "pw", KdfParamsFactory.create(0, 5000, null, null))
        val stretched = KeyMaterial.SymmetricKey.fromBytes(hashed.stretchedMasterKey.hexToBytes())
        // The 64-byte account key is random, and the stub holds it only as a CipherString under
        // the stretched key.
        val accountKey = ByteArray(64).also { SecureRandom().nextBytes(it) }
        server.register("eve@example.org", hashed.loginHash, CipherString.encrypt(accountKey, stretched), kdfIterations = 5000, emailTwoFactor = true)

        vm.login(server.url, "eve@example.org", "pw")
        await { vm.loginState.value is LoginState.TwoFactor }
        assertEquals(false, (vm.loginState.value as LoginState.TwoFactor).newDevice)
        vm.sendEmailCode()
        await { server.account("eve@example.org")!!.emailCode != null }
        vm.submitCode(server.account("eve@example.org")!!.emailCode!!)
        // Waiting until the state leaves Loading before asserting makes a failed login show up as
        // a wrong state rather than a timeout.
        await { vm.loginState.value != LoginState.Loading }
        assertEquals(LoginState.Success, vm.loginState.value)
        await { vm.vaults.value.isNotEmpty() }
        assertEquals("eve@example.org", vm.vaults.value.single().email)
        assertEquals(server.url, vm.serverUrl)
    }

    @Test fun oneAccountsFailedSyncShowsOnItsOwnCardOnly() {
        val other = MiveraServer().start()
        try {
            for ((url, email) in listOf(server.url to "ann@example.org", other.url to "bob@example.org")) {
                val hashed = LoginKeyFactory.hashPassword(email, "pw", KdfParamsFactory.create(0, 5000, null, null))
                val stretched = KeyMaterial.SymmetricKey.fromBytes(hashed.stretchedMasterKey.hexToBytes())
                val accountKey = ByteArray(64).also { SecureRandom().nextBytes(it) }
                (if (url == server.url) server else other).register(email, hashed.loginHash, CipherString.encrypt(accountKey, stretched), kdfIterations = 5000)
                vm.login(url, email, "pw")
                // Each login must finish, add its vault and leave no sync running before the next
                // account is added.
                await { vm.loginState.value == LoginState.Success && vm.vaults.value.any { it.email == email } && vm.syncingIds.value.isEmpty() }
            }
            Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
                .setContent { MiveraSettingsScreen(vm, onBack = {}, onAddAccount = {}, onOpenSends = {}) }
            // Both cards show a last-sync line once each account's first sync has finished.
            compose.waitUntil(30_000) { compose.onAllNodesWithText("上次同步", substring = true).fetchSemanticsNodes().size == 2 }

            // Bob's server goes away: his sync fails, Ann's card still shows when she last synced.
            other.close()
            vm.sync(vm.vaults.value.single { it.email == "bob@example.org" }.id)
            compose.waitUntil(30_000) { compose.onAllNodesWithText("同步失败", substring = true).fetchSemanticsNodes().isNotEmpty() }
            // Exactly one failure label and one remaining last-sync label show that the error
            // replaced only the closed server's line.
            assertEquals(1, compose.onAllNodesWithText("同步失败", substring = true).fetchSemanticsNodes().size)
            assertEquals(1, compose.onAllNodesWithText("上次同步", substring = true).fetchSemanticsNodes().size)
        } finally {
            // Closes the second server here too, so it stops even when an assertion fails before
            // the close above runs.
            other.close()
        }
    }
}
