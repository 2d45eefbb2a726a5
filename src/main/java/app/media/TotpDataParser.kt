package app.media

import android.util.Log
import kotlinx.serialization.json.Json
import raltatix.ru.monica.data.model.TotpData

/**
 * Reads the TotpData JSON held (maybe encrypted) in a TOTP item's itemData.
 */
object TotpDataParser {
    private val json = Json { ignoreUnknownKeys = true }

    /** Null when the data can't be decrypted or isn't TotpData JSON. */
    fun parseTotpData(encryptedData: String, itemTitle: String, decryptCrypto: (String) -> String): TotpData? =
        try {
            json.decodeFromString<TotpData>(decryptCrypto(encryptedData))
        } catch (e: Exception) {
            Log.w("TotpDataParser", "parseTotpData failed for item \"$itemTitle\"", e)
            null
        }
}
