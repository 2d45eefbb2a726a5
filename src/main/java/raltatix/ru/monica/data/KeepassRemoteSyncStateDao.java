package raltatix.ru.monica.data;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Sync-state access keyed by the owning source's id.
 */
public interface KeepassRemoteSyncStateDao {
  Object insertSyncState(KeepassRemoteSyncState state, Continuation<? super Unit> $completion);

  Object deleteSyncStateBySourceId(long sourceId, Continuation<? super Unit> $completion);

  /**
   * Not suspending; returns a Flow that emits again when the underlying data changes.
   */
  Flow<KeepassRemoteSyncState> observeSyncStateBySourceId(long sourceId);

  Object getSyncStateBySourceId(long sourceId,
      Continuation<? super KeepassRemoteSyncState> $completion);
}
