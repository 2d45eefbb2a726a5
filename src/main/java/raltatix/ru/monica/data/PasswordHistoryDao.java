package raltatix.ru.monica.data;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Suspending history operations; the shown implementation returns rows newest first by
 * last_used_at, breaking ties by higher id.
 */
public interface PasswordHistoryDao {
    Object deleteByEntryId(long entryId, Continuation<? super Unit> continuation);

    Object deleteById(long id, Continuation<? super Unit> continuation);

    Object getAll(Continuation<? super List<PasswordHistoryEntry>> continuation);

    Object getByEntryId(long entryId, Continuation<? super List<PasswordHistoryEntry>> continuation);

    Object insert(PasswordHistoryEntry passwordHistoryEntry, Continuation<? super Long> continuation);

    Flow<List<PasswordHistoryEntry>> observeByEntryId(long entryId);

    /**
     * Keeps only the newest limit rows for entryId; a negative limit deletes nothing.
     */
    Object trimToLimit(long entryId, int limit, Continuation<? super Unit> continuation);

    Object updatePassword(long id, String password, Continuation<? super Unit> continuation);
}
