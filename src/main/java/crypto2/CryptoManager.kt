package crypto2

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * Keys of the local vault. A random data key encrypts the data ("ENC2:" values). It is stored
 * wrapped under a key derived from the master password (PBKDF2) and under a device key, and is
 * held in memory while the vault is unlocked. "ENC1:" values are the legacy form, under the
 * device key alone.
 */
class CryptoManager(context: Context) {

    enum class AccessResult { ACCESSIBLE, REQUIRES_PASSWORD_REENTRY, LOCKED }

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    val isLocked: Boolean get() = dataKey == null

    fun isUnlocked(): Boolean = !isLocked

    fun isMasterPasswordSet(): Boolean = prefs.contains(KEY_VERIFIER)

    /**
     * Sets up or changes the master password. The data key stays the same, so data encrypted
     * before stays readable; it is taken from memory or from the device wrapper.
     */
    fun setMasterPassword(password: String) {
        if (dataKey == null && !restoreMasterKey()) {
            // A new data key would leave the data under the old one unreadable.
            check(!isMasterPasswordSet()) { "Vault is locked" }
            dataKey = newBytes(32)
        }
        val key = dataKey ?: error("Vault is locked")
        val salt = newBytes(16)
        val kek = derive(password, salt)
        prefs.edit()
            .putString(KEY_SALT, encode(salt))
            .putString(KEY_VERIFIER, encode(sha256(kek)))
            .putString(KEY_WRAPPED, seal(SecretKeySpec(kek, "AES"), key))
            .apply()
        rebuildKeyWrapper()
    }

    /** On a match the data key is loaded into memory. */
    fun verifyMasterPassword(password: String): Boolean {
        val salt = prefs.getString(KEY_SALT, null) ?: return false
        val verifier = prefs.getString(KEY_VERIFIER, null) ?: return false
        val kek = derive(password, decode(salt))
        if (!MessageDigest.isEqual(sha256(kek), decode(verifier))) return false
        dataKey = open(SecretKeySpec(kek, "AES"), prefs.getString(KEY_WRAPPED, null) ?: return false)
        rebuildKeyWrapper()
        return true
    }

    fun setPin(pin: String) {
        val salt = newBytes(16)
        prefs.edit()
            .putString(KEY_PIN_SALT, encode(salt))
            .putString(KEY_PIN_HASH, encode(derive(pin, salt)))
            .apply()
    }

    fun verifyPin(pin: String): Boolean {
        val salt = prefs.getString(KEY_PIN_SALT, null) ?: return false
        val hash = prefs.getString(KEY_PIN_HASH, null) ?: return false
        return MessageDigest.isEqual(derive(pin, decode(salt)), decode(hash))
    }

    fun requiresUnlock(): Boolean = isMasterPasswordSet()

    fun markUnlocked() = SessionLock.unlock()

    fun startSession(autoLockMinutes: Int) {
        SessionLock.setAutoLockMinutes(autoLockMinutes)
        SessionLock.unlock()
    }

    fun isSessionValid(context: Context, autoLockMinutes: Int): Boolean {
        SessionLock.setAutoLockMinutes(autoLockMinutes)
        return SessionLock.canSkipVerification(context) && isKeyInMemory()
    }

    fun isUnlockRequired(context: Context, autoLockMinutes: Int): Boolean =
        isMasterPasswordSet() && !isSessionValid(context, autoLockMinutes)

    /** Run after a biometric match: the data key comes back from the device wrapper. */
    fun checkAccess(context: Context, autoLockMinutes: Int): AccessResult = when {
        isSessionValid(context, autoLockMinutes) -> AccessResult.ACCESSIBLE
        runCatching { restoreMasterKey() }.getOrDefault(false) -> AccessResult.ACCESSIBLE
        isMasterPasswordSet() -> AccessResult.REQUIRES_PASSWORD_REENTRY
        else -> AccessResult.LOCKED
    }

