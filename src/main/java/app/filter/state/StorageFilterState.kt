package app.filter.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.setValue

/**
 * A state holder that provides simple functions to update its properties
 * and a companion object with a Saver to make the state survive process
 * death and configuration changes.
 */
class StorageFilterState(
    rowIndex: Int,
    columnIndex: Int,
    pageSize: Int,
    ratio: Float,
    pageNumber: Int,
    storageFilterType: String,
    filterId: Long?,
    text: String?,
    isExpanded: Boolean,
    limit: Int
) {
    // --- State Properties ---
    // Using mutableStateOf to make these properties observable by Compose.
    // Most setters are private to enforce encapsulation.
    var rowIndex by mutableIntStateOf(rowIndex)
        private set
    var columnIndex by mutableIntStateOf(columnIndex)
        private set
    var pageSize by mutableIntStateOf(pageSize)
        private set
    /**
     * Clamped to 0..1 here as in every ratio setter, so 1.5 is stored as 1.0 and -0.2 as 0.0.
     */
    var ratio by mutableFloatStateOf(ratio.coerceIn(0f, 1f))
        private set
    var pageNumber by mutableIntStateOf(pageNumber)
        private set
    var isActive by mutableStateOf(false)
    var query by mutableStateOf<String?>(null)

    // UI State for Filters
    var filterType by mutableStateOf(storageFilterType)
        private set
    var filterId by mutableStateOf(filterId)
        private set
    var text by mutableStateOf(text)
        private set
    var isExpanded by mutableStateOf(isExpanded)
        private set
    var limit by mutableIntStateOf(limit)
        private set

    // --- Public Mutator Functions ---
    // These functions allow controlled mutation of the state.
    fun updateRatio(newRatio: Float) {
        ratio = newRatio.coerceIn(0f, 1f)
    }

    /**
     * Negative counts become 0, and a property is written only when it changes. For example, (-3,
     * 4) applied to (0, 2) leaves rowIndex at 0 and sets columnIndex to 4.
     */
    fun sliceRowsAndColumns(expectedRows: Int, expectedColumns: Int) {
        val nextRowIndex = expectedRows.coerceAtLeast(0)
        val nextColumnIndex = expectedColumns.coerceAtLeast(0)
        if (rowIndex != nextRowIndex) {
            rowIndex = nextRowIndex
        }
        if (columnIndex != nextColumnIndex) {
            columnIndex = nextColumnIndex
        }
    }

    fun updateLimit(newLimit: Int) {
        // Negative limits are stored as 0.
        limit = newLimit.coerceAtLeast(0)
    }

    // Sets the filter and marks it as expanded.
    fun applyFilter(type: String, id: Long? = null, textData: String? = null) {
        // Passing only type clears any previous id and text, because both default to null.
        filterType = type
        filterId = id
        text = textData
        isExpanded = true
    }

    /**
     * Each call clamps the ratio and grows pageSize by exactly one.
     */
    fun advance(newRatio: Float) {
        ratio = newRatio.coerceIn(0f, 1f)
        pageSize = pageSize + 1
    }

    fun nextPage() {
        pageNumber = pageNumber + 1
    }

    /**
     * Clears only the search state; filter, paging and layout values are kept.
     */
    fun reset() {
        isActive = false
        query = null
    }


    /**
     * Save writes ten entries in a fixed order and restore reads them by index, so a new property
     * must be appended at the end. An eight-entry list restores isExpanded as false and limit as
     * 0. isActive and query are not saved, so they come back as false and null.
     */
    companion object {
        /**
         * The Saver object that makes this state survive configuration changes
         * and process death. It works by converting the state to/from a list
         * of primitive values that the platform can easily save.
         */
        val Saver: Saver<StorageFilterState, Any> = listSaver(
            save = {
                listOf(
                    it.rowIndex,
                    it.columnIndex,
                    it.pageSize,
                    it.ratio,
                    it.pageNumber,
                    it.filterType,
                    it.filterId,
                    it.text,
                    it.isExpanded,
                    it.limit
                )
            },
            restore = { restored ->
                // Entries 8 and 9 may be missing from older saves.
                StorageFilterState(
                    rowIndex = restored[0] as Int,
                    columnIndex = restored[1] as Int,
                    pageSize = restored[2] as Int,
                    ratio = restored[3] as Float,
                    pageNumber = restored[4] as Int,
                    storageFilterType = restored[5] as String,
                    filterId = restored[6] as Long?,
                    text = restored[7] as String?,
                    isExpanded = restored.getOrNull(8) as? Boolean ?: false,
                    limit = restored.getOrNull(9) as? Int ?: 0
                )
            }
        )
    }
}
