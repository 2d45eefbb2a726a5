package app.ui.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.Saver
import app.vault2.CategoryFilter
import app.monica.content.ResourceIds
import database.ConfirmDialogHost
import database.SavedCategoryFilterState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mivera.repository.MiveraRepository

// Once the progress is past the halfway point, animates it back to zero and resets it afterwards.
private suspend fun runSyncWithRetry(
    anim: Animatable<Float, AnimationVector1D>,
    progress: MutableState<Float>,
    animating: MutableState<Boolean>,
) {
    val current = readFloat(progress)
    // Exactly 0.5 counts as not past halfway, so progress is zeroed at once with no animation and
    // the animating flag is cleared.
    if (current <= 0.5f) {
        writeFloat(progress, 0f)
        writeFlag(animating, false)
        return
    }
    // A second call while the animation runs returns here without touching progress or the flag,
    // so two animateTo calls never compete.
    if (anim.isRunning) return
    writeFlag(animating, true)
    // The Animatable may still hold an older value, so it is moved to the current progress before
    // animating, or the first frame would jump.
    anim.snapTo(readFloat(progress))
    try {
        // Each frame copies the animated value into progress, so observers see it fall to zero
        // over 140 ms.
        anim.animateTo(0f, tween(durationMillis = 140, easing = FastOutSlowInEasing)) { writeFloat(progress, value) }
    } finally {
        // The finally block also runs when the animation is interrupted, and progress is zeroed
        // first.
        writeFloat(progress, 0f)
        anim.snapTo(0f)
        writeFlag(animating, false)
    }
}

private val handlerRegistry: Saver<CategoryFilter, List<Any>> = Saver(
    save = { filter -> saveCategoryFilter(this, filter) },
    restore = { list -> restoreCategoryFilter(list) }
)

private fun onConfirmed(
    onConfirm: (Set<Any>) -> Unit,
    a: MutableState<Set<Any>>, b: MutableState<String>, c: MutableState<Boolean>, d: MutableState<Boolean>
) {
    // The pending ids are read before they are cleared on the next line; reversing the order would
    // pass an empty set to onConfirm.
    onConfirm(getPendingIds(a))
    setPendingIds(a, emptySet())
    setQuery(b, "")
    setSearchActive(c, false)
    setLoadingMore(d, false)
}

private fun resetFlag(state: MutableState<Boolean>) {
    setSearchFocused(state, false)
}

private fun resetAll(a: MutableState<Boolean>, b: MutableState<Set<Any>>, c: MutableState<String>, d: MutableState<Boolean>) {
    setLoadingMore(a, false)
    setPendingIds(b, emptySet())
    setQuery(c, "")
    setSearchActive(d, false)
}

private fun showConfirmDialog(
    dialog: ConfirmDialogHost,
    fragmentManager: androidx.fragment.app.t_2,
    context: Context,
    onConfirm: (Set<Any>) -> Unit,
    a: MutableState<Set<Any>>, b: MutableState<String>, c: MutableState<Boolean>, d: MutableState<Boolean>
) {
    dialog.show(
        fragmentManager = fragmentManager,
        title = context.getString(ResourceIds.confirmActionTitle),
        message = context.getString(ResourceIds.confirmActionMessage),
        onYes = { onConfirmed(onConfirm, a, b, c, d) },
        onError = { onConfirmError(context, it) },
        onDismiss = { ignoreCallback() }
    )
}

fun getTimer(state: State<SavedCategoryFilterState>): SavedCategoryFilterState = readTimer(state)

fun setSyncEnabled(state: MutableState<Boolean>, value: Boolean) {
    setSearchActive(state, value)
}

private fun readTimer(state: State<SavedCategoryFilterState>): SavedCategoryFilterState {
    return state.value
}

fun readPendingIds(state: MutableState<Set<Any>>): Set<Any> = getPendingIds(state)

private fun launchDelayedReset(
    anim: Animatable<Float, AnimationVector1D>,
    scope: CoroutineScope,
    flag: MutableState<Boolean>,
    progress: MutableState<Float>
) {
    if (anim.isRunning || isEnabled(flag)) {
        // The flag is cleared at once, while stopping and re-syncing the Animatable to the stored
        // progress happens later in the launched coroutine.
        writeFlag(flag, false)
        scope.launch { anim.stop(); anim.snapTo(getFloatValue(progress)) }
    }
}

private fun ignoreUnit(): kotlin.Unit {
    return kotlin.Unit
}

private fun ignoreCallback() {}

private fun showError(context: Context, error: String) {
    Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
}

fun setSet(state: MutableState<Set<Any>>, set: Set<Any>): kotlin.Unit {
    return setPendingIds(state, set)
}

