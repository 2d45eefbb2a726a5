package raltatix.ru.monica.transfer

import android.content.Context
import android.net.Uri
import datatask.ProgressCallback
import datatask.TaskProgress
import datatask.TaskStatus
import datatask.TransferOperation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A transfer DatabaseExportService runs: the action does the work and returns the message shown
 * when it ends; outputUri is the file it writes, removed again when the task doesn't succeed.
 */
class TransferTask(
    val operation: TransferOperation,
    val context: Context,
    val outputUri: Uri? = null,
    val action: suspend (ProgressCallback) -> Result<String?>,
    val onFinished: (Throwable?) -> Unit = {}
) {
    val taskId: String = "${operation.name.lowercase()}-${System.nanoTime()}"
}

data class TaskState(
    val taskId: String,
    val operation: TransferOperation,
    val status: TaskStatus,
    val progress: TaskProgress = TaskProgress(),
    val message: String? = null
)

/**
 * The task waiting for DatabaseExportService and the state of the one last started; the service
 * is started with the task's operation name as its "operation" extra.
 */
object TransferTaskRegistry {
    private val pending = mutableMapOf<TransferOperation, TransferTask>()
    private val mutableState = MutableStateFlow<TaskState?>(null)
    val state: StateFlow<TaskState?> = mutableState

    @Synchronized
    fun submit(task: TransferTask) {
        pending[task.operation] = task
        mutableState.value = TaskState(task.taskId, task.operation, TaskStatus.RUNNING)
    }

    /** Hands the pending task of that operation to the service once. */
    @Synchronized
    fun findTask(operation: String?): TransferTask? =
        TransferOperation.entries.firstOrNull { it.name == operation }?.let { pending.remove(it) }

    fun updateProgress(taskId: String, progress: TaskProgress) {
        mutableState.value?.takeIf { it.taskId == taskId }?.let { mutableState.value = it.copy(progress = progress) }
    }

    fun finishTask(taskId: String, status: TaskStatus, message: String?) {
        mutableState.value?.takeIf { it.taskId == taskId }?.let { mutableState.value = it.copy(status = status, message = message) }
    }
}
