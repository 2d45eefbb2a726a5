package database

import android.content.Context
import android.net.Uri
import android.util.Base64
import app.passkey.PasskeyAuthenticator
import crypto2.CryptoManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.bouncycastle.crypto.engines.TwofishEngine
import org.bouncycastle.crypto.generators.Argon2BytesGenerator
import org.bouncycastle.crypto.io.CipherInputStream
import org.bouncycastle.crypto.io.CipherOutputStream
import org.bouncycastle.crypto.modes.CBCBlockCipher
import org.bouncycastle.crypto.paddings.PKCS7Padding
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher
import org.bouncycastle.crypto.params.Argon2Parameters
import org.bouncycastle.crypto.params.KeyParameter
import org.bouncycastle.crypto.params.ParametersWithIV
import org.linguafranca.pwdb.Credentials
import org.linguafranca.pwdb.Entry
import org.linguafranca.pwdb.kdbx.KdbxCreds
import org.linguafranca.pwdb.kdbx.KdbxHeader
import org.linguafranca.pwdb.kdbx.KdbxSerializer
import org.linguafranca.pwdb.kdbx.KdbxStreamFormat
import org.linguafranca.pwdb.kdbx.dom.DomDatabaseWrapper
import org.linguafranca.pwdb.kdbx.dom.DomEntryWrapper
import org.linguafranca.pwdb.kdbx.dom.DomGroupWrapper
import org.linguafranca.pwdb.kdbx.dom.DomSerializableDatabase
import org.linguafranca.pwdb.security.Aes
import org.linguafranca.pwdb.security.Argon2
import org.linguafranca.pwdb.security.ChaCha
import org.linguafranca.pwdb.security.CipherAlgorithm
import org.linguafranca.pwdb.security.KeyDerivationFunction
import org.linguafranca.pwdb.security.VariantDictionary
import raltatix.ru.monica.data.EncryptionAlgorithm
import raltatix.ru.monica.data.EntrySyncState
import raltatix.ru.monica.data.KdbxVersion
import raltatix.ru.monica.data.KdfType
import raltatix.ru.monica.data.KeePassDatabaseCreationOptions
import raltatix.ru.monica.data.KeepassDatabaseDao
import raltatix.ru.monica.data.PasskeyEntry
import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.data.SecureItem
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.security.MessageDigest
import java.util.UUID

/**
 * KeePass .kdbx files (KDBX 3.1 and 4) read and written through KeePassJava2. The library knows
 * AES and ChaCha20 with AES-KDF and Argon2d; Twofish and Argon2id are added here on its header.
 * An instance writes the app's passwords, secure items and passkeys into the app's databases,
 * opened with the password and key file saved with each one.
 */
