/*
 * Suspend lambda object that runs the held Recomposer's runRecomposeAndApplyChanges loop and
 * ignores the scope it is given.
 */
package raltatix.ru.monica.ime

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Recomposer

private class RunSuspendBlock(
    private val task: Recomposer
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        task.runRecomposeAndApplyChanges()
    }
}
