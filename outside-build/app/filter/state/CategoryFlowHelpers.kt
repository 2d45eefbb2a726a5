/*
 * Helpers that move category, filter, loading and scroll data between Compose state holders, a
 * PasswordViewModel and a StorageFilterState. loadVisibleItems filters visible items off the main
 * thread, fetches their passwords on the IO dispatcher and publishes a map and a key set.
 * applyFilter and clearPending hold a filtered list in pageState while hasFilter is true and
 * publish it once the flag clears. The scroll helpers compare a request number with sessionState
 * so each request is handled once, and they record it as handled even when scrolling fails.
 */
package app.filter.state

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import android.util.Log
import kotlin.math.roundToInt
import java.util.concurrent.CancellationException
import app.vault2.PasswordViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext

internal object CategoryFlowHelpers {
    internal suspend fun loadVisibleItems(
        hasCategory: Boolean,
        passwordsState: MutableState<Map<Long, List<PasswordItemEntity>>>,
        dataState: MutableState<Set<Long>>,
        itemsState: MutableState<List<VaultItemEntity>>,
        items: List<VaultItemEntity>,
        filtersVm: PasswordViewModel,
    ) {
        if (!hasCategory) {
            passwordsState.value = emptyMap()
            dataState.value = emptySet()
            itemsState.value = emptyList()
            return
        }
        // Filtering runs on Dispatchers.Default, and the result is compared by equality below, so
        // an unchanged visible list skips the password fetch.
        val visibleItems = withContext(Dispatchers.Default) { items.filter { ItemTypeUtils.isVisibleItem(it) } }
        if (visibleItems.isEmpty()) {
            passwordsState.value = emptyMap()
            dataState.value = emptySet()
            itemsState.value = emptyList()
            return
        }
        // Nothing changed since the last load, keep the current results
        if (visibleItems == itemsState.value) return
        // This is stored before the fetch, so a repeated call with the same list returns early
        // even while the fetch is still running.
        itemsState.value = visibleItems
        // The ids are spread into the vararg as a LongArray, one id per visible item.
        val passwords = withContext(Dispatchers.IO) { filtersVm.getPasswords(*visibleItems.map { it.itemId }.toLongArray()) }
        // The LinkedHashMap keeps the iteration order of the returned map, and the same keys are
        // gathered into the set for dataState.
        val (map, ids) = withContext(Dispatchers.Default) {
            val m = LinkedHashMap<Long, List<PasswordItemEntity>>(passwords.size)
            val s = HashSet<Long>(passwords.size)
            for ((key, list) in passwords) {
                s.add(key)
                m[key] = list
            }
            m to s
        }
        passwordsState.value = map
        dataState.value = ids
    }

    internal fun applyFilter(
        filteredItems: List<VaultItemEntity>,
        hasFilter: MutableState<Boolean>,
        pageState: MutableState<List<VaultItemEntity>?>,
        filteredState: MutableState<List<VaultItemEntity>>,
    ) {
        // While the flag is set the result is held back until clearPending() publishes it
        if (hasFilter.value) {
            // A non-null pageState marks a pending result that filteredState does not show yet.
            pageState.value = filteredItems
        } else {
            filteredState.value = filteredItems
        }
    }

    internal fun clearPending(
        hasFilter: MutableState<Boolean>,
        pageState: MutableState<List<VaultItemEntity>?>,
        filteredState: MutableState<List<VaultItemEntity>>,
    ) {
        // A pending list is published only after the flag clears, and pageState goes back to null
        // so it is published once.
        if (!hasFilter.value) {
            val pending = pageState.value
            if (pending != null) {
                filteredState.value = pending
                pageState.value = null
            }
        }
    }

