package database

import java.util.UUID
import model.Entry

internal data class RemovedEntryContext(
    val entry: Entry,
    val previousParentUuid: UUID
)
