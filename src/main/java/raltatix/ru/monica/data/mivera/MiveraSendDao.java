package raltatix.ru.monica.data.mivera;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every method takes a Continuation and returns Object, following the Kotlin suspend convention.
 * The result, or Unit, arrives through the continuation.
 */
public interface MiveraSendDao {

    public Object deleteByAccount(long vaultId, String accountId, Continuation<? super Unit> continuation);

    public Object deleteOlderThan(long vaultId, long cutoff, Continuation<? super Unit> continuation);

    public Object getById(long id, Continuation<? super MiveraSend> continuation);

    public Object getByVaultAndId(long vaultId, String sendId, Continuation<? super MiveraSend> continuation);

    public Object getAllForVault(long vaultId, Continuation<? super List<MiveraSend>> continuation);

    public Object markDeleted(long vaultId, List<String> sendIds, long deletedAt, Continuation<? super Unit> continuation);

    public Object upsert(MiveraSend send, Continuation<? super Unit> continuation);

    public Object upsertAll(List<MiveraSend> sends, Continuation<? super Unit> continuation);
}
