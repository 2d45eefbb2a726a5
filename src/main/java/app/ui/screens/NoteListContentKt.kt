/*
 * Renders the note list as an empty-state box, a two-column staggered grid or a single column, and
 * lays a pull-down gesture over it. The pull distance lives in one shared float state. The list
 * and grid feed it through a nested-scroll connection, and the empty state feeds it through a
 * vertical drag detector; both paths use the same helpers for haptics, thresholds and the settle
 * animation. On release, maybeStartVaultSync either launches a vault sync, when a held pull has
 * armed one in search mode, or asks the caller to expand search once the pull passed
 * expandDistance; otherwise the offset animates back to zero. While a sync runs, offsetLocked
 * freezes the offset at the sync threshold until the coroutine finishes and clears the shared
 * flags.
 */
package app.ui.screens

import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.hazeEffect
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.widget.Toast
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import raltatix.ru.monica.R
import mivera.repository.MiveraRepository
import haptics.VibrationPatterns
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import notes.NoteListItem
import pull.dampedPullOffset
import raltatix.ru.monica.mivera.sync.performSyncWithDefaults

/**
 * Starts a vault sync when the pull is armed; otherwise opens the search
 * once the pull went past the expand distance. Returns true if a sync was started.
 */
private fun maybeStartVaultSync(
    isSearchMode: Boolean,
    offsetThreshold: Float,
    scope: CoroutineScope,
    expandDistance: Float,
    onRequestExpandSearch: () -> Unit,
    syncArmed: MutableState<Boolean>,
    syncing: MutableState<Boolean>,
    offsetLocked: MutableState<Boolean>,
    offset: MutableFloatState,
    context: Context,
    repository: MiveraRepository,
    vaultUnlocked: MutableState<Boolean>,
    searchThresholdReached: MutableState<Boolean>,
    syncThresholdReached: MutableState<Boolean>,
    settleOffset: Animatable<Float, AnimationVector1D>,
    settling: MutableState<Boolean>,
    lastSyncSucceeded: MutableState<Boolean>,
    statusText: MutableState<String>,
    statusVisible: MutableState<Boolean>
): Boolean {
    // Only a pull held long enough to set syncArmed, in search mode and with no sync in flight,
    // starts a sync. Clearing syncArmed and setting syncing before the launch keeps a second
    // release from starting another one.
    if (isSearchMode && syncArmed.value && !syncing.value) {
        syncArmed.value = false
        syncing.value = true
        // Locking and pinning the offset at offsetThreshold holds the content at the sync distance
        // for the whole sync, because the nested-scroll callbacks claim all scroll while locked
        // and the release paths skip the settle.
        offsetLocked.value = true
        offset.floatValue = offsetThreshold
        scope.launch {
            // Vault state is read again right before syncing, so a vault that was locked or
            // removed after arming ends here with a toast and the same reset that follows a
            // finished sync.
            val vaultId = loadVaultState(repository, vaultUnlocked)
            if (vaultId == null) {
                Toast.makeText(context, context.getString(R.string.note_list_vault_unavailable), 0).show()
                syncing.value = false
                offsetLocked.value = false
                searchThresholdReached.value = false
                syncThresholdReached.value = false
                settleOffsetAnimated(settleOffset, offset, settling)
                return@launch
            }

            // Failure and Error are handled alike: the status line says the sync failed, the flag
            // records no success, and the toast appends the result's message.
            when (val result = performSyncWithDefaults(repository, vaultId, "bw-note-list-vault")) {
                is MiveraRepository.SyncResult.Success -> {
                    lastSyncSucceeded.value = true
                    statusText.value = context.getString(R.string.note_list_sync_success)
                    statusVisible.value = true
                    Toast.makeText(context, context.getString(R.string.note_list_sync_success), 0).show()
                }
                is MiveraRepository.SyncResult.Failure -> {
                    lastSyncSucceeded.value = false
                    statusText.value = context.getString(R.string.note_list_sync_failed)
                    statusVisible.value = true
                    Toast.makeText(
                        context,
                        context.getString(R.string.note_list_sync_failed) + ": " + result.message,
                        0
                    ).show()
                }
                is MiveraRepository.SyncResult.Error -> {
                    lastSyncSucceeded.value = false
                    statusText.value = context.getString(R.string.note_list_sync_failed)
                    statusVisible.value = true
                    Toast.makeText(
                        context,
                        context.getString(R.string.note_list_sync_failed) + ": " + result.message,
                        0
                    ).show()
                }
                // syncVault answers only Success or Error; the other results stay silent.
                else -> {}
            }
            // This reset runs after every result. It unlocks the offset and clears both threshold
            // latches so the next pull starts fresh. The status stays visible for 1400 ms after
            // the settle, because settleOffsetAnimated suspends until the animation ends.
            syncing.value = false
            offsetLocked.value = false
            searchThresholdReached.value = false
            syncThresholdReached.value = false
            settleOffsetAnimated(settleOffset, offset, settling)
            delay(1400L)
            statusVisible.value = false
        }
        return true
    }
    // Also reached outside search mode and whenever no sync is armed. Example: with expandDistance
    // 40 dp at density 2 (80 px), releasing at 90 px requests search expansion and returns false,
    // so the caller still settles the offset.
    if (offset.floatValue >= expandDistance) {
        onRequestExpandSearch()
        searchThresholdReached.value = false
    }
    return false
}

