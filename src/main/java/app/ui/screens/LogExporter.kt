package app.ui.screens

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Process
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** This process's lines of the system log (logcat): read, cleared, or shared as one report. */
internal object LogExporter {
    suspend fun captureLogSnapshot(context: Context): DeveloperLogSnapshot = withContext(Dispatchers.IO) {
        val process = ProcessBuilder("logcat", "-d", "-v", "threadtime", "--pid=${Process.myPid()}")
            .redirectErrorStream(true).start()
        val lines = process.inputStream.bufferedReader().readLines()
        process.waitFor()
        val header = "${context.packageName} / Android ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT}) / ${Build.MANUFACTURER} ${Build.MODEL}"
        DeveloperLogSnapshot((listOf(header) + lines).joinToString("\n"), lines)
    }

    suspend fun clearLogs(context: Context): ClearLogsResult = withContext(Dispatchers.IO) {
        try {
            val exitCode = ProcessBuilder("logcat", "-c").redirectErrorStream(true).start().waitFor()
            ClearLogsResult(exitCode == 0, if (exitCode == 0) null else "exit $exitCode")
        } catch (e: Exception) {
            ClearLogsResult(false, e.message)
        }
    }

    fun buildShareIntent(context: Context, report: String): Intent =
        Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, context.packageName)
            .putExtra(Intent.EXTRA_TEXT, report)
}
