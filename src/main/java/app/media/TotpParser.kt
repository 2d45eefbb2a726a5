package app.media

import android.net.Uri
import android.util.Base64
import org.bouncycastle.util.encoders.Base32
import raltatix.ru.monica.data.model.OtpType
import raltatix.ru.monica.data.model.TotpData
import raltatix.ru.monica.data.model.TotpGenerator

/**
 * Reads otpauth:// URIs (one entry) and otpauth-migration:// exports (several entries).
 */
object TotpParser {

    /**
     * The text is trimmed first, so surrounding whitespace or a trailing newline from a scanner
     * does not spoil the scheme. A null or unknown scheme, such as plain text or an https link,
     * gives Unsupported, not Invalid.
     */
    fun parse(text: String): TotpParseOutcome {
        val uri = Uri.parse(text.trim())
        return when (uri.scheme?.lowercase()) {
            "otpauth" -> when {
                OtpType.entries.none { it.name.equals(uri.host, ignoreCase = true) } -> TotpParseOutcome.Unsupported
                else -> parseOtpAuth(uri)?.let { TotpParseOutcome.Single(it) } ?: TotpParseOutcome.Invalid
            }
            "otpauth-migration" -> parseMigration(uri)?.let { TotpParseOutcome.Multi(it) } ?: TotpParseOutcome.Invalid
            else -> TotpParseOutcome.Unsupported
        }
    }

    /**
     * Null when the secret is missing or not Base32. The label "Issuer:account" gives the issuer
     * when there is no issuer parameter.
     */
    private fun parseOtpAuth(uri: Uri): TotpParseResult? {
        // parseOtpAuth must only be reached through parse, because first throws when no OtpType
        // matches the host.
        val type = OtpType.entries.first { it.name.equals(uri.host, ignoreCase = true) }
        // All whitespace is removed before validating, so a secret written in spaced groups like
        // "JBSW Y3DP" still decodes. A missing secret becomes empty and is then rejected by
        // decodeSecret.
        val secret = uri.getQueryParameter("secret")?.filterNot { it.isWhitespace() }.orEmpty()
        if (TotpGenerator.decodeSecret(secret) == null) return null
        val label = uri.path.orEmpty().trimStart('/')
        // With the label "Example:alice@mail" the issuer is "Example" and the account is
        // "alice@mail". With no colon the issuer is empty and substringAfter returns the whole
        // label, so "alice" becomes the account.
        val labelIssuer = label.substringBefore(':', "").trim()
        val account = label.substringAfter(':').trim()
        val data = TotpData(
            secret = secret.uppercase(),
            issuer = uri.getQueryParameter("issuer") ?: labelIssuer,
            accountName = account,
            period = uri.getQueryParameter("period")?.toIntOrNull() ?: 30,
            digits = uri.getQueryParameter("digits")?.toIntOrNull() ?: if (type == OtpType.STEAM) 5 else 6,
            algorithm = uri.getQueryParameter("algorithm")?.uppercase() ?: "SHA1",
            otpType = type,
            counter = uri.getQueryParameter("counter")?.toLongOrNull() ?: 0
        )
        // The result carries the issuer taken from the label, not the issuer parameter stored in
        // data.
        return TotpParseResult(data, labelIssuer, account)
    }

    /**
     * The "data" parameter is a Base64 protobuf payload: field 1 repeats one message per entry
     * with secret (1), name (2), issuer (3), algorithm (4), digits (5), type (6) and counter (7).
     * Entries keep an empty secret; the caller counts those.
     */
    private fun parseMigration(uri: Uri): List<TotpParseResult>? = runCatching {
        // getQueryParameter can turn a '+' of the Base64 text into a space, so spaces are turned
        // back into '+'. A missing "data" parameter throws at !!, and runCatching turns that into
        // null.
        val payload = Base64.decode(uri.getQueryParameter("data")!!.replace(' ', '+'), Base64.DEFAULT)
        // Each outer field 1 must be length-delimited; a varint there fails the ByteArray cast and
        // the whole export becomes null. Inside an entry, toMap keeps the last value of a repeated
        // field number.
        protoFields(payload).filter { it.first == 1 }.map { (_, entry) ->
            val fields = protoFields(entry as ByteArray).toMap()
            val name = (fields[2] as? ByteArray)?.decodeToString().orEmpty()
            val account = name.substringAfter(':').trim()
            val data = TotpData(
                secret = (fields[1] as? ByteArray)?.let { Base32.toBase32String(it).trimEnd('=') }.orEmpty(),
                issuer = (fields[3] as? ByteArray)?.decodeToString() ?: name.substringBefore(':', "").trim(),
                accountName = account,
                digits = if (fields[5] == 2L) 8 else 6,
                algorithm = when (fields[4]) {
                    2L -> "SHA256"
                    3L -> "SHA512"
                    else -> "SHA1"
                },
                otpType = if (fields[6] == 1L) OtpType.HOTP else OtpType.TOTP,
                counter = fields[7] as? Long ?: 0
            )
            // Unlike parseOtpAuth, the issuer handed on here is the resolved one: field 3 when
            // present, otherwise the part of the name before the colon.
            TotpParseResult(data, data.issuer, account)
        }
    }.getOrNull()?.takeIf { it.isNotEmpty() }

    /** Varint (0) and length-delimited (2) fields of one protobuf message, in order. */
    private fun protoFields(bytes: ByteArray): List<Pair<Int, Any>> {
        val fields = mutableListOf<Pair<Int, Any>>()
        var pos = 0
        // Reads seven bits per byte, lowest group first, until a byte without the 0x80
        // continuation bit. For example, bytes 0x96 0x01 give 0x16 | (1 shl 7) = 150.
        fun varint(): Long {
            var result = 0L
            var shift = 0
            while (true) {
                // toInt sign-extends bytes of 0x80 and above to negative values, which is harmless
                // because only the masked low bits are used.
                val b = bytes[pos++].toInt()
                result = result or ((b and 0x7f).toLong() shl shift)
                if (b and 0x80 == 0) return result
                shift += 7
            }
        }
        // A truncated message runs past the end in varint or copyOfRange and throws. Here that
        // exception is caught by parseMigration's runCatching.
        while (pos < bytes.size) {
            val tag = varint().toInt()
            // The tag packs the field number above three wire-type bits. For example, 0x0A is
            // field 1 with wire type 2, and 0x28 is field 5 with wire type 0.
            fields += (tag ushr 3) to when (tag and 7) {
                0 -> varint()
                2 -> {
                    val length = varint().toInt()
                    // The value is copied out and pos moves past it, so nested messages are parsed
                    // later by a fresh protoFields call.
                    bytes.copyOfRange(pos, pos + length).also { pos += length }
                }
                else -> error("unsupported wire type")
            }
        }
        return fields
    }
}
