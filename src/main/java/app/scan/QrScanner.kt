/*
 * Reads the text of a QR code from an image. decode(Uri) opens the content through the
 * ContentResolver and turns it into a bitmap, then passes it to decode(Bitmap), which runs the
 * ZXing QR reader over its luminance. Each failure to open, decode or find a code ends in null.
 */
package app.scan

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.io.FileNotFoundException

/**
 * Reads the text of a QR code from a picture the user picked.
 */
class QrScanner(private val context: Context) {

    /** Null when the image can't be opened or holds no readable QR code. */
    fun decode(uri: Uri): String? {
        // A null stream or an image that can't be decoded also yields null through the elvis.
        // Exceptions other than these two still propagate.
        val bitmap = try {
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: FileNotFoundException) {
            null
        } catch (e: SecurityException) {
            null
        } ?: return null
        return decode(bitmap)
    }

    fun decode(bitmap: Bitmap): String? {
        // The ARGB pixels are copied row by row with a stride equal to the width, which is the
        // layout RGBLuminanceSource expects.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        return try {
            // TRY_HARDER spends more time searching. ReaderException covers not-found, checksum
            // and format failures.
            QRCodeReader().decode(image, mapOf(DecodeHintType.TRY_HARDER to true)).text
        } catch (e: ReaderException) {
            null
        }
    }
}
