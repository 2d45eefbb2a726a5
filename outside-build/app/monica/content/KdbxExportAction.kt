/*
 * Opens the chosen URI for writing, passes the stream and key to the KDBX exporter, and turns the
 * exported record count into a success message. A URI that cannot be opened fails before export
 * starts.
 */
package app.monica.content

import androidx.navigation.NavController
import android.net.Uri
import app.ui.screens.KdbxExporter

class KdbxExportAction(
    private val navController: NavController,
    private val exporter: KdbxExporter
) {
    suspend operator fun invoke(uri: Uri, key: String): Result<String> {
        val context = navController.context
        val outputStream = context.contentResolver.openOutputStream(uri)
            ?: return Result.failure(Exception("无法打开文件"))

        return exporter.export(context, outputStream, key).fold(
            onSuccess = { count -> Result.success("成功导出 $count 条记录到 KDBX 文件") },
            onFailure = { Result.failure(it) }
        )
    }
}
