/*
 * Renders the autofill picker's filter panel and turns each of its callbacks into writes on state
 * holders shared with the caller. The panel reads the current source, the two selected days, their
 * date texts and the available days through AutofillPickerScreens getters, while counts and
 * options arrive as fixed constructor values. Picking a source or a day, or resetting all filters,
 * runs setters and then persistFilterState, which receives the source and both day states but
 * neither date text. Typing date text only updates state and saves nothing.
 */
package raltatix.ru.monica.autofill_ng

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/**
 * The MutableState fields belong to the caller and are shared with it, so every write made here is
 * seen by the panel on the next recomposition; the State fields are only read, never written.
 */
internal class AutofillFilterTriggerLambda(
    private val totalCount: Int,
    private val sourceOptions: List<*>,
    private val sourceCounts: Map<*, *>,
    private val timestampOptions: List<*>,
    private val timestampFilterEnabled: Boolean,
    private val timestampCounts: Map<*, *>,
    private val modifiedCounts: Map<*, *>,
    private val isCheckingKeePassStorage: Boolean,
    private val coroutineScope: CoroutineScope,
    private val preferences: AutofillPreferences,
    private val selectedSourceFilter: MutableState<AutofillVaultFilter>,
    private val timestampSelectedDay: MutableState<Long?>,
    private val timestampDateText: MutableState<String?>,
    private val availableTimestampDays: State<List<*>>,
    private val timestampModifiedDay: MutableState<Long?>,
    private val modifiedDateText: MutableState<String?>,
    private val availableModifiedDays: State<List<*>>,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        AutofillPickerScreens.AutofillPickerFilterPanel(
            AutofillPickerScreens.getSelectedSource(this.selectedSourceFilter),
            this.totalCount,
            this.sourceOptions,
            this.sourceCounts,
            AutofillPickerScreens.getTimestampSelectedDay(this.timestampSelectedDay),
            AutofillPickerScreens.getTimestampDateText(this.timestampDateText),
            this.timestampOptions,
            this.timestampFilterEnabled,
            AutofillPickerScreens.getAvailableTimestampDays(this.availableTimestampDays),
            this.timestampCounts,
            AutofillPickerScreens.getTimestampModifiedDay(this.timestampModifiedDay),
            AutofillPickerScreens.getModifiedDateText(this.modifiedDateText),
            AutofillPickerScreens.getAvailableModifiedDays(this.availableModifiedDays),
            this.modifiedCounts,
            this.isCheckingKeePassStorage,
            { source: AutofillVaultFilter ->
                selectSourceFilter(
                    this.coroutineScope,
                    this.preferences,
                    this.selectedSourceFilter,
                    this.timestampSelectedDay,
                    this.timestampDateText,
                    this.timestampModifiedDay,
                    this.modifiedDateText,
                    source
                )
            },
            { day: Long? ->
                AutofillPickerScreens.setTimestampSelectedDay(this.timestampSelectedDay, day)
                // Choosing a day, or clearing it with null, also drops any typed date text for
                // that filter, so the text state and the stored day cannot disagree.
                AutofillPickerScreens.setTimestampDateText(this.timestampDateText, null)
                // Runs after both setters, so the holders it receives already contain the new day.
                AutofillPickerScreens.persistFilterState(
                    this.coroutineScope,
                    this.preferences,
                    this.selectedSourceFilter,
                    this.timestampSelectedDay,
                    this.timestampModifiedDay
                )
            },
            { text: String? ->
                AutofillPickerScreens.setTimestampDateText(this.timestampDateText, text)
            },
            { day: Long? ->
                AutofillPickerScreens.setTimestampModifiedDay(this.timestampModifiedDay, day)
                // Same steps as the created-day callback above, applied to the modified-day pair
                // of states.
                AutofillPickerScreens.setModifiedDateText(this.modifiedDateText, null)
                AutofillPickerScreens.persistFilterState(
                    this.coroutineScope,
                    this.preferences,
                    this.selectedSourceFilter,
                    this.timestampSelectedDay,
                    this.timestampModifiedDay
                )
            },
            { text: String? ->
                AutofillPickerScreens.setModifiedDateText(this.modifiedDateText, text)
            },
            {
                // Reset every filter back to showing all sources
                AutofillPickerScreens.setSelectedSource(this.selectedSourceFilter, AutofillVaultFilter.ALL)
                // Clears both days and both texts inline, which matches what selectSourceFilter
                // does for ALL, without calling it.
                AutofillPickerScreens.setTimestampSelectedDay(this.timestampSelectedDay, null)
                AutofillPickerScreens.setTimestampDateText(this.timestampDateText, null)
                AutofillPickerScreens.setTimestampModifiedDay(this.timestampModifiedDay, null)
                AutofillPickerScreens.setModifiedDateText(this.modifiedDateText, null)
                AutofillPickerScreens.persistFilterState(
                    this.coroutineScope,
                    this.preferences,
                    this.selectedSourceFilter,
                    this.timestampSelectedDay,
                    this.timestampModifiedDay
                )
            }
        )
    }
}

/**
 * Stores the new source, clears the date filters that do not apply to it, then persists once.
 * Example: switching to KEEPASS with both days set keeps the timestamp day, nulls the modified day
 * and its text, and saves KEEPASS with only the timestamp day.
 */
private fun selectSourceFilter(
    coroutineScope: CoroutineScope,
    preferences: AutofillPreferences,
    selectedSourceFilter: MutableState<AutofillVaultFilter>,
    timestampSelectedDay: MutableState<Long?>,
    timestampDateText: MutableState<String?>,
    timestampModifiedDay: MutableState<Long?>,
    modifiedDateText: MutableState<String?>,
    source: AutofillVaultFilter
) {
    AutofillPickerScreens.setSelectedSource(selectedSourceFilter, source)

    // ALL and LOCAL drop every date filter; choosing the already selected source again still runs
    // this branch and clears them.
    when (source) {
        AutofillVaultFilter.ALL, AutofillVaultFilter.LOCAL -> {
            AutofillPickerScreens.setTimestampSelectedDay(timestampSelectedDay, null)
            AutofillPickerScreens.setTimestampDateText(timestampDateText, null)
            AutofillPickerScreens.setTimestampModifiedDay(timestampModifiedDay, null)
            AutofillPickerScreens.setModifiedDateText(modifiedDateText, null)
        }
        // KEEPASS keeps only the timestamp-day filter and its text.
        AutofillVaultFilter.KEEPASS -> {
            AutofillPickerScreens.setTimestampModifiedDay(timestampModifiedDay, null)
            AutofillPickerScreens.setModifiedDateText(modifiedDateText, null)
        }
        // MIVERA keeps only the modified-day filter.
        AutofillVaultFilter.MIVERA -> {
            AutofillPickerScreens.setTimestampSelectedDay(timestampSelectedDay, null)
            AutofillPickerScreens.setTimestampDateText(timestampDateText, null)
        }
    }

    // One persist call covers every branch and runs only after all setters have finished.
    AutofillPickerScreens.persistFilterState(
        coroutineScope,
        preferences,
        selectedSourceFilter,
        timestampSelectedDay,
        timestampModifiedDay
    )
}
