package app.ui.screens

import raltatix.ru.monica.data.HistoryRepository
import raltatix.ru.monica.data.PasswordGenerationHistory

// Removes the history record that has this record's timestamp.
internal suspend fun InsertEntryCoroutine(
    repository: HistoryRepository,
    record: PasswordGenerationHistory,
) {
    // The timestamp is the only key passed, so it must identify the record.
    repository.removeByTimestamp(record.timestamp)
}
