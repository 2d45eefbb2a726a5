package raltatix.ru.monica.ime

import kotlinx.coroutines.CoroutineScope
import s0.P1_2

private class RunSuspendBlock(
    private val task: P1_2
) : suspend (CoroutineScope) -> Unit {
    /**
     * The coroutine scope argument is unused; this only runs the task's suspend call.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        task.X0()
    }
}
