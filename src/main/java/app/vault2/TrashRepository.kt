/*
 * Routes an import request to a reader chosen by its format key: Aegis and Steam files become TOTP
 * items through ItemRepository, KeePass databases go to ImportHandler, ZIP backups go to
 * BackupManager, and any other key is read as CSV. The CSV path decodes the file as UTF-8 and
 * splits it into rows with its own quote-aware parser. It maps header names to entry fields,
 * encrypts each password through CryptoManager, inserts the entries in one insertEntries call, and
 * then writes custom fields against the ids that call returns. Anything thrown along the way comes
 * back as a failed Result rather than as an exception.
 */
package app.vault2

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import app.media.AegisImporter
import app.ui.screens.ImportHandler
import app.vault.ItemRepository
import app.vault.PasswordSyncRepository
import backup.BackupManager
import crypto2.CryptoManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.bouncycastle.util.encoders.Base32
import raltatix.ru.monica.data.Category
import raltatix.ru.monica.data.CustomField
import raltatix.ru.monica.data.ImportOptions
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.data.model.OtpType
import raltatix.ru.monica.data.model.TotpData
import java.util.Base64

/**
 * The import screen's importer: reads the picked file in the format the screen chose (the keys
 * ImportRunner dispatches on) and stores what it holds, passwords encrypted as the app keeps
 * them. Every call answers the number of entries it stored.
 *
 * CSV files of every layout the screen lists (the app's own, the sync server's, Chrome, KeePass,
 * Proton Pass, password keyboard) are read by their header row; each entry field takes the first
 * column with one of its names in [COLUMNS]. Rows whose type column names something other than a
 * login are left out. Columns no field takes are dropped or, with CONVERT_TO_CUSTOM_FIELD, kept
 * as custom fields of the entry.
 */
