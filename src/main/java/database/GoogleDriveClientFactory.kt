/*
 * Builds a GoogleDriveClient from a KeepassRemoteSource, Base64-encodes bytes on a single line,
 * and writes bytes to a path under the app's files directory.
 */
package database

import android.content.Context
import android.util.Base64
import java.io.File
import raltatix.ru.monica.data.KeepassRemoteSource

object GoogleDriveClientFactory {
    fun createClient(context: Context, source: KeepassRemoteSource): GoogleDriveClient {
        // accountId is used whenever it is non-null, so a blank accountId still wins over
        // tokenRef, fails takeIf, and throws.
        val accountId = (source.accountId ?: source.tokenRef)?.takeIf { it.isNotBlank() }
            ?: throw IllegalArgumentException("Google Drive 账户引用不能为空")
        return GoogleDriveClient(
            context = context,
            accountId = accountId,
            remoteFolder = source.remoteParentPath,
            accountName = source.displayName
        )
    }

    fun encodeBytes(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

    fun saveFile(context: Context, relativePath: String, bytes: ByteArray) {
        // Parent folders are created first, so a nested relative path such as one with subfolders
        // can be written.
        File(context.filesDir, relativePath).apply { parentFile?.mkdirs() }.writeBytes(bytes)
    }
}
