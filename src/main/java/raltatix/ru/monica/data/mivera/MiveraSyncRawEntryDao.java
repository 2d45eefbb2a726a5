package raltatix.ru.monica.data.mivera;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface MiveraSyncRawEntryDao {

    public Object deleteByVault(long vaultId, Continuation<? super Unit> continuation);

    // Keeps only the newest `limit` records of the cipher in the vault.
    public Object trimToLimit(long vaultId, String cipherId, int limit, Continuation<? super Unit> continuation);

    /**
     * Results are ordered newest first and re-emitted whenever the records table changes.
     */
    public abstract Flow observeRecords(long vaultId, String cipherId);

    /**
     * Yields null when the vault holds no record for the cipher.
     */
    public abstract Object getLatest(long vaultId, String cipherId, Continuation<? super MiveraSyncRawEntryRecord> continuation);

    public abstract Object insert(MiveraSyncRawEntryRecord miveraSyncRawEntryRecord, Continuation<? super Long> continuation);
}