class TrashRepository(
    private val itemRepository: ItemRepository,
    private val passwordRepository: PasswordSyncRepository,
    private val context: Context
) : ViewModel() {
    /**
     * Built on first use, so imports that never reach the CSV path never create a CryptoManager.
     */
    private val crypto by lazy { CryptoManager(context) }

    /**
     * runCatching turns failed require/check calls, parse errors and I/O errors into
     * Result.failure. In the kdbx branch, getOrThrow rethrows the handler's own failure so that it
     * lands here too. A missing password is passed on as an empty string and a missing key file as
     * Uri.EMPTY. Any key not matched above, such as "chrome_csv", falls through to the CSV reader.
     */
    suspend fun importFromUri(uri: Uri, options: ImportOptions): Result<Int> = runCatching {
        when (options.format) {
            "aegis" -> importAegis(uri)
            "steam" -> importSteam(uri)
            "kdbx" -> ImportHandler(passwordRepository)
                .importFromUris(context, uri, options.password.orEmpty(), options.keyFileUri ?: Uri.EMPTY).getOrThrow()
            "monica_zip" -> BackupManager(context).restoreFromUri(uri, options.password).report.totalRestored
            else -> importCsv(uri, options.convertOption)
        }
    }

    /** The screen's one entry point: format is the key of the chosen format. */
    suspend fun handleUriText(uri: Uri, format: String): Result<Int> = importFromUri(uri, ImportOptions(format))

    /** The app's own CSV. */
    suspend fun handleUri(uri: Uri): Result<Int> = importFromUri(uri, ImportOptions("monica_csv"))

    /**
     * Like the handlers around it, this passes only a format key, so the CSV reader gets
     * ImportOptions' default convert option.
     */
    suspend fun handleUriTwo(uri: Uri): Result<Int> = importFromUri(uri, ImportOptions("chrome_csv"))

    suspend fun handleUriThree(uri: Uri): Result<Int> = importFromUri(uri, ImportOptions("keepass_csv"))

    suspend fun handleUriFour(uri: Uri): Result<Int> = importFromUri(uri, ImportOptions("proton_pass_csv"))

    suspend fun launchDocumentImport(uri: Uri): Result<Int> = importFromUri(uri, ImportOptions("mivera_csv"))

    /** A password-protected ZIP backup. */
    suspend fun handleUriTextOne(uri: Uri, password: String): Result<Int> =
        importFromUri(uri, ImportOptions("monica_zip", password = password))

    /** A KeePass database opened with its master password. */
    suspend fun handleUriTextTwo(uri: Uri, password: String): Result<Int> =
        importFromUri(uri, ImportOptions("kdbx", password = password))

    /**
     * The only fixed-format handler that forwards a caller-chosen convert option, which decides
     * whether unmapped columns are kept as custom fields.
     */
    suspend fun handleUriAndOption(uri: Uri, option: AegisImporter.ConvertOption): Result<Int> =
        importFromUri(uri, ImportOptions("password_keyboard_csv", convertOption = option))

    /**
     * Reads the whole file, treats its first non-blank row as the header, builds one entry per
     * accepted data row, and answers how many ids the insert returned.
     */
    private suspend fun importCsv(uri: Uri, convertOption: AegisImporter.ConvertOption): Int {
        // Rows in which every cell is blank are dropped before the header is chosen, so leading
        // empty lines never become the header.
        val rows = parseCsv(readText(uri)).filter { row -> row.any { it.isNotBlank() } }
        require(rows.isNotEmpty()) { "CSV 文件为空" }
        // Header names are trimmed and lower-cased, so a header cell of " Login Name " matches the
        // alias "login name".
        val header = rows.first().map { it.trim().lowercase() }
        // For each field, the aliases are tried in their listed order, and the first one present
        // in the header wins, whatever its column position. For a header of "name,title,url",
        // title maps to column 1 (via "title"), not to column 0. A field with no matching alias
        // maps to null.
        val columns = COLUMNS.mapValues { (_, names) -> names.map(header::indexOf).firstOrNull { it >= 0 } }
        // A header that has neither a password nor a username column fails the import; every other
        // field may be absent.
        require(columns.getValue("password") != null || columns.getValue("username") != null) { "无法识别 CSV 表头" }
        // Non-blank header columns that no field took become candidate custom fields. The type
        // column is excluded. Because indexOf finds only the first match, a repeated header name
        // leaves its later copies here.
        val extra = header.indices.filter { it !in columns.values && header[it].isNotBlank() && header[it] != "type" }
        val typeColumn = header.indexOf("type")
        // Existing categories by name. The map is mutable so that a category created for one row
        // is reused by later rows instead of being resolved again.
        val categories = passwordRepository.observeCategoryIds().first().associate { it.name to it.id }.toMutableMap()
        val imported = mutableListOf<Pair<PasswordEntry, List<Pair<String, String>>>>()
        for (row in rows.drop(1)) {
            // When the file has a type column, only rows whose type is blank, "login" or
            // "password" pass. A row too short to reach the type column yields null, which is not
            // in the set, so that row is skipped.
            if (typeColumn >= 0 && row.getOrNull(typeColumn)?.trim()?.lowercase() !in LOGIN_TYPES) continue
            // Empty when the field has no column or the row is shorter than that column.
            fun field(name: String) = columns.getValue(name)?.let { row.getOrNull(it) }?.trim().orEmpty()
            // A row with no title, username, password or website adds nothing, even if it has
            // notes or other columns.
            if (listOf("title", "username", "password", "website").all { field(it).isEmpty() }) continue
            val category = field("category").takeIf { it.isNotEmpty() }?.let { name ->
                categories.getOrPut(name) { passwordRepository.resolveCategoryId(Category(name = name)) }
            }
            // The title falls back to the website and then to the username. For example, a row
            // with only url "example.org" gets that as its title.
            val entry = PasswordEntry(
                title = field("title").ifEmpty { field("website").ifEmpty { field("username") } },
                username = field("username"),
                password = crypto.encryptData(field("password")),
                website = field("website"),
                notes = field("notes"),
                email = field("email"),
                phone = field("phone"),
                authenticatorKey = field("authenticatorKey"),
                categoryId = category
            )
            // Custom fields are titled with the header cell as written (trimmed, original case),
            // and only cells with a non-blank value are kept.
            val fields = if (convertOption == AegisImporter.ConvertOption.CONVERT_TO_CUSTOM_FIELD) {
                extra.mapNotNull { index -> row.getOrNull(index)?.takeIf { it.isNotBlank() }?.let { rows.first()[index].trim() to it } }
            } else emptyList()
            imported += entry to fields
        }
        // Ids are paired with entries by position. If fewer ids come back than entries went in,
        // zip drops the unmatched tail.
        val ids = passwordRepository.insertEntries(imported.map { it.first })
        val customFields = PasswordDatabase.getInstance(context).customFieldDao()
        ids.zip(imported).forEach { (id, pair) ->
            if (pair.second.isNotEmpty()) {
                // sortOrder counts from 0 within one entry's own kept fields.
                customFields.insertAll(pair.second.mapIndexed { index, (title, value) -> CustomField(entryId = id, title = title, value = value, sortOrder = index) })
            }
        }
        return ids.size
    }

    /**
     * Reads the URI twice: once to reject encrypted backups and once to read the entries.
     */
    private suspend fun importAegis(uri: Uri): Int {
        val importer = AegisImporter(context)
        // parse answering true means an encrypted backup (per the message), and the import fails
        // before anything is written.
        check(importer.parse(uri).getOrThrow() != true) { "加密的 Aegis 备份无法直接导入，请先导出未加密的备份" }
        // count with a predicate that always answers true returns the number of parsed entries,
        // each added as a TOTP item titled by its label, or by its account name when the label is
        // blank.
        return importer.parseEntries(uri).getOrThrow().count { parsed ->
            itemRepository.addTotpItem(null, parsed.label.ifBlank { parsed.accountName }, "", parsed.totpData, false, null, null, null, null, null, null)
            true
        }
    }

    /** A Steam Guard maFile: its base64 shared_secret becomes a Steam code. */
    private suspend fun importSteam(uri: Uri): Int {
        val file = Json.parseToJsonElement(readText(uri)).jsonObject
        // getValue throws when shared_secret is missing, which fails the import; account_name is
        // optional and defaults to empty.
        val secret = Base64.getDecoder().decode(file.getValue("shared_secret").jsonPrimitive.content)
        val account = file["account_name"]?.jsonPrimitive?.content.orEmpty()
        // The raw secret bytes are re-encoded as Base32 with the '=' padding removed. A 21-byte
        // secret gives 34 Base32 characters plus 6 '=' characters, which are trimmed to leave 34.
        val data = TotpData(secret = Base32.toBase32String(secret).trimEnd('='), issuer = "Steam", accountName = account, digits = 5, otpType = OtpType.STEAM)
        itemRepository.addTotpItem(null, "Steam", account, data, false, null, null, null, null, null, null)
        // A maFile holds one account, so exactly one item is added.
        return 1
    }

    /**
     * Reads on the IO dispatcher and decodes as UTF-8. It strips a leading byte-order mark so that
     * the first header name still matches its alias. The !! throws when the resolver returns no
     * stream.
     */
    private suspend fun readText(uri: Uri): String = withContext(Dispatchers.IO) {
        context.contentResolver.openInputStream(uri)!!.use { it.readBytes().decodeToString().removePrefix("\uFEFF") }
    }

    internal companion object {
        /**
         * Aliases are lower-case because headers are lowered before lookup, which is why the
         * authenticatorKey field looks for "authenticatorkey".
         */
        val COLUMNS = linkedMapOf(
            "title" to listOf("title", "name", "account"),
            "username" to listOf("username", "login_username", "login name", "user name", "login"),
            "password" to listOf("password", "login_password"),
            "website" to listOf("website", "url", "login_uri", "web site", "uri"),
            "notes" to listOf("notes", "note", "comments", "comment"),
            "email" to listOf("email", "e-mail"),
            "phone" to listOf("phone"),
            "authenticatorKey" to listOf("authenticatorkey", "totp", "login_totp", "otpauth"),
            "category" to listOf("category", "folder", "group", "vault")
        )
        /**
         * The empty string is in the set so that a blank type cell counts as a login.
         */
        private val LOGIN_TYPES = setOf("", "login", "password")

        /** RFC 4180 rows: quoted fields may hold commas, line breaks and doubled quotes. */
        private fun parseCsv(text: String): List<List<String>> {
            val rows = mutableListOf<List<String>>()
            var row = mutableListOf<String>()
            val field = StringBuilder()
            var quoted = false
            var i = 0
            while (i < text.length) {
                val c = text[i]
                when {
                    // Inside quotes, "" is one literal quote, and the extra i++ skips the second
                    // quote.
                    quoted && c == '"' && text.getOrNull(i + 1) == '"' -> { field.append('"'); i++ }
                    // Every other quote toggles quoting without being kept, so an unquoted a"b"c
                    // reads as abc. An unclosed quote swallows the rest of the file into one
                    // field.
                    c == '"' -> quoted = !quoted
                    !quoted && c == ',' -> { row += field.toString(); field.clear() }
                    // A CR, an LF or a CRLF pair each end one row. A blank line produces a row
                    // holding one empty cell, which importCsv later filters out.
                    !quoted && (c == '\n' || c == '\r') -> {
                        if (c == '\r' && text.getOrNull(i + 1) == '\n') i++
                        row += field.toString(); field.clear(); rows += row; row = mutableListOf()
                    }
                    else -> field.append(c)
                }
                i++
            }
            // Keeps a last row that has no line break after it. Text ending in a break leaves both
            // buffers empty, so no extra row is added.
            if (field.isNotEmpty() || row.isNotEmpty()) { row += field.toString(); rows += row }
            return rows
        }
    }
}
