/*
 * Maps each preferences snapshot to one Boolean setting; every upstream emission becomes exactly
 * one downstream emission, and nothing is filtered or deduplicated.
 */
package database

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanSettingFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(BooleanSettingCollector(collector))
    }

    private class BooleanSettingCollector(
        private val collector: FlowCollector<Boolean>,
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // A missing key reads as true, so the setting is on by default.
            collector.emit(value[CategoryPreferencesRepository.boolSettingKey()] ?: true)
        }
    }
}
