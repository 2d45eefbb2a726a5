package raltatix.ru.monica.data.mivera;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each call suspends and delivers its result through the continuation.
 */
public interface MiveraConflictBackupDao {
  public abstract Object getUnresolvedByVault(final long vaultId, final Continuation<? super List<MiveraConflictBackup>> continuation);

  public abstract Object deleteByVault(final long vaultId, final Continuation<? super Unit> continuation);
}