private fun runWalletAction(
    enabled: kotlin.Boolean,
    targetProgress: kotlin.Float,
    scope: CoroutineScope,
    threshold: kotlin.Float,
    collapsed: MutableState<Boolean>,
    selectionActive: MutableState<Boolean>,
    bulkDeleteArmed: MutableState<Boolean>,
    progress: MutableState<Float>,
    context: android.content.Context,
    repo: MiveraRepository,
    selectedId: kotlin.Long?,
    selectedIdState: MutableState<Long?>,
    vibratedHigh: MutableState<Boolean>,
    vibratedLow: MutableState<Boolean>,
    anim: Animatable<Float, AnimationVector1D>,
    savedA: MutableState<Boolean>,
    loadingFlag: MutableState<Boolean>,
    titleText: MutableState<String>,
    sortReversed: MutableState<Boolean>,
    bulkActionPending: MutableState<Boolean>,
): kotlin.Boolean {
    if (enabled && isCollapsed(collapsed) && !isSearchOpen(selectionActive)) {
        setDetailsOpen(collapsed, false); setSearchOpen(selectionActive, true); setFlagValue(bulkDeleteArmed, true); writeFloat(progress, targetProgress)
        scope.launch {
            val vaultId = resolveSelectedId(selectedId, repo, selectedIdState)
            // Without a vault id, the flags set just above are undone and the bar is reset before
            // returning.
            if (vaultId == null) {
                android.widget.Toast.makeText(context, context.getString(ResourceIds.vaultUnavailable), android.widget.Toast.LENGTH_SHORT).show()
                setSelectionActive2(selectionActive, false); setBulkDeleteArmed(bulkDeleteArmed, false); markVibratedHigh(vibratedHigh, false); markVibratedLow(vibratedLow, false)
                loadSavedState(anim, progress, savedA)
                return@launch
            }
            when (val result = raltatix.ru.monica.mivera.sync.syncManually(repo, vaultId, "bw-card-wallet-vault")) {
                is MiveraRepository.SyncResult.Success -> {
                    setLoadingFlag(loadingFlag, true)
                    setTitleText(titleText, context.getString(ResourceIds.syncSucceeded))
                    setSortReversed(sortReversed, true)
                    android.widget.Toast.makeText(context, context.getString(ResourceIds.syncSucceeded), android.widget.Toast.LENGTH_SHORT).show()
                }
                is MiveraRepository.SyncResult.Failed -> {
                    setLoadingFlag(loadingFlag, false)
                    setTitleText(titleText, context.getString(ResourceIds.syncFailed))
                    setSortReversed(sortReversed, true)
                    android.widget.Toast.makeText(context, context.getString(ResourceIds.syncFailed) + ": " + result.message, android.widget.Toast.LENGTH_SHORT).show()
                }
                is MiveraRepository.SyncResult.Other -> {
                    setLoadingFlag(loadingFlag, false)
                    setTitleText(titleText, context.getString(ResourceIds.syncFailed))
                    setSortReversed(sortReversed, true)
                    android.widget.Toast.makeText(context, context.getString(ResourceIds.syncFailed) + ": " + result.detail, android.widget.Toast.LENGTH_SHORT).show()
                }
            }
            // This cleanup runs after every result branch, whether the sync succeeded or failed.
            setSelectionActive2(selectionActive, false); setBulkDeleteArmed(bulkDeleteArmed, false); markVibratedHigh(vibratedHigh, false); markVibratedLow(vibratedLow, false)
            loadSavedState(anim, progress, savedA)
            // sortReversed stays true for 1400 ms after the result, then is cleared. Success and
            // failure both follow this path.
            kotlinx.coroutines.delay(1400)
            setSortReversed(sortReversed, false)
        }
        return true
    }
    // When no sync starts, progress at or above the threshold arms the bulk action and clears
    // vibratedHigh. The result is still false.
    if (readFloat(progress) >= threshold) { setBulkActionPending(bulkActionPending, true); setVibratedHigh(vibratedHigh, false) }
    return false
}

fun getFloatValue(state: MutableState<Float>): kotlin.Float = readFloat(state)

private fun isSelectionActive(state: MutableState<Boolean>): kotlin.Boolean {
    return isEnabled(state)
}

private fun writeFloat(state: MutableState<Float>, value: kotlin.Float) {
    state.value = value
}

fun setEnabledFlag(state: MutableState<Boolean>, value: kotlin.Boolean): kotlin.Unit {
    return writeBoolean(state, value)
}

private fun writeBoolean(state: MutableState<Boolean>, value: kotlin.Boolean) {
    state.value = value
}

private fun onInputChanged(a: MutableState<String>, b: MutableState<Boolean>, it: String) {
    setQuery(a, it)
    // Any edit to the query turns the search-active flag off.
    setSearchActive(b, false)
}

private fun isEnabled(state: MutableState<Boolean>): kotlin.Boolean {
    return state.value
}

private fun writeFlag(state: MutableState<Boolean>, value: kotlin.Boolean) {
    return writeBoolean(state, value)
}

private fun readFloat(state: MutableState<Float>): kotlin.Float {
    return state.value
}
