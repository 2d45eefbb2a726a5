/*
 * Checks, under Robolectric, each way an authenticator can enter the app: otpauth URIs and
 * migration links through TotpParser, stored item JSON through TotpDataParser, Aegis export files
 * through AegisImporter, and QR pictures through QrScanner. File inputs are written to the app's
 * cache directory and passed as file URIs. Most assertions compare whole lists of fields, so one
 * failure reports every mismatched value together.
 */
package app.media

import android.graphics.Bitmap
import android.net.Uri
import app.scan.QrScanner
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import raltatix.ru.monica.data.model.OtpType

@RunWith(RobolectricTestRunner::class)
class TotpImportTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Writes the bytes under the test app's cache directory and returns a file Uri to them; an
     * existing file with the same name is overwritten.
     */
    private fun fileUri(name: String, bytes: ByteArray) =
        Uri.fromFile(File(context.cacheDir, name).apply { writeBytes(bytes) })

    @Test fun otpauthUriGivesIssuerAccountAndParameters() {
        val outcome = TotpParser.parse(
            "otpauth://totp/Example:alice%40mail.com?secret=jbakq3syrdoz7pza&issuer=Example%20Co&algorithm=SHA256&digits=8&period=60"
        ) as TotpParseOutcome.Single
        val data = outcome.result.totpData
        // The secret comes back upper-cased, the issuer parameter wins over the label's prefix,
        // and percent-escapes are decoded in both the label and the parameters.
        assertEquals(listOf("Example Co", "alice@mail.com", "JBFHX9CSUMMI2IFV"), listOf(data.issuer, data.accountName, data.secret))
        assertEquals(listOf("SHA256", 8, 60), listOf(data.algorithm, data.digits, data.period))
        val hotp = (TotpParser.parse("otpauth://hotp/bob?secret=JBFHX9CSUMMI2IFV&counter=7") as TotpParseOutcome.Single).result.totpData
        // A label with no colon and no issuer parameter gives an empty issuer and the whole label
        // as account name; counter=7 becomes 7L.
        assertEquals(listOf(OtpType.HOTP, 7L, "", "bob"), listOf(hotp.otpType, hotp.counter, hotp.issuer, hotp.accountName))
    }

    @Test fun badSecretIsInvalidAndOtherTextUnsupported() {
        // A secret outside Base32 and a missing secret both give Invalid, whereas a non-otpauth
        // scheme gives Unsupported.
        assertEquals(TotpParseOutcome.Invalid, TotpParser.parse("otpauth://totp/x?secret=NOT-BASE32!"))
        assertEquals(TotpParseOutcome.Invalid, TotpParser.parse("otpauth://totp/x"))
        assertEquals(TotpParseOutcome.Unsupported, TotpParser.parse("https://example.com"))
    }

    @Test fun migrationExportGivesEveryEntry() {
        // two entries: secret "Hello!" + name "A:a" (TOTP), and name "b" (HOTP, counter 3)
        val first = byteArrayOf(10, 6) + "Hello!".toByteArray() + byteArrayOf(18, 3) + "A:a".toByteArray() + byteArrayOf(48, 2)
        val second = byteArrayOf(18, 1) + "b".toByteArray() + byteArrayOf(48, 1, 56, 3)
        // The payload is built by hand, then Base64-encoded without line breaks; Uri.encode
        // escapes characters such as + and / so they survive as the data parameter.
        val payload = byteArrayOf(10, first.size.toByte()) + first + byteArrayOf(10, second.size.toByte()) + second
        val data = android.util.Base64.encodeToString(payload, android.util.Base64.NO_WRAP)
        val results = (TotpParser.parse("otpauth-migration://offline?data=" + Uri.encode(data)) as TotpParseOutcome.Multi).results
        // The first entry's name "A:a" is split at its colon into issuer "A" and account "a".
        assertEquals(listOf("JBSWY3DPEE", "A", "a"), results[0].totpData.let { listOf(it.secret, it.issuer, it.accountName) })
        // An entry with no secret bytes gives an empty secret rather than failing the whole batch.
        assertEquals(listOf(OtpType.HOTP, 3L, ""), results[1].totpData.let { listOf(it.otpType, it.counter, it.secret) })
    }

    @Test fun storedItemDataParsesAndGarbageGivesNull() {
        // The decrypt lambda returns its input unchanged; the unknown "extra" key is ignored, and
        // the missing period falls back to 30.
        val data = TotpDataParser.parseTotpData("{\"secret\":\"ABC\",\"otpType\":\"HOTP\",\"counter\":3,\"extra\":1}", "t") { it }
        assertEquals(listOf("ABC", OtpType.HOTP, 3L, 30), listOf(data!!.secret, data.otpType, data.counter, data.period))
        // A decrypt function that throws makes the parser return null instead of passing the
        // exception on.
        assertNull(TotpDataParser.parseTotpData("enc", "t") { error("locked") })
    }

    @Test fun aegisPlainExportGivesItsEntries() = runBlocking {
        val json = """{"version":1,"header":{"slots":null,"params":null},"db":{"version":2,"entries":[
            {"type":"totp","name":"alice","issuer":"Example","info":{"secret":"JBFHX9CSUMMI2IFV","algo":"SHA1","digits":6,"period":30}},
            {"type":"hotp","name":"bob","issuer":"Corp","info":{"secret":"GEZDGNBV","algo":"SHA256","digits":8,"counter":4}},
            {"type":"motp","name":"x","issuer":"y","info":{"secret":"AB"}}]}}"""
        val importer = AegisImporter(context)
        val uri = fileUri("aegis.json", json.toByteArray())
        // parse reports whether the file is encrypted: false for this plain export, true for the
        // file at the end whose db is a string.
        assertFalse(importer.parse(uri).getOrThrow())
        val entries = importer.parseEntries(uri).getOrThrow()
        // Only two of the three entries come back, so the motp entry is skipped; the account name
        // is read from the entry and the issuer from its totpData.
        assertEquals(listOf("Example" to "alice", "Corp" to "bob"), entries.map { it.totpData.issuer to it.accountName })
        assertEquals(listOf(OtpType.HOTP, "SHA256", 8, 4L), entries[1].totpData.let { listOf(it.otpType, it.algorithm, it.digits, it.counter) })
        assertTrue(importer.parse(fileUri("enc.json", """{"header":{},"db":"AAAA"}""".toByteArray())).getOrThrow())
    }

    /**
     * Native graphics mode lets Bitmap hold and compress real pixels under Robolectric.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun qrPictureDecodesToItsText() {
        val text = "otpauth://totp/Example:alice?secret=JBFHX9CSUMMI2IFV&issuer=Example"
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        // Pixel index i maps to x = i % 300 and y = i / 300; set modules become opaque black, and
        // the rest become -1, which is opaque white in ARGB.
        val pixels = IntArray(300 * 300) { if (matrix[it % 300, it / 300]) 0xFF000000.toInt() else -1 }
        val bitmap = Bitmap.createBitmap(pixels, 300, 300, Bitmap.Config.ARGB_8888)
        // PNG-encoding the bitmap lets decode be tested through a file Uri, the same path an
        // imported picture takes.
        val png = java.io.ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        assertEquals(text, QrScanner(context).decode(fileUri("qr.png", png)))
        // A blank 50 by 50 bitmap holds no code, so decode returns null instead of throwing.
        assertNull(QrScanner(context).decode(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)))
    }
}
