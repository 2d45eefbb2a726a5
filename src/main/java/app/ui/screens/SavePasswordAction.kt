/*
 * A no-argument callable that launches SavePasswordCoroutine in the given scope to store the
 * record as a password entry. isDone is fixed when the action is built, so a later change needs a
 * new action instance.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import app.vault2.PasswordViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import raltatix.ru.monica.data.PasswordGenerationHistory

class SavePasswordAction(
    private val isDone: Boolean,
    private val scope: CoroutineScope,
    private val record: PasswordGenerationHistory,
    private val context: Context,
    private val viewModel: PasswordViewModel,
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        saveIfNeeded()
    }

    private fun saveIfNeeded() {
        // When isDone is true, invoking the action does nothing.
        if (!isDone) {
            scope.launch {
                SavePasswordCoroutine(record, context, viewModel, state)
            }
        }
    }
}
