/*
 * Drives the password generator view model through its setters and generate(), then inspects the
 * result flows. Covered are password length and character rules, passphrase shape, SSH keys parsed
 * back with Bouncy Castle, and the history and preference repositories the view model can be
 * given. Password and passphrase results are read from value right after generate, while SSH keys,
 * history and stored settings arrive later and are awaited with timeouts.
 */
package app.vault2

import androidx.test.core.app.ApplicationProvider
import app.media.CharacterSets
import database.PasswordGenerator
import java.util.Base64
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters
import org.bouncycastle.crypto.params.RSAKeyParameters
import org.bouncycastle.crypto.util.OpenSSHPrivateKeyUtil
import org.bouncycastle.crypto.util.OpenSSHPublicKeyUtil
import org.bouncycastle.util.io.pem.PemReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import raltatix.ru.monica.data.GeneratorPreferencesRepository
import raltatix.ru.monica.data.GeneratorSettings
import raltatix.ru.monica.data.HistoryRepository

@RunWith(RobolectricTestRunner::class)
class PasswordGeneratorViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun passwordFollowsLengthAndSymbolRules() {
        val vm = PasswordGeneratorViewModel()
        vm.updatePasswordLength(24)
        vm.setIncludeSymbols(false)
        vm.setExcludeSimilar(true)
        vm.generate()
        val password = vm.passwordResultFlow.value
        assertEquals(24, password.length)
        // With symbols off and similar characters excluded, not one character may come from the
        // symbol set or from SIMILAR.
        assertTrue(password.none { it in CharacterSets.symbols() || it in PasswordGenerator.SIMILAR })

        vm.setIncludeSymbols(true)
        vm.updatePasswordLength(8)
        vm.updateSymbolsMin(6)
        vm.setIncludedSymbols("#%")
        vm.generate()
        // Six of the eight characters must be symbols drawn only from # and %, so the check is a
        // count of at least 6.
        assertTrue(vm.passwordResultFlow.value.count { it in "#%" } >= 6)

        // Length is clamped rather than rejected: 2 is raised to the floor of 4, and 200 below is
        // cut to the ceiling of 128.
        vm.updatePasswordLength(2)
        assertEquals(4, vm.passwordLengthFlow.value)
        vm.updatePasswordLength(200)
        assertEquals(128, vm.passwordLengthFlow.value)
    }

    @Test
    fun passphraseHasWordCountAndSeparator() {
        val vm = PasswordGeneratorViewModel()
        vm.setCurrentKind(FieldKind.PASSPHRASE)
        vm.updatePassphraseWordCount(5)
        vm.setDelimiter("_")
        vm.generate()
        // Five words joined by _ split back into exactly five pieces only if no word is empty or
        // contains the delimiter.
        val words = vm.passphraseResultFlow.value.split("_")
        assertEquals(5, words.size)
        assertTrue(words.all { word -> word.isNotEmpty() && word.all { it.isLowerCase() } })
    }

    @Test
    fun sshKeysParseBack() = runBlocking<Unit> {
        val vm = PasswordGeneratorViewModel()
        vm.setCurrentKind(FieldKind.SSH_KEY)
        vm.updateSshKeyAlgorithm("rsa")
        vm.updateSshKeyRsaSize(2048)
        vm.generate()
        // The key arrives after generate returns, so the flow is awaited; RSA generation gets the
        // longer timeout.
        val rsa = withTimeout(60_000) { vm.sshKeyDataFlow.first { it != null } }!!
        // An OpenSSH public key line is the algorithm name, a space and a base64 blob, so index 1
        // is the blob.
        val rsaLine = rsa.publicKeyOpenSsh.split(" ")
        assertEquals("ssh-rsa", rsaLine[0])
        val rsaKey = OpenSSHPublicKeyUtil.parsePublicKey(Base64.getDecoder().decode(rsaLine[1])) as RSAKeyParameters
        // The requested size is checked on the parsed modulus, which must be 2048 bits.
        assertEquals(2048, rsaKey.modulus.bitLength())

        // Clearing the previous key makes first { it != null } wait for the new Ed25519 key
        // instead of returning the RSA one.
        vm.setSshKeyData(null)
        // The name is given in upper case while rsa above was lower case, and both must select
        // their algorithm.
        vm.updateSshKeyAlgorithm("ED25519")
        vm.generate()
        val ed = withTimeout(10_000) { vm.sshKeyDataFlow.first { it != null } }!!
        val edLine = ed.publicKeyOpenSsh.split(" ")
        assertEquals("ssh-ed25519", edLine[0])
        val edKey = OpenSSHPublicKeyUtil.parsePublicKey(Base64.getDecoder().decode(edLine[1])) as Ed25519PublicKeyParameters
        val pem = PemReader(ed.privateKeyOpenSsh.reader()).readPemObject()
        assertEquals("OPENSSH PRIVATE KEY", pem.type)
        val edPrivate = OpenSSHPrivateKeyUtil.parsePrivateKeyBlob(pem.content) as org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters
        // Deriving the public key from the private blob and matching it to the public line ties
        // both halves to one key pair.
        assertTrue(edPrivate.generatePublicKey().encoded.contentEquals(edKey.encoded))
    }

    @Test
    fun historyListsLastResultsAndClears() = runBlocking<Unit> {
        val history = HistoryRepository(context)
        history.clearAll()
        val vm = PasswordGeneratorViewModel(historyRepository = history)
        val results = (1..3).map {
            vm.generate()
            // Each round waits until history holds that many entries, so the three saves cannot
            // overlap and their order is fixed.
            withTimeout(10_000) { while (history.historyFlow.first().size != it) delay(20) }
            vm.passwordResultFlow.value
        }
        // History lists the newest result first, so it matches the results in reverse.
        assertEquals(results.reversed(), history.historyFlow.first().map { it.password })
        history.clearAll()
        assertTrue(history.historyFlow.first().isEmpty())
    }

    @Test
    fun settingsPersistThroughRepository() = runBlocking<Unit> {
        val repository = GeneratorPreferencesRepository(context)
        // Settings are written before the view model exists, so it must load 20 from the
        // repository.
        repository.updatePreferences(GeneratorSettings(passwordLength = 20))
        val vm = PasswordGeneratorViewModel(repository)
        withTimeout(10_000) { vm.passwordLengthFlow.first { it == 20 } }
        vm.updatePasswordLength(24)
        // The update is saved asynchronously, so the test polls the repository until 24 lands
        // before building a second view model.
        withTimeout(10_000) { while (repository.readPreferences().passwordLength != 24) delay(20) }
        val restored = PasswordGeneratorViewModel(repository)
        // A fresh view model over the same repository that shows 24 proves the value persisted.
        withTimeout(10_000) { restored.passwordLengthFlow.first { it == 24 } }
    }
}
