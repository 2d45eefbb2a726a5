package app.vault2

import android.util.Log
import app.text.TextCleaner
import app.vault.PasswordSyncRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import raltatix.ru.monica.data.PasswordEntry

class PasswordViewModel {

    private class PasswordSearchFlow(
        private val source: Flow<List<PasswordEntry>>,
        private val viewModel: PasswordViewModel,
        private val query: String,
    ) : Flow<List<PasswordEntry>> {
        override suspend fun collect(collector: FlowCollector<List<PasswordEntry>>) {
            // Each collect builds a fresh collector and collects the source again, so the search
            // is re-run for every list the source emits.
            source.collect(PasswordSearchCollector(collector, viewModel, query))
        }
    }

    private class PasswordOrderComparator(
        private val ordering: Map<Long, Int>,
    ) : Comparator<PasswordEntry> {
        override fun compare(left: PasswordEntry, right: PasswordEntry): Int {
            // An ID missing from the ordering sorts after every ordered one. For example, with
            // ordering {5→0, 9→1}, the IDs sort as 5, 9, then 3. Unordered entries compare equal
            // to each other.
            val leftOrder = ordering[left.id] ?: Int.MAX_VALUE
            val rightOrder = ordering[right.id] ?: Int.MAX_VALUE
            return compareValues(leftOrder, rightOrder)
        }
    }

    private class PasswordInsertRef(private val receiver: PasswordSyncRepository) {
        suspend fun insertEntry(entry: PasswordEntry): Any? {
            return receiver.insertPasswordEntry(entry)
        }
    }

    private class PasswordDeleteRef(private val receiver: PasswordSyncRepository) {
        suspend fun deleteById(id: Long): Any? {
            return receiver.deletePasswordEntryById(id)
        }
    }

