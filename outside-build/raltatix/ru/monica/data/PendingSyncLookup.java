/*
 * Declares a single suspending lookup that resolves an entry id to a PendingSyncEntry through a
 * Continuation.
 */
package raltatix.ru.monica.data;

import kotlin.coroutines.Continuation;

public interface PendingSyncLookup {
    Object findByEntryId(long entryId, Continuation<? super PendingSyncEntry> continuation);
}