class KeepassDatabaseService(
    private val context: Context,
    private val dao: KeepassDatabaseDao,
    private val securityManager: CryptoManager
) {

    /**
     * Adds or updates passkeys, found by their credential id, else by site and user in their group
     * (a new passkey for the same account there takes the old one's place); returns how many were
     * written.
     */
    suspend fun fetchEntries(vaultId: Long, entries: List<PasskeyEntry>): Result<Int> = edit(vaultId) { database ->
        entries.forEach { passkey ->
            val privateKey = Base64.encodeToString(PasskeyAuthenticator.decodePrivateKey(securityManager.decryptData(passkey.privateKeyAlias)).encoded, Base64.DEFAULT)
            val group = splitPath(passkey.keepassGroupPath).fold(database.rootGroup as DomGroupWrapper?) { group, name -> group?.groups?.firstOrNull { it.name == name } }
            val sameAccount = group?.entries?.firstOrNull { it.getProperty(PASSKEY_RELYING_PARTY) == passkey.rpId && it.getProperty(PASSKEY_USER_HANDLE) == passkey.userId }
            write(
                database,
                KeePassEntryData(
                    passkey.rpName.ifBlank { passkey.rpId }, passkey.userName, "", "https://${passkey.rpId}", passkey.notes,
                    entryUuid = sameAccount?.uuid?.toString(), groupPath = passkey.keepassGroupPath
                ),
                PASSKEY_CREDENTIAL_ID, passkey.credentialId,
                PASSKEY_RELYING_PARTY to passkey.rpId,
                PASSKEY_USERNAME to passkey.userName,
                PASSKEY_USER_HANDLE to passkey.userId,
                PASSKEY_PRIVATE_KEY_PEM to "-----BEGIN PRIVATE KEY-----\n$privateKey-----END PRIVATE KEY-----"
            )
        }
        entries.size
    }

    /** Adds password entries; [callback] gets each new KeePass entry's UUID, [opts] the files to attach by local id. */
    suspend fun fetchFiltered(vaultId: Long, entries: List<PasswordEntry>, callback: (String) -> Unit, opts: Map<Long, List<*>>): Result<Int> =
        edit(vaultId) { database ->
            entries.forEach { entry ->
                val uuid = write(database, entry.toKeePass(entry.keepassGroupPath), LOCAL_ID, entry.id.toString())
                val target = database.findEntry(UUID.fromString(uuid))!!
                opts[entry.id].orEmpty().filterIsInstance<File>().forEach { target.setBinaryProperty(it.name, it.readBytes()) }
                callback(uuid)
            }
            entries.size
        }

    /** Takes passkeys out, found by their credential id; returns how many were removed. */
    suspend fun loadAll(vaultId: Long, entries: List<PasskeyEntry>): Result<Int> = edit(vaultId) { database ->
        entries.sumOf { delete(database, null, PASSKEY_CREDENTIAL_ID, it.credentialId) }
    }

    suspend fun syncBatch(vaultId: Long, entries: List<PasswordEntry>): Result<Int> = edit(vaultId) { database ->
        entries.sumOf { delete(database, it.keepassEntryUuid, LOCAL_ID, it.id.toString()) }
    }

    suspend fun syncAll(vaultId: Long, entries: List<SecureItem>): Result<Int> = edit(vaultId) { database ->
        entries.sumOf { delete(database, it.keepassEntryUuid, ITEM_ID, it.id.toString()) }
    }

    /** Writes [entry] into its KeePass group, else the group [callback] names for its category, else the root. */
    suspend fun updatePassword(vaultId: Long, entry: PasswordEntry, callback: (Long) -> String?, entries: List<String>): Result<String> =
        edit(vaultId) { database ->
            write(database, entry.toKeePass(entry.keepassGroupPath ?: entry.categoryId?.let(callback)), LOCAL_ID, entry.id.toString())
        }

    suspend fun updateItem(vaultId: Long, item: SecureItem): Result<String> = edit(vaultId) { database ->
        write(
            database,
            KeePassEntryData(item.title, "", "", "", item.notes, entryUuid = item.keepassEntryUuid, groupPath = item.keepassGroupPath),
            ITEM_ID, item.id.toString(),
            ITEM_TYPE to item.itemType.name,
            ITEM_DATA to item.itemData
        )
    }

    private fun PasswordEntry.toKeePass(groupPath: String?) = KeePassEntryData(
        title, username, securityManager.decryptDataIfMonicaCiphertext(password), website, notes,
        entryUuid = keepassEntryUuid, groupPath = groupPath
    )

    /** Upserts [data], found by its UUID or else by the field [key] holding [value], with [fields] beside it. */
    private fun write(database: DomDatabaseWrapper, data: KeePassEntryData, key: String, value: String, vararg fields: Pair<String, String>): String {
        val uuid = data.entryUuid?.takeIf { database.findEntry(UUID.fromString(it)) != null }
            ?: database.findEntries { it.getProperty(key) == value }.firstOrNull()?.uuid?.toString()
        val custom = (listOf(key to value) + fields).mapIndexed { index, (name, text) -> KeePassCustomFieldData(name, text, false, index) }
        return upsertEntry(database, data.copy(entryUuid = uuid, customFields = data.customFields + custom))
    }

    private fun delete(database: DomDatabaseWrapper, entryUuid: String?, key: String, value: String): Int {
        val uuid = entryUuid?.let(UUID::fromString)?.takeIf { database.findEntry(it) != null }
            ?: database.findEntries { it.getProperty(key) == value }.firstOrNull()?.uuid
        return if (uuid != null && database.deleteEntry(uuid)) 1 else 0
    }

    /** Opens the database with its saved password and key file, lets [change] work on it and writes the file back. */
    private suspend fun <T> edit(databaseId: Long, change: (DomDatabaseWrapper) -> T): Result<T> = withContext(Dispatchers.IO) {
        runCatching {
            lock.withLock {
                val db = dao.getDatabaseById(databaseId) ?: throw IllegalArgumentException("数据库不存在")
                val password = db.encryptedPassword?.let(securityManager::decryptData)
                val keyFileBytes = db.keyFileUri?.let { context.contentResolver.openInputStream(Uri.parse(it))?.use { input -> input.readBytes() } }
                val file = File(db.filePath)
                val bytes = file.readBytes()
                val database = openKdbx(bytes, password, keyFileBytes)
                val result = change(database)
                file.writeBytes(saveKdbx(database, password, keyFileBytes, readCreationOptions(bytes)))
                dao.updateDatabase(db.copy(
                    entryCount = readEntries(database).count { !it.isInRecycleBin },
                    lastSyncStatus = if (db.sourceId != null) EntrySyncState.PENDING_UPLOAD else db.lastSyncStatus
                ))
                result
            }
        }
    }

    companion object {
        private val lock = Mutex()
        private const val LOCAL_ID = "MonicaLocalId"
        private const val ITEM_ID = "MonicaItemId"
        private const val ITEM_TYPE = "MonicaItemType"
        private const val ITEM_DATA = "MonicaItemData"
        private const val PASSKEY_CREDENTIAL_ID = "KPEX_PASSKEY_CREDENTIAL_ID"
        private const val PASSKEY_RELYING_PARTY = "KPEX_PASSKEY_RELYING_PARTY"
        private const val PASSKEY_USERNAME = "KPEX_PASSKEY_USERNAME"
        private const val PASSKEY_USER_HANDLE = "KPEX_PASSKEY_USER_HANDLE"
        private const val PASSKEY_PRIVATE_KEY_PEM = "KPEX_PASSKEY_PRIVATE_KEY_PEM"

        /** A new empty database named [databaseName], encrypted with the chosen format, cipher and KDF. */
        fun buildKdbxBytes(
            password: String?,
            keyFileBytes: ByteArray?,
            options: KeePassDatabaseCreationOptions,
            databaseName: String
        ): ByteArray {
            val database = DomDatabaseWrapper()
            database.name = databaseName
            return saveKdbx(database, password, keyFileBytes, options)
        }

        fun openKdbx(bytes: ByteArray, password: String?, keyFileBytes: ByteArray?): DomDatabaseWrapper {
            val credentials = credentialsOf(password, keyFileBytes)
            val header = KdbxSerializer.readOuterHeader(ByteArrayInputStream(bytes), AppKdbxHeader())
            if (header.cipherUuid != TWOFISH_UUID && header.kdfUuid() != ARGON2ID_UUID) {
                return DomDatabaseWrapper.load(credentials, ByteArrayInputStream(bytes))
            }
            // The library's wrapper only opens what its own header reads, so the content is
            // decrypted here and handed over under a one-round AES-KDF copy.
            val content = DomSerializableDatabase.createEmptyDatabase()
            KdbxStreamFormat(AppKdbxHeader()).load(content, credentials, ByteArrayInputStream(bytes))
            val copy = ByteArrayOutputStream()
            KdbxStreamFormat(AppKdbxHeader.of(KeePassDatabaseCreationOptions(kdfAlgorithm = KdfType.AES_KDF, transformRounds = 1L)))
                .save(content, credentials, copy)
            return DomDatabaseWrapper.load(credentials, ByteArrayInputStream(copy.toByteArray()))
        }

        /** The format, cipher and KDF settings a .kdbx was written with, read from its outer header. */
        fun readCreationOptions(bytes: ByteArray): KeePassDatabaseCreationOptions {
            val header = KdbxSerializer.readOuterHeader(ByteArrayInputStream(bytes), AppKdbxHeader())
            val cipher = when (header.cipherUuid) {
                ChaCha.getInstance().cipherUuid -> EncryptionAlgorithm.CHACHA20
                TWOFISH_UUID -> EncryptionAlgorithm.TWOFISH
                else -> EncryptionAlgorithm.AES
            }
            if (header.version == KdbxVersion.KDBX3.majorVersion) {
                return KeePassDatabaseCreationOptions(
                    formatVersion = KdbxVersion.KDBX3,
                    cipherAlgorithm = cipher,
                    kdfAlgorithm = KdfType.AES_KDF,
                    transformRounds = header.transformRounds
                )
            }
            val parameters = header.kdfParameters
            return when (header.kdfUuid()) {
                Aes.getInstance().kdfUuid -> KeePassDatabaseCreationOptions(
                    cipherAlgorithm = cipher,
                    kdfAlgorithm = KdfType.AES_KDF,
                    transformRounds = parameters.mustGet(Aes.KdfKeys.ParamRounds).asLong()
                )
                else -> KeePassDatabaseCreationOptions(
                    cipherAlgorithm = cipher,
                    kdfAlgorithm = if (header.kdfUuid() == ARGON2ID_UUID) KdfType.ARGON2ID else KdfType.ARGON2D,
                    transformRounds = parameters.mustGet("I").asLong(),
                    memoryBytes = parameters.mustGet("M").asLong(),
                    parallelism = parameters.mustGet("P").asInteger()
                )
            }
        }

        fun saveKdbx(
            database: DomDatabaseWrapper,
            password: String?,
            keyFileBytes: ByteArray?,
            options: KeePassDatabaseCreationOptions
        ): ByteArray {
            val output = ByteArrayOutputStream()
            database.save(KdbxStreamFormat(AppKdbxHeader.of(options.withNormalizedValues())), credentialsOf(password, keyFileBytes), output)
            return output.toByteArray()
        }

        /** Every group below the root, parents first; the recycle bin and what it holds are left out. */
        fun readGroups(database: DomDatabaseWrapper): List<KeePassGroupInfo> {
            val groups = mutableListOf<KeePassGroupInfo>()
            traverse(database) { group, context, depth ->
                if (context.pathKey != null && !context.isInRecycleBinByMeta) {
                    groups += KeePassGroupInfo(group.name, context.pathKey, group.uuid.toString(), depth, toBreadcrumb(context.pathKey))
                }
            }
            return groups
        }

        fun readEntries(database: DomDatabaseWrapper): List<KeePassEntryData> {
            val entries = mutableListOf<KeePassEntryData>()
            traverse(database) { group, context, _ ->
                for (entry in group.entries) {
                    val customFields = entry.propertyNames.filter { it !in Entry.STANDARD_PROPERTY_NAMES }.mapIndexed { index, name ->
                        KeePassCustomFieldData(name, entry.getProperty(name).orEmpty(), database.shouldProtect(name), index)
                    }
                    entries += KeePassEntryData(
                        title = entry.title.orEmpty(),
                        username = entry.username.orEmpty(),
                        password = entry.password.orEmpty(),
                        url = entry.url.orEmpty(),
                        notes = entry.notes.orEmpty(),
                        entryUuid = entry.uuid.toString(),
                        groupPath = context.pathKey,
                        groupUuid = context.groupUuid.toString(),
                        isInRecycleBin = context.isInRecycleBinByMeta,
                        customFields = customFields
                    )
                }
            }
            return entries
        }

        /**
         * Writes [entry] into the group at its groupPath (missing groups are made; none means the
         * root). An entryUuid that names an entry updates and moves that entry; otherwise a new one
         * is added. Returns the entry's UUID.
         */
        fun upsertEntry(database: DomDatabaseWrapper, entry: KeePassEntryData): String {
            var group = database.rootGroup
            for (name in splitPath(entry.groupPath)) {
                group = group.groups.firstOrNull { it.name == name } ?: group.addGroup(database.newGroup(name))
            }
            val existing = entry.entryUuid?.let { database.findEntry(UUID.fromString(it)) }
            val target: DomEntryWrapper = existing ?: database.newEntry()
            if (target.parent != group) {
                target.parent?.removeEntry(target)
                group.addEntry(target)
            }
            target.title = entry.title
            target.username = entry.username
            target.password = entry.password
            target.url = entry.url
            target.notes = entry.notes
            // The DOM model keeps protection per field name in the database, not per value.
            for (field in entry.customFields) {
                target.setProperty(field.title, field.value)
            }
            return target.uuid.toString()
        }

        private fun traverse(database: DomDatabaseWrapper, visit: (DomGroupWrapper, GroupTraversalContext, Int) -> Unit) {
            val recycleBin = database.recycleBin
            fun walk(group: DomGroupWrapper, context: GroupTraversalContext, depth: Int) {
                visit(group, context, depth)
                for (child in group.groups) {
                    walk(
                        child,
                        GroupTraversalContext(
                            joinPath(context.pathKey, child.name),
                            child.uuid,
                            context.isInRecycleBinByMeta || child == recycleBin
                        ),
                        depth + 1
                    )
                }
            }
            val root = database.rootGroup
            walk(root, GroupTraversalContext(null, root.uuid, false), -1)
        }

        private fun credentialsOf(password: String?, keyFileBytes: ByteArray?): Credentials = when {
            keyFileBytes == null -> KdbxCreds(password.orEmpty().toByteArray())
            password == null -> KdbxCreds(ByteArrayInputStream(keyFileBytes))
            else -> KdbxCreds(password.toByteArray(), ByteArrayInputStream(keyFileBytes))
        }

        private val TWOFISH_UUID: UUID = UUID.fromString("ad68f29f-576f-4bb9-a36a-d47af965346c")
        private val ARGON2ID_UUID: UUID = UUID.fromString("9e298b19-56db-4773-b23d-fc3ec6f0a1e6")

        private fun KdbxHeader.kdfUuid(): UUID? = kdfParameters?.get("\$UUID")?.asUuid()
    }

    /** The library's header, taught the Twofish cipher and the Argon2id KDF. */
    private class AppKdbxHeader(version: Int = KdbxVersion.KDBX3.majorVersion) : KdbxHeader(version) {

        override fun setCipherUuid(uuid: UUID) {
            if (uuid == TWOFISH_UUID) cipherUuid = uuid else super.setCipherUuid(uuid)
        }

        override fun setCipherUuid(uuid: ByteArray) {
            val buffer = java.nio.ByteBuffer.wrap(uuid)
            if (UUID(buffer.long, buffer.long) == TWOFISH_UUID) cipherAlgorithm = TwofishCipher else super.setCipherUuid(uuid)
        }

        override fun setKdfParameters(parameters: VariantDictionary) {
            if (parameters.get("\$UUID")?.asUuid() == ARGON2ID_UUID) keyDerivationFunction = Argon2idKdf(parameters) else super.setKdfParameters(parameters)
        }

        override fun getTransformedKeyDigest(key: ByteArray): ByteArray =
            if (kdfUuid() == ARGON2ID_UUID) Argon2idKdf(kdfParameters).getTransformedKey(key, kdfParameters) else super.getTransformedKeyDigest(key)

        override fun createDecryptedStream(key: ByteArray, input: InputStream): InputStream {
            if (cipherUuid != TWOFISH_UUID) return super.createDecryptedStream(key, input)
            val digest = MessageDigest.getInstance("SHA-256")
            digest.update(masterSeed)
            return TwofishCipher.getDecryptedInputStream(input, digest.digest(getTransformedKeyDigest(key)), encryptionIv)
        }

        companion object {
            fun of(options: KeePassDatabaseCreationOptions): AppKdbxHeader {
                val header = AppKdbxHeader(options.formatVersion.majorVersion)
                header.cipherAlgorithm = when (options.cipherAlgorithm) {
                    EncryptionAlgorithm.AES -> Aes.getInstance()
                    EncryptionAlgorithm.CHACHA20 -> ChaCha.getInstance()
                    EncryptionAlgorithm.TWOFISH -> TwofishCipher
                }
                if (options.formatVersion == KdbxVersion.KDBX3) {
                    header.transformRounds = options.transformRounds
                    return header
                }
                header.keyDerivationFunction = when (options.kdfAlgorithm) {
                    KdfType.AES_KDF -> Aes.getInstance()
                    KdfType.ARGON2D -> Argon2.getInstance()
                    KdfType.ARGON2ID -> Argon2idKdf(null)
                }
                val parameters = header.kdfParameters
                if (options.kdfAlgorithm == KdfType.AES_KDF) {
                    parameters.putULong(Aes.KdfKeys.ParamRounds, options.transformRounds)
                } else {
                    parameters.putULong("I", options.transformRounds)
                    parameters.putULong("M", options.memoryBytes)
                    parameters.putUInt("P", options.parallelism)
                }
                return header
            }
        }
    }

    private object TwofishCipher : CipherAlgorithm {
        override fun getCipherUuid(): UUID = TWOFISH_UUID
        override fun getName(): String = "Twofish"
        override fun getDecryptedInputStream(input: InputStream, key: ByteArray, iv: ByteArray): InputStream =
            CipherInputStream(input, cipher(false, key, iv))
        override fun getEncryptedOutputStream(output: OutputStream, key: ByteArray, iv: ByteArray): OutputStream =
            CipherOutputStream(output, cipher(true, key, iv))

        private fun cipher(forEncryption: Boolean, key: ByteArray, iv: ByteArray) =
            PaddedBufferedBlockCipher(CBCBlockCipher.newInstance(TwofishEngine()), PKCS7Padding())
                .apply { init(forEncryption, ParametersWithIV(KeyParameter(key), iv)) }
    }

    /** Argon2id with the library's Argon2 parameter names; [parameters] are the ones a file was read with. */
    private class Argon2idKdf(private val parameters: VariantDictionary?) : KeyDerivationFunction {
        override fun getKdfUuid(): UUID = ARGON2ID_UUID
        override fun getName(): String = "Argon2id"
        override fun createKdfParameters(): VariantDictionary =
            parameters ?: Argon2.getInstance().createKdfParameters().apply { putUuid("\$UUID", ARGON2ID_UUID) }

        override fun getTransformedKey(key: ByteArray, parameters: VariantDictionary): ByteArray {
            val argon2 = Argon2Parameters.Builder(Argon2Parameters.ARGON2_id)
                .withVersion(parameters.mustGet("V").asInteger())
                .withIterations(parameters.mustGet("I").asLong().toInt())
                .withMemoryAsKB((parameters.mustGet("M").asLong() / 1024).toInt())
                .withParallelism(parameters.mustGet("P").asInteger())
                .withSalt(parameters.mustGet("S").asByteArray())
                .build()
            val transformed = ByteArray(32)
            Argon2BytesGenerator().apply { init(argon2) }.generateBytes(key, transformed)
            return transformed
        }
    }
}
