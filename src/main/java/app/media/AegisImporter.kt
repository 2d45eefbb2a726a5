package app.media

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import raltatix.ru.monica.data.model.OtpType
import raltatix.ru.monica.data.model.TotpData

/**
 * Reads an Aegis JSON export: db.entries[] with type, name, issuer and
 * info.secret/algo/digits/period/counter.
 */
class AegisImporter(private val context: Context) {

    /** What to do with fields an import can't map to the entry's own fields. */
    enum class ConvertOption {
        DROP,
        CONVERT_TO_CUSTOM_FIELD
    }

    /** Success(true) when the export's vault is encrypted ("db" is a string, not an object). */
    suspend fun parse(uri: Uri): Result<Boolean> = runCatching {
        readRoot(uri)["db"] is JsonPrimitive
    }

    /** Entries of a plain export; types other than TOTP, HOTP and Steam are left out. */
    suspend fun parseEntries(uri: Uri): Result<List<TotpParseResult>> = runCatching {
        readRoot(uri)["db"]!!.jsonObject["entries"]!!.jsonArray.mapNotNull { element ->
            val entry = element.jsonObject
            val type = OtpType.entries.firstOrNull { it.name.equals(entry.text("type"), ignoreCase = true) }
                ?: return@mapNotNull null
            val info = entry["info"]!!.jsonObject
            val data = TotpData(
                secret = info.text("secret").orEmpty(),
                issuer = entry.text("issuer").orEmpty(),
                accountName = entry.text("name").orEmpty(),
                period = info.text("period")?.toIntOrNull() ?: 30,
                digits = info.text("digits")?.toIntOrNull() ?: if (type == OtpType.STEAM) 5 else 6,
                algorithm = info.text("algo")?.uppercase() ?: "SHA1",
                otpType = type,
                counter = info.text("counter")?.toLongOrNull() ?: 0
            )
            TotpParseResult(data, data.issuer, data.accountName)
        }
    }

    private suspend fun readRoot(uri: Uri): JsonObject = withContext(Dispatchers.IO) {
        val text = context.contentResolver.openInputStream(uri)!!.use { it.readBytes().decodeToString() }
        Json.parseToJsonElement(text).jsonObject
    }

    private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull
}