/** Returns the vault id when a vault exists and is unlocked. */
private suspend fun loadVaultState(
    repository: MiveraRepository,
    vaultUnlocked: MutableState<Boolean>
): Long? {
    // There are three outcomes: no vault gives false and null; a locked vault also gives false and
    // null; an unlocked vault gives true and its id. Callers treat null as unable to sync.
    val vault = repository.getVault() ?: run {
        vaultUnlocked.value = false
        return null
    }
    val flag = repository.isUnlocked(vault.id)
    vaultUnlocked.value = flag
    return if (flag) vault.id else null
}

/**
 * Plays one haptic pulse on the move that crosses a threshold upward, using pinned and synced as
 * latches so small moves above a line don't repeat it. threshold and pinned track the first line;
 * threshold2 and synced track the second, which counts only when expanded is true. Example with
 * threshold 80 and threshold2 144: 70→85 sets pinned and gives a light pulse; 140→150 sets synced
 * and gives a strong one; dropping to 100 clears synced, so crossing 144 again pulses again.
 */
private fun updateVibrationOnDrag(
    threshold: Float,
    expanded: Boolean,
    threshold2: Float,
    pinned: MutableState<Boolean>,
    vibrator: Vibrator?,
    synced: MutableState<Boolean>,
    previous: Float,
    current: Float
) {
    if (previous < threshold && current >= threshold && !pinned.value) {
        pinned.value = true
        vibrateFeedback(vibrator, false)
    } else if (current < threshold) {
        pinned.value = false
    }
    // When expanded is false the second latch is held clear, so the strong pulse cannot fire in
    // that case.
    if (!expanded) {
        synced.value = false
    } else if (previous < threshold2 && current >= threshold2 && !synced.value) {
        synced.value = true
        vibrateFeedback(vibrator, true)
    } else if (current < threshold2) {
        synced.value = false
    }
}

/**
 * A null vibrator turns both branches into no-ops.
 */
private fun vibrateFeedback(vibrator: Vibrator?, strong: Boolean) {
    val sdk = Build.VERSION.SDK_INT
    // The strong pulse uses a predefined effect, which needs API level 29 or higher. Below that,
    // and for every light pulse, the shared waveform pattern plays once, since a repeat index of
    // -1 means no repeat.
    if (strong && sdk >= 29) {
        vibrator?.vibrate(
            VibrationEffect.createPredefined(1)
        )
    } else {
        vibrator?.vibrate(
            VibrationEffect.createWaveform(VibrationPatterns.pullPattern, -1)
        )
    }
}

/** Animates the pull offset back to zero. */
private suspend fun settleOffsetAnimated(
    settleOffset: Animatable<Float, AnimationVector1D>,
    offset: MutableFloatState,
    settling: MutableState<Boolean>
) {
    // Offsets at or below half a pixel snap to zero without animating, so tiny leftovers don't
    // start a visible settle.
    if (offset.floatValue <= 0.5f) {
        offset.floatValue = 0f
        settling.value = false
        return
    }
    // If a settle is already running, this call returns at once and leaves the running animation
    // to finish.
    if (settleOffset.isRunning) return
    settling.value = true
    // The Animatable starts from the current pull offset, and each frame copies its value back
    // into offset, which is what the layout reads.
    settleOffset.snapTo(offset.floatValue)
    try {
        settleOffset.animateTo(0f, tween(140, easing = FastOutSlowInEasing)) {
            offset.floatValue = value
        }
    } finally {
        offset.floatValue = 0f
        settleOffset.snapTo(0f)
        settling.value = false
    }
}

