package database

import android.content.Context
import raltatix.ru.monica.data.KeepassRemoteSource

object GoogleDriveClientFactory {
    fun createClient(context: Context, source: KeepassRemoteSource): GoogleDriveClient {
        // An account reference that is null, empty or only whitespace throws
        // IllegalArgumentException, so no client is built without one.
        val accountId = source.accountReference?.takeIf { it.isNotBlank() }
            ?: throw IllegalArgumentException("Google Drive 账户引用不能为空")
        return GoogleDriveClient(
            context = context,
            accountId = accountId,
            remoteFolder = source.remoteFolder,
            accountName = source.accountName
        )
    }

    fun encodeBytes(bytes: ByteArray): String = FileCodec.encode(bytes)

    fun saveFile(context: Context, relativePath: String, bytes: ByteArray) {
        FileCodec.write(context, relativePath, bytes)
    }
}