    internal suspend fun debounceQuery(
        filteredItems: List<VaultItemEntity>,
        query: String,
        hasFilter: Boolean,
        loading: MutableState<Boolean>,
    ) {
        // Any result ends loading at once.
        if (filteredItems.isNotEmpty()) {
            loading.value = false
            return
        }
        // A non-blank query with no results clears loading at once, without the wait.
        if (query.isNotBlank()) {
            loading.value = false
            return
        }
        if (hasFilter) {
            loading.value = false
            return
        }
        // Loading turns on only after 220 ms with an empty list, a blank query and no filter; if
        // the coroutine is cancelled during the delay, loading stays unchanged.
        delay(220)
        loading.value = true
    }

    internal fun reportItems(orderState: StorageFilterState, settingsState: State<Int>) {
        orderState.updateLimit(settingsState.value)
    }

    internal fun updateEnabled(
        orderState: StorageFilterState,
        settingsState: State<Boolean>,
        orientationState: State<Int>,
    ) {
        // Active only when the setting is on and the orientation value is 0.
        orderState.setActive(settingsState.value && orientationState.value == 0)
    }

    internal suspend fun syncScroll(
        orderState: StorageFilterState,
        listState: LazyListState,
        sessionState: MutableState<Int>,
        scrollingState: MutableState<Boolean>,
    ) {
        // A page number above the session value is a scroll request that has not been handled yet.
        if (orderState.getPageNumber() <= sessionState.value) return
        scrollingState.value = true
        try {
            // A failed animation is ignored, the jump below still puts the list at the top
            try {
                listState.animateScrollToItem(0)
            } catch (_: Throwable) {
            }
            listState.scrollToItem(0)
        } finally {
            // Runs in finally, so the flag is reset and the session is advanced even if a scroll
            // throws or is cancelled.
            scrollingState.value = false
            sessionState.value = orderState.getPageNumber()
        }
    }

    internal suspend fun collectScrollPosition(
        listState: LazyListState,
        positionStore: StorageFilterState
    ) {
        // snapshotFlow emits again whenever either value changes, distinctUntilChanged drops
        // repeated pairs, and collect suspends until cancelled.
        snapshotFlow { listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset }
            .distinctUntilChanged()
            .collect { (index, offset) ->
                positionStore.updateIndices(index, offset)
            }
    }

    internal suspend fun scrollToItem(
        scrollRequest: Int,
        filteredItems: List<VaultItemEntity>,
        lazyItemIndices: List<Int>,
        fraction: Float,
        listState: LazyListState,
        sessionState: MutableState<Int>,
    ) {
        // Requests that were already handled are skipped
        if (scrollRequest <= sessionState.value) return
        if (filteredItems.isEmpty() || lazyItemIndices.isEmpty()) {
            sessionState.value = scrollRequest
            return
        }
        // Example: fraction 0.5 with 11 items gives 0.5 × 10 = 5; fraction 1.2 is clamped to 1 and
        // gives 10; a single item always gives 0.
        val index = (fraction.coerceIn(0f, 1f) * (filteredItems.size - 1)).roundToInt().coerceIn(0, filteredItems.size - 1)
        // The filtered index is turned into a list position through lazyItemIndices.
        val targetLazyIndex = lazyItemIndices.toLazyIndex(index)
        try {
            // Returning here still runs the finally block, so the request is marked handled.
            if (listState.firstVisibleItemIndex == targetLazyIndex) return
            try {
                listState.scrollToItem(targetLazyIndex)
            } catch (e: Throwable) {
                // Cancellation is not logged; other failures are logged with the target and list
                // size.
                if (e !is CancellationException) {
                    android.util.Log.e(
                        "VaultV2FastScroll",
                        "scrollToItem failed: targetLazyIndex=$targetLazyIndex filteredSize=${filteredItems.size}",
                        e,
                    )
                }
            }
        } finally {
            sessionState.value = scrollRequest
        }
    }

    /**
     * Passes each emitted fraction straight to updateRatio on the target state.
     */
    private class FractionCollector(
        private val targetState: StorageFilterState,
    ) : FlowCollector<Float> {
        override suspend fun emit(value: Float) {
            targetState.updateRatio(value)
        }
    }
}