    private class PasswordExistsFlow(
        private val source: Flow<List<PasswordEntry>>,
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(ExistsCollector(collector))
        }
    }

    private class ClearNotesCollector(
        private val downstream: FlowCollector<List<PasswordEntry>>,
    ) : FlowCollector<List<PasswordEntry>> {
        override suspend fun emit(value: List<PasswordEntry>) {
            // The list is presized to the input size because this collector emits exactly one
            // entry for each input entry.
            val transformed = ArrayList<PasswordEntry>(value.size)

            for (entry in value) {
                val next = entry
                // An entry whose notes are already empty is reused rather than copied.
                transformed.add(if (next.notes.isEmpty()) next else next.copy(notes = ""))
            }

            downstream.emit(transformed)
        }
    }

    private class PasswordClearNotesFlow(
        private val source: Flow<List<PasswordEntry>>,
    ) : Flow<List<PasswordEntry>> {
        override suspend fun collect(collector: FlowCollector<List<PasswordEntry>>) {
            source.collect(ClearNotesCollector(collector))
        }
    }

    private class FavoriteFilterCollector(
        private val downstream: FlowCollector<List<PasswordEntry>>,
    ) : FlowCollector<List<PasswordEntry>> {
        override suspend fun emit(value: List<PasswordEntry>) {
            // An empty list or a list with no favourites is still emitted, as an empty list.
            downstream.emit(value.filter { it.isFavorite })
        }
    }

    private class FavoriteFilterFlow(
        private val source: Flow<List<PasswordEntry>>,
    ) : Flow<List<PasswordEntry>> {
        override suspend fun collect(collector: FlowCollector<List<PasswordEntry>>) {
            source.collect(FavoriteFilterCollector(collector))
        }
    }

    private class PasswordMappedCollector(
        private val downstream: FlowCollector<List<PasswordEntry>>,
        private val viewModel: PasswordViewModel,
    ) : FlowCollector<List<PasswordEntry>> {
        override suspend fun emit(value: List<PasswordEntry>) {
            val transformed = ArrayList<PasswordEntry>(value.size)
            for (entry in value) {
                transformed.add(
                    entry.copy(
                        notes = TextCleaner.clean(viewModel.searchableNotes(entry)),
                    ),
                )
            }
            downstream.emit(transformed)
        }
    }

    private class PasswordMappedFlow(
        private val source: Flow<List<PasswordEntry>>,
        private val viewModel: PasswordViewModel,
    ) : Flow<List<PasswordEntry>> {
        override suspend fun collect(collector: FlowCollector<List<PasswordEntry>>) {
            source.collect(PasswordMappedCollector(collector, viewModel))
        }
    }

    private class PasswordListCollector(
        private val downstream: FlowCollector<List<PasswordEntry>>,
        private val viewModel: PasswordViewModel,
        private val filter: CategoryFilter,
    ) : FlowCollector<List<PasswordEntry>> {
        override suspend fun emit(value: List<PasswordEntry>) {
            // The source list is passed to applyFilter unchanged, and whatever applyFilter returns
            // is emitted as is.
            downstream.emit(viewModel.applyFilter(value, filter))
        }
    }

    private class PasswordListFlow(
        private val source: Flow<List<PasswordEntry>>,
        private val viewModel: PasswordViewModel,
        private val filter: CategoryFilter,
    ) : Flow<List<PasswordEntry>> {
        override suspend fun collect(collector: FlowCollector<List<PasswordEntry>>) {
            source.collect(PasswordListCollector(collector, viewModel, filter))
        }
    }

    private class ExistsCollector(
        private val downstream: FlowCollector<Boolean>,
    ) : FlowCollector<List<PasswordEntry>> {
        // Every emitted list, empty or not, is reported as true.
        override suspend fun emit(value: List<PasswordEntry>) {
            downstream.emit(true)
        }
    }

    private class PasswordSearchCollector(
        private val downstream: FlowCollector<List<PasswordEntry>>,
        private val viewModel: PasswordViewModel,
        private val query: String,
    ) : FlowCollector<List<PasswordEntry>> {
        override suspend fun emit(value: List<PasswordEntry>) {
            val base = value.filter { entry ->
                viewModel.matchesQuery(entry, query)
            }

            // If the custom field search throws, the failure is logged and treated as having no
            // custom field matches, so the direct matches are still emitted.
            val customFieldMatchIds = try {
                viewModel.customFieldSearcher?.search(query)?.toSet().orEmpty()
            } catch (throwable: Exception) {
                Log.w("PasswordViewModel", "Custom field search failed in archived view", throwable)
                emptySet()
            }

            // Entries found only through custom fields are appended after the direct matches.
            val results = if (customFieldMatchIds.isEmpty()) {
                base
            } else {
                // IDs already in the direct matches are skipped here so that no entry appears
                // twice.
                val baseIds = base.map { it.id }.toHashSet()
                // The appended entries keep their order from the source list, not the order the
                // searcher returned them in.
                base + value.filter { candidate -> candidate.id in customFieldMatchIds && candidate.id !in baseIds }
            }

            downstream.emit(results)
        }
    }

    private class PasswordFilterCollector(
        private val downstream: FlowCollector<List<PasswordEntry>>,
        private val viewModel: PasswordViewModel,
        private val filter: CategoryFilter,
    ) : FlowCollector<List<PasswordEntry>> {
        override suspend fun emit(value: List<PasswordEntry>) {
            // The filter must be CategoryFilter.Custom. Any other subtype makes this cast throw on
            // the first entry. An empty list never reaches the lambda, so it does not throw.
            downstream.emit(value.filter { entry ->
                viewModel.matchesFilter(entry, (filter as CategoryFilter.Custom).query, filter.options)
            })
        }
    }

    private class PasswordFilterFlow(
        private val source: Flow<List<PasswordEntry>>,
        private val viewModel: PasswordViewModel,
        private val filter: CategoryFilter,
    ) : Flow<List<PasswordEntry>> {
        override suspend fun collect(collector: FlowCollector<List<PasswordEntry>>) {
            source.collect(PasswordFilterCollector(collector, viewModel, filter))
        }
    }
}