    fun isKeyInMemory(): Boolean = dataKey != null

    fun hasRuntimeMasterKey(): Boolean = isKeyInMemory()

    /** True when the key in memory is the one the device wrapper holds. */
    fun checkRuntimeKey(): Boolean {
        val key = dataKey ?: return false
        val wrapped = prefs.getString(KEY_DEVICE_WRAPPED, null) ?: return false
        return open(deviceKey(), wrapped).contentEquals(key)
    }

    fun rebuildKeyWrapper(): Boolean {
        val key = dataKey ?: return false
        return runCatching {
            prefs.edit().putString(KEY_DEVICE_WRAPPED, seal(deviceKey(), key)).apply()
        }.isSuccess
    }

    fun restoreMasterKey(): Boolean {
        val wrapped = prefs.getString(KEY_DEVICE_WRAPPED, null) ?: return false
        dataKey = open(deviceKey(), wrapped)
        return true
    }

    fun encryptData(plainText: String): String =
        V2_PREFIX + seal(SecretKeySpec(requireKey(), "AES"), plainText.toByteArray())

    fun decryptData(encryptedData: String): String = String(
        when {
            encryptedData.startsWith(V2_PREFIX) ->
                open(SecretKeySpec(requireKey(), "AES"), encryptedData.removePrefix(V2_PREFIX))
            encryptedData.startsWith(V1_PREFIX) -> open(deviceKey(), encryptedData.removePrefix(V1_PREFIX))
            else -> throw IllegalArgumentException("Not an encrypted value")
        }
    )

    /** Plain text, and ciphertext that can't be read, come back unchanged. */
    fun decryptDataIfMonicaCiphertext(value: String): String =
        if (isEncrypted(value)) runCatching { decryptData(value) }.getOrDefault(value) else value

    fun isEncrypted(value: String): Boolean = value.startsWith(V2_PREFIX) || value.startsWith(V1_PREFIX)

    fun encrypt(plainText: String): String = encryptData(plainText)

    fun decrypt(encryptedData: String): String = decryptData(encryptedData)

    fun encryptLegacy(plainText: String): String = V1_PREFIX + seal(deviceKey(), plainText.toByteArray())

    /** True once security questions are saved. */
    fun isInitialized(): Boolean = prefs.contains(KEY_Q1_ID)

    /** Answers are kept only as salted hashes of their trimmed lower-case form. */
    fun saveSecurityQuestions(
        questionOneId: Int,
        answerOne: String,
        questionTwoId: Int,
        answerTwo: String,
        customQuestionOne: String?,
        customQuestionTwo: String?
    ) {
        prefs.edit()
            .putInt(KEY_Q1_ID, questionOneId)
            .putString(KEY_A1, hashAnswer(answerOne))
            .putString(KEY_Q1_TEXT, customQuestionOne)
            .putInt(KEY_Q2_ID, questionTwoId)
            .putString(KEY_A2, hashAnswer(answerTwo))
            .putString(KEY_Q2_TEXT, customQuestionTwo)
            .apply()
    }

    fun getQuestionOneId(): Int = prefs.getInt(KEY_Q1_ID, -1)

    fun getQuestionTwoId(): Int = prefs.getInt(KEY_Q2_ID, -1)

    /** The custom text of question one, as the setup screen shows it. */
    fun getAnswerOne(isChinese: Boolean): String? = prefs.getString(KEY_Q1_TEXT, null)

    /** The custom text of question two, as the setup screen shows it. */
    fun getAnswerTwo(isChinese: Boolean): String? = prefs.getString(KEY_Q2_TEXT, null)

    /** Both answers must match the saved ones, compared in their trimmed lower-case form. */
    fun verifySecurityAnswers(answerOne: String, answerTwo: String): Boolean {
        val first = prefs.getString(KEY_A1, null) ?: return false
        val second = prefs.getString(KEY_A2, null) ?: return false
        return answerMatches(answerOne, first) and answerMatches(answerTwo, second)
    }

