package datatask

import android.content.Context
import java.io.IOException
import raltatix.ru.monica.R

enum class TransferOperation { EXPORT, IMPORT, WEBDAV_BACKUP }

enum class TaskStatus { RUNNING, SUCCEEDED, FAILED, CANCELLED }

enum class TaskPhase { PREPARING, READING, WRITING, UPLOADING }

/** Where a task stands; fraction is null while its share of the work is unknown. */
data class TaskProgress(
    val phase: TaskPhase = TaskPhase.PREPARING,
    val fraction: Float? = null
)

fun interface ProgressCallback {
    fun report(progress: TaskProgress)
}

fun phaseLabelRes(phase: TaskPhase): Int = when (phase) {
    TaskPhase.PREPARING -> R.string.data_task_phase_preparing
    TaskPhase.READING -> R.string.data_task_phase_reading
    TaskPhase.WRITING -> R.string.data_task_phase_writing
    TaskPhase.UPLOADING -> R.string.data_task_phase_uploading
}

/** An export failure as the user reads it: a write that failed names the file, anything else its message. */
fun exportErrorMessage(context: Context, error: Exception): String = when (error) {
    is IOException -> context.getString(R.string.data_task_write_failed, error.message.orEmpty())
    else -> error.message ?: context.getString(R.string.data_task_unknown_error)
}
