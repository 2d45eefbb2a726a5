/*
 * Pairs a removed entry with the UUID of its previous parent.
 */
package database

import java.util.UUID
import org.linguafranca.pwdb.Entry

internal data class RemovedEntryContext(
    val entry: Entry<*, *, *, *>,
    val previousParentUuid: UUID
)