    private fun answerMatches(answer: String, stored: String): Boolean {
        val (salt, hash) = stored.split(":")
        return MessageDigest.isEqual(derive(answer.trim().lowercase(Locale.ROOT), decode(salt)), decode(hash))
    }

    private fun hashAnswer(answer: String): String {
        val salt = newBytes(16)
        return encode(salt) + ":" + encode(derive(answer.trim().lowercase(Locale.ROOT), salt))
    }

    private fun requireKey(): ByteArray = dataKey ?: throw IllegalStateException("Vault is locked")

    private fun deviceKey(): SecretKey = try {
        val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE).apply { load(null) }
        keyStore.getKey(DEVICE_KEY_ALIAS, null) as? SecretKey
            ?: KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE).run {
                init(
                    KeyGenParameterSpec.Builder(
                        DEVICE_KEY_ALIAS,
                        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                    )
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .build()
                )
                generateKey()
            }
    } catch (e: KeyStoreException) {
        // Without an Android keystore the device key is kept in the app's preferences.
        val stored = prefs.getString(KEY_DEVICE_KEY, null)?.let(::decode)
            ?: newBytes(32).also { prefs.edit().putString(KEY_DEVICE_KEY, encode(it)).apply() }
        SecretKeySpec(stored, "AES")
    }

    // AES-GCM; the output is the 12-byte IV followed by the ciphertext and tag.
    private fun seal(key: SecretKey, data: ByteArray): String {
        val cipher = Cipher.getInstance(TRANSFORMATION).apply { init(Cipher.ENCRYPT_MODE, key) }
        return encode(cipher.iv + cipher.doFinal(data))
    }

    private fun open(key: SecretKey, sealed: String): ByteArray {
        val bytes = decode(sealed)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, bytes, 0, IV_SIZE))
        return cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE)
    }

    private fun derive(secret: String, salt: ByteArray): ByteArray =
        SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
            .generateSecret(PBEKeySpec(secret.toCharArray(), salt, ITERATIONS, 256))
            .encoded

    private fun sha256(data: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(data)

    private fun newBytes(size: Int): ByteArray = ByteArray(size).also { random.nextBytes(it) }

    private fun encode(data: ByteArray): String = Base64.encodeToString(data, Base64.NO_WRAP)

    private fun decode(data: String): ByteArray = Base64.decode(data, Base64.NO_WRAP)

    companion object {
        private const val PREFS_NAME = "crypto_manager"
        private const val KEY_SALT = "master_salt"
        private const val KEY_VERIFIER = "master_verifier"
        private const val KEY_WRAPPED = "wrapped_data_key"
        private const val KEY_DEVICE_WRAPPED = "device_wrapped_data_key"
        private const val KEY_DEVICE_KEY = "device_key"
        private const val KEY_PIN_SALT = "pin_salt"
        private const val KEY_PIN_HASH = "pin_hash"
        private const val KEY_Q1_ID = "question_one_id"
        private const val KEY_Q2_ID = "question_two_id"
        private const val KEY_A1 = "answer_one_hash"
        private const val KEY_A2 = "answer_two_hash"
        private const val KEY_Q1_TEXT = "question_one_text"
        private const val KEY_Q2_TEXT = "question_two_text"
        private const val ANDROID_KEYSTORE = "AndroidKeyStore"
        private const val DEVICE_KEY_ALIAS = "vault_device_key"
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        private const val IV_SIZE = 12
        private const val ITERATIONS = 100_000
        private const val V2_PREFIX = "ENC2:"
        private const val V1_PREFIX = "ENC1:"

        private val random = SecureRandom()

        @Volatile
        private var dataKey: ByteArray? = null

        /** Drops the data key from memory; the stored, wrapped keys stay. */
        @JvmStatic
        fun clearKeys() {
            dataKey?.fill(0)
            dataKey = null
        }
    }
}