/** Interrupts a running settle animation and keeps the current offset. */
private fun resetOffset(
    settleOffset: Animatable<Float, AnimationVector1D>,
    scope: CoroutineScope,
    settling: MutableState<Boolean>,
    offset: MutableFloatState
) {
    // There is nothing to stop when no settle is running or flagged. Otherwise the flag drops at
    // once, and the stop runs in a coroutine because Animatable.stop is a suspend function.
    if (!settleOffset.isRunning && !settling.value) {
        return
    }
    settling.value = false
    scope.launch {
        settleOffset.stop()
        settleOffset.snapTo(offset.floatValue)
    }
}

/**
 * 便签列表内容组件 - 列表或网格显示便签
 */
@Composable
fun NoteListContent(
    notes: List<NoteListItem>,
    isExpanded: Boolean,
    isFullWidth: Boolean,
    onRequestExpandSearch: () -> Unit,
    isSearchMode: Boolean,
    miveraRepository: MiveraRepository,
    selectedNoteIds: Set<Long>,
    onNoteClick: (NoteListItem) -> Unit,
    onNoteLongClick: (NoteListItem) -> Unit,
    colors: HazeState? = null,
    filter: HazeStyle = HazeStyle.Unspecified,
    modifier: Modifier = Modifier
) {
    // Every pull state below is remembered across recompositions and shared by the nested-scroll
    // connection, the drag detector and the effects, which all read and write the same
    // MutableState objects.
    val context = LocalContext.current
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val gridState = rememberLazyStaggeredGridState()
    val offset = remember { mutableFloatStateOf(0f) }
    // expandDistance is 40 dp in search mode and 72 dp otherwise, and offsetThreshold is 72 dp. At
    // density 2 these are 80 px or 144 px, and 144 px, while maxDrag is 200 px.
    val expandDistance = remember(density, isSearchMode) {
        density.run { ((if (isSearchMode) 40 else 72)).dp.toPx() }
    }
    val offsetThreshold = remember(density) { density.run { 72.dp.toPx() } }
    val maxDrag = remember(density) { density.run { 100.dp.toPx() } }
    val settling = remember {
        mutableStateOf(false)
    }
    // These two flags are the haptic latches for expandDistance and offsetThreshold; syncArmed,
    // syncing and offsetLocked below drive the hand-off in maybeStartVaultSync.
    val searchThresholdReached = remember {
        mutableStateOf(false)
    }
    val syncThresholdReached = remember {
        mutableStateOf(false)
    }
    val syncArmed = remember {
        mutableStateOf(false)
    }
    val syncing = remember {
        mutableStateOf(false)
    }
    val offsetLocked = remember {
        mutableStateOf(false)
    }
    val vaultUnlocked = remember {
        mutableStateOf(false)
    }
    val statusVisible = remember {
        mutableStateOf(false)
    }
    val statusText = remember {
        mutableStateOf("")
    }
    val lastSyncSucceeded = remember {
        mutableStateOf(false)
    }
    // Each finger-down on the list or grid sets this flag, recording whether the content was
    // already at the top. A pull starts only from a gesture that began there.
    val startedAtTop = remember {
        mutableStateOf(false)
    }
    val settleOffset = remember { Animatable(0f) }
    // From API level 31 this uses VibratorManager's default vibrator, where that service exists,
    // and the older vibrator service below that. Either may be null, which vibrateFeedback
    // tolerates.
    val vibrator = remember {
        if (Build.VERSION.SDK_INT >= 31) {
            val manager = context.getSystemService(
                "vibrator_manager"
            ) as? VibratorManager
            manager?.defaultVibrator
        } else {
            context.getSystemService("vibrator") as? Vibrator
        }
    }
    // Entering search mode refreshes the vault flag. Leaving it stops any settle, clears every
    // pull and sync flag, and drops the offset straight to zero without animating.
    LaunchedEffect(isSearchMode) {
        if (isSearchMode) {
            loadVaultState(miveraRepository, vaultUnlocked)
        } else {
            resetOffset(settleOffset, scope, settling, offset)
            vaultUnlocked.value = false
            syncArmed.value = false
            syncing.value = false
            offsetLocked.value = false
            statusVisible.value = false
            offset.floatValue = 0f
            searchThresholdReached.value = false
            syncThresholdReached.value = false
        }
    }
    // The key is the comparison rather than the offset, so the vault is re-checked only when the
    // pull crosses offsetThreshold or the mode or syncing changes, not on every pixel.
    LaunchedEffect(offset.floatValue >= offsetThreshold, isSearchMode, syncing.value) {
        if (isSearchMode && offset.floatValue >= offsetThreshold && !syncing.value) {
            loadVaultState(miveraRepository, vaultUnlocked)
        }
    }
    // Arms the sync after the pull has been held past the threshold for a moment
    LaunchedEffect(offset.floatValue, isSearchMode, vaultUnlocked.value, syncing.value) {
        if (isSearchMode && offset.floatValue >= offsetThreshold && vaultUnlocked.value && !syncing.value) {
            // Because the offset is a key, any movement restarts this effect and cancels the
            // pending delay. Arming therefore needs the pull to stay still past the threshold for
            // 500 ms with an unlocked vault, and the conditions are checked again after the wait.
            delay(500L)
            if (isSearchMode && offset.floatValue >= offsetThreshold && vaultUnlocked.value && !syncing.value) {
                syncArmed.value = true
            }
        } else {
            syncArmed.value = false
        }
    }
    // Rebuilt only when isSearchMode changes; the state it touches is read through the shared
    // MutableState objects on each call.
    val nestedScrollConnection = remember(isSearchMode) {
        object : NestedScrollConnection {
            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                // While a sync holds the offset, each callback claims all available scroll, so the
                // content neither scrolls nor moves the pull.
                if (offsetLocked.value) {
                    return available
                }
                // Only downward leftovers from direct user input count, after the list has
                // consumed what it could. Fling leftovers and gestures that began away from the
                // top are ignored, and the full-width layout never pulls.
                if (!isFullWidth && available.y > 0f && startedAtTop.value &&
                    source == NestedScrollSource.UserInput
                ) {
                    // Any running settle is interrupted before the offset changes, so the drag and
                    // the animation don't both write it.
                    resetOffset(settleOffset, scope, settling, offset)
                    val newOffset = dampedPullOffset(offset.floatValue, available.y, maxDrag)
                    val previous = offset.floatValue
                    offset.floatValue = newOffset
                    updateVibrationOnDrag(
                        expandDistance,
                        isSearchMode,
                        offsetThreshold,
                        searchThresholdReached,
                        vibrator,
                        syncThresholdReached,
                        previous,
                        newOffset
                    )
                    // Returning all of available consumes the leftover, so no parent scrolls with
                    // the pull.
                    return available
                }
                return Offset.Zero
            }

            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                if (offsetLocked.value) {
                    return available
                }
                // Upward scroll while pulled shrinks the pull before the list moves. Example: an
                // offset of 30 px and available.y of -50 give newOffset 0 and consumedY 30, so (0,
                // -30) is consumed and the remaining -20 reaches the list.
                if (offset.floatValue > 0f && available.y < 0f) {
                    resetOffset(settleOffset, scope, settling, offset)
                    val newOffset = (offset.floatValue + available.y).coerceAtLeast(0f)
                    val consumedY = offset.floatValue - newOffset
                    offset.floatValue = newOffset
                    return Offset(0f, -consumedY)
                }
                return Offset.Zero
            }

            /**
             * Runs when a list or grid drag is released. If no sync started and nothing is locked,
             * the offset settles to zero. Suspending here holds the fling until the settle ends,
             * and returning Velocity.Zero leaves the full velocity to the list.
             */
            override suspend fun onPreFling(available: Velocity): Velocity {
                if (!maybeStartVaultSync(
                        isSearchMode,
                        offsetThreshold,
                        scope,
                        expandDistance,
                        onRequestExpandSearch,
                        syncArmed,
                        syncing,
                        offsetLocked,
                        offset,
                        context,
                        miveraRepository,
                        vaultUnlocked,
                        searchThresholdReached,
                        syncThresholdReached,
                        settleOffset,
                        settling,
                        lastSyncSucceeded,
                        statusText,
                        statusVisible
                    ) && !offsetLocked.value
                ) {
                    settleOffsetAnimated(settleOffset, offset, settling)
                }
                return Velocity.Zero
            }
        }
    }
    // Applied only to the empty-state box, which has no scroll container to feed nested scroll.
    // Keyed on isFullWidth, isSearchMode and expandDistance so the detector restarts when they change.
    val pullModifier = Modifier
        .offset { IntOffset(0, offset.floatValue.toInt()) }
        .pointerInput(isFullWidth, isSearchMode, expandDistance) {
            // Unlike onPostScroll, this path has no startedAtTop check or input-source filter,
            // since the empty box has nothing to scroll. Downward deltas grow the pull and upward
            // ones are ignored.
            detectVerticalDragGestures(
                onDragEnd = {
                    if (!maybeStartVaultSync(
                            isSearchMode,
                            offsetThreshold,
                            scope,
                            expandDistance,
                            onRequestExpandSearch,
                            syncArmed,
                            syncing,
                            offsetLocked,
                            offset,
                            context,
                            miveraRepository,
                            vaultUnlocked,
                            searchThresholdReached,
                            syncThresholdReached,
                            settleOffset,
                            settling,
                            lastSyncSucceeded,
                            statusText,
                            statusVisible
                        ) && !offsetLocked.value
                    ) {
                        // The drag callbacks are not suspend functions, so the settle runs in a
                        // launched coroutine.
                        scope.launch { settleOffsetAnimated(settleOffset, offset, settling) }
                    }
                },
                onDragCancel = {
                    if (!offsetLocked.value) {
                        // A cancelled drag never expands search or starts a sync; it only settles,
                        // unless a sync holds the offset.
                        scope.launch { settleOffsetAnimated(settleOffset, offset, settling) }
                    }
                }
            ) { _, dragAmount ->
                if (!isFullWidth && dragAmount > 0f) {
                    val newOffset = dampedPullOffset(offset.floatValue, dragAmount, maxDrag)
                    val previous = offset.floatValue
                    offset.floatValue = newOffset
                    updateVibrationOnDrag(
                        expandDistance,
                        isSearchMode,
                        offsetThreshold,
                        searchThresholdReached,
                        vibrator,
                        syncThresholdReached,
                        previous,
                        newOffset
                    )
                }
            }
        }
    // In search mode the content follows the pull only partially
    val contentOffset = (if (isSearchMode) offset.floatValue * 0.28f else offset.floatValue).toInt()
    // The haze effect is applied only when colors is non-null. contentOffset example: an offset of
    // 144 px moves the content 40 px in search mode (144 × 0.28, truncated) and the full 144 px
    // otherwise.
    Column(
        modifier = modifier
            .fillMaxSize()
            .then(colors?.let { Modifier.hazeEffect(it, filter) } ?: Modifier)
    ) {
        // The empty box gets both contentOffset and pullModifier's raw offset, so the two shifts
        // add up.
        if (notes.isEmpty()) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .offset { IntOffset(0, contentOffset) }
                    .then(pullModifier),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The icon has a null contentDescription, so accessibility services skip it.
                    Icon(
                        imageVector = Icons.Default.Description,
                        contentDescription = null,
                        modifier = Modifier.size(64.dp),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f)
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = stringResource(R.string.note_list_empty),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            }
        } else if (isExpanded) {
            // Keying each item by note id keeps a card's state with its note when the list
            // changes. Duplicate ids would make the lazy layout throw.
            LazyVerticalStaggeredGrid(
                columns = StaggeredGridCells.Fixed(2),
                modifier = Modifier
                    .fillMaxSize()
                    .offset { IntOffset(0, contentOffset) }
                    .nestedScroll(nestedScrollConnection)
                    .pointerInput(Unit) {
                        // Because requireUnconsumed is false, this sees the down even when a card
                        // has already consumed it, so startedAtTop is refreshed at the start of
                        // every gesture. It consumes nothing itself.
                        awaitEachGesture {
                            awaitFirstDown(requireUnconsumed = false)
                            startedAtTop.value = !gridState.canScrollBackward
                        }
                    },
                state = gridState,
                contentPadding = PaddingValues(16.dp),
                verticalItemSpacing = 12.dp,
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                items(notes, key = { it.id }) { note ->
                    NoteCard(
                        note = note,
                        isSelected = selectedNoteIds.contains(note.id),
                        onClick = { onNoteClick(note) },
                        onLongClick = { onNoteLongClick(note) }
                    )
                }
            }
        } else {
            // Same pull wiring as the grid, but the top check reads listState.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .offset { IntOffset(0, contentOffset) }
                    .nestedScroll(nestedScrollConnection)
                    .pointerInput(Unit) {
                        awaitEachGesture {
                            awaitFirstDown(requireUnconsumed = false)
                            startedAtTop.value = !listState.canScrollBackward
                        }
                    },
                state = listState,
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                items(notes, key = { it.id }) { note ->
                    NoteCard(
                        note = note,
                        isSelected = selectedNoteIds.contains(note.id),
                        onClick = { onNoteClick(note) },
                        onLongClick = { onNoteLongClick(note) }
                    )
                }
                // Adds 80 dp of scrollable space after the last card; the grid has no such spacer.
                item {
                    Spacer(modifier = Modifier.height(80.dp))
                }
            }
        }
    }
}
