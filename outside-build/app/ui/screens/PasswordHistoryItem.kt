/*
 * Shows the history section only while the settings list state holds at least one entry, animating
 * with the t_2 transitions and building PasswordHistoryContent from the held values inside the
 * visible block.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import B.t_2
import I0.H_2
import raltatix.ru.monica.data.PasswordHistoryEntry

internal class PasswordHistoryItem(
    private val settings: State<List<PasswordHistoryEntry>>,
    private val notes: H_2,
    private val list: Context,
    private val entry: MutableState<PasswordHistoryEntry?>,
    private val context: MutableState<Boolean>,
) {
    @Composable
    fun drawItem(item: LazyItemScope) {
        AnimatedVisibility(
            visible = getHistory(settings).isNotEmpty(),
            enter = t_2.m(),
            exit = t_2.A()
        ) {
            PasswordHistoryContent(notes, list, settings, entry, context).drawHistory(this)
        }
    }
}
