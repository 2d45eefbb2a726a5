/*
 * Exercises the passkey provider service and its two activities end to end. A begin-create request
 * yields one create entry, whose pending intent is replayed with the full create request as the
 * system would. The create activity then asks for confirmation and the master password, stores the
 * key pair, and returns registration JSON. After that, begin-get lists the passkey only for its
 * own rpId. The get activity returns an assertion whose signature must verify with the stored
 * public key, and the stored sign count goes up by one.
 */
package raltatix.ru.monica.passkey

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.SigningInfo
import android.os.CancellationSignal
import android.os.OutcomeReceiver
import android.service.credentials.BeginCreateCredentialResponse
import android.service.credentials.BeginGetCredentialOption
import android.service.credentials.BeginGetCredentialResponse
import android.service.credentials.CallingAppInfo
import android.service.credentials.CredentialProviderService.EXTRA_CREATE_CREDENTIAL_REQUEST
import android.service.credentials.CredentialProviderService.EXTRA_CREATE_CREDENTIAL_RESPONSE
import android.service.credentials.CredentialProviderService.EXTRA_GET_CREDENTIAL_REQUEST
import android.service.credentials.CredentialProviderService.EXTRA_GET_CREDENTIAL_RESPONSE
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.credentials.provider.CreateEntry
import androidx.credentials.provider.PublicKeyCredentialEntry
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.passkey.PasskeyAuthenticator
import crypto2.CryptoManager
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import raltatix.ru.monica.data.PasswordDatabase
import java.security.Signature
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PasskeyProviderTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * An empty SigningInfo is enough here, because the tests use the same CallingAppInfo in every
     * request.
     */
    private val caller = CallingAppInfo("com.example.app", SigningInfo())
    /**
     * One service instance handles both begin-create and begin-get within a test.
     */
    private val service = Robolectric.buildService(PasskeyProviderService::class.java).create().get()

    @Test fun createdPasskeyIsOfferedAndItsAssertionVerifies() {
        CryptoManager(context).setMasterPassword("master")
        // The tables are cleared so that the lookup by rpId finds exactly the passkey created
        // here. Room does not allow clearAllTables on the main thread.
        runBlocking(kotlinx.coroutines.Dispatchers.IO) { PasswordDatabase.getDatabase(context).clearAllTables() }
        // Algorithm -7 is COSE's ECDSA with SHA-256, which matches the SHA256withECDSA verifier
        // used below. The clientDataHash is simply the SHA-256 of a fixed string.
        val create = CreatePublicKeyCredentialRequest(
            """{"challenge":"Y2hhbGxlbmdl","rp":{"id":"example.com","name":"Example"},""" +
                """"user":{"id":"dXNlcg","name":"alice","displayName":"Alice"},"pubKeyCredParams":[{"type":"public-key","alg":-7}]}""",
            PasskeyAuthenticator.sha256("create".toByteArray())
        )
        // createResponse is read right after the call without waiting, so this path must deliver
        // its result before onBeginCreateCredential returns.
        var createResponse: BeginCreateCredentialResponse? = null
        service.onBeginCreateCredential(
            android.service.credentials.BeginCreateCredentialRequest(create.type, create.candidateQueryData, caller),
            CancellationSignal(),
            receiver { createResponse = it }
        )
        val createEntry = CreateEntry.fromCreateEntry(createResponse!!.createEntries.single())!!
        // savedIntent is the intent wrapped in the pending intent. The test adds the request extra
        // itself, as the system would before starting the activity.
        val createIntent = Intent(shadowOf(createEntry.pendingIntent).savedIntent).putExtra(
            EXTRA_CREATE_CREDENTIAL_REQUEST,
            android.service.credentials.CreateCredentialRequest(caller, create.type, create.credentialData)
        )

        // The user confirms the target, then the master password.
        val created = ActivityScenario.launchActivityForResult<PasskeyCreateActivity>(createIntent)
        compose.onNodeWithText("Create passkey").performClick()
        compose.onNodeWithText("Enter your master password").performTextInput("master")
        compose.onNodeWithText("Verify").performClick()
        waitForFinish(created)
        val registration = JSONObject(
            created.result.resultData.getParcelableExtra(EXTRA_CREATE_CREDENTIAL_RESPONSE, android.credentials.CreateCredentialResponse::class.java)!!
                .data.getString("androidx.credentials.BUNDLE_KEY_REGISTRATION_RESPONSE_JSON")!!
        )
        val dao = PasswordDatabase.getDatabase(context).passkeyDao()
        // single() fails if creating the passkey stored more than one row, or none.
        val stored = runBlocking { dao.getPasskeysByRpId("example.com") }.single()
        // The public key returned to the caller must be the same one that was stored.
        assertEquals(registration.getJSONObject("response").getString("publicKey"), stored.publicKey)
        // The ENC2: prefix shows the private key is stored in encrypted form, not as plain key
        // material.
        assertTrue(stored.privateKeyAlias.startsWith("ENC2:"))
        assertEquals("dXNlcg", stored.userId)

        // Sign-in for example.com lists the passkey; one for another site lists nothing.
        assertEquals(0, beginGet("other.org").size)
        // This option carries a clientDataHash; the signature check below needs the same hash.
        val getOption = GetPublicKeyCredentialOption("""{"challenge":"c2lnbg","rpId":"example.com"}""", PasskeyAuthenticator.sha256("get".toByteArray()))
        val entry = PublicKeyCredentialEntry.fromCredentialEntry(beginGet("example.com").single())!!
        assertEquals("alice", entry.username)
        val getIntent = Intent(shadowOf(entry.pendingIntent).savedIntent).putExtra(
            EXTRA_GET_CREDENTIAL_REQUEST,
            android.service.credentials.GetCredentialRequest(
                caller,
                listOf(android.credentials.CredentialOption.Builder(getOption.type, getOption.requestData, getOption.candidateQueryData).build())
            )
        )
        // No clicks happen here: the get activity is expected to finish on its own once it has the
        // request.
        val signed = ActivityScenario.launchActivityForResult<PasskeyGetActivity>(getIntent)
        waitForFinish(signed)
        val assertion = JSONObject(
            signed.result.resultData.getParcelableExtra(EXTRA_GET_CREDENTIAL_RESPONSE, android.credentials.GetCredentialResponse::class.java)!!
                .credential.data.getString("androidx.credentials.BUNDLE_KEY_AUTHENTICATION_RESPONSE_JSON")!!
        ).getJSONObject("response")
        val authenticatorData = PasskeyAuthenticator.decode(assertion.getString("authenticatorData"))
        // A WebAuthn assertion signs authenticatorData followed by clientDataHash, so both go into
        // the verifier in that order.
        val verifier = Signature.getInstance("SHA256withECDSA").apply {
            initVerify(PasskeyAuthenticator.decodePublicKey(stored.publicKey))
            update(authenticatorData)
            update(getOption.clientDataHash)
        }
        assertTrue(verifier.verify(PasskeyAuthenticator.decode(assertion.getString("signature"))))
        // In authenticator data, a 32-byte rpId hash and a flags byte come first, then a 4-byte
        // big-endian sign count. Byte 36 is therefore the lowest byte of that count, and it reads
        // 1 after the first use.
        assertEquals(1, authenticatorData[36].toInt())
        assertEquals(1L, runBlocking { dao.getPasskeyById(stored.id) }!!.signCount)
    }

    private fun waitForFinish(scenario: ActivityScenario<out Activity>) {
        // Each poll runs the main looper's queued work first, and the wait fails after 5 s. A
        // destroyed scenario counts as finished.
        compose.waitUntil(5000) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            var finishing = true
            if (scenario.state != androidx.lifecycle.Lifecycle.State.DESTROYED) scenario.onActivity { finishing = it.isFinishing }
            finishing
        }
    }

    private fun beginGet(rpId: String): List<android.service.credentials.CredentialEntry> {
        // This option has no clientDataHash; it only serves to list entries for the given rpId.
        val option = GetPublicKeyCredentialOption("""{"challenge":"c2lnbg","rpId":"$rpId"}""")
        val latch = CountDownLatch(1)
        var response: BeginGetCredentialResponse? = null
        service.onBeginGetCredential(
            android.service.credentials.BeginGetCredentialRequest.Builder()
                .setCallingAppInfo(caller)
                .setBeginGetCredentialOptions(listOf(BeginGetCredentialOption("1", option.type, option.candidateQueryData)))
                .build(),
            CancellationSignal(),
            receiver { response = it; latch.countDown() }
        )
        // The result may come from a background thread, so the latch waits up to 5 s before the
        // response is read.
        assertTrue(latch.await(5, TimeUnit.SECONDS))
        return response!!.credentialEntries
    }

    /**
     * This adapts a lambda to OutcomeReceiver. Any error becomes an AssertionError, which fails
     * the test.
     */
    private fun <T, E : Throwable> receiver(onResult: (T) -> Unit) = object : OutcomeReceiver<T, E> {
        override fun onResult(result: T) = onResult(result)
        override fun onError(error: E) = throw AssertionError(error)
    }
}
