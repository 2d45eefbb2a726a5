package raltatix.ru.monica.data.mivera;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room access to the Mivera folders of each vault. Suspend calls complete through the
 * continuation. observeFoldersByVault emits again after every write to the folder table.
 */
public interface MiveraFolderDao {
  public abstract Object insert(final MiveraFolder folder, final Continuation<? super Long> continuation);

  public abstract Object update(final MiveraFolder folder, final Continuation<? super Unit> continuation);

  public abstract Object getFoldersByVault(final long vaultId,
      final Continuation<? super List<MiveraFolder>> continuation);

  public abstract Flow<List<MiveraFolder>> observeFoldersByVault(final long vaultId);

  public abstract Object getFolderByMiveraId(final String miveraFolderId,
      final Continuation<? super MiveraFolder> continuation);

  public abstract Object deleteNotIn(final long vaultId, final List<String> keepIds,
      final Continuation<? super Unit> continuation);

  public abstract Object deleteByVault(final long vaultId, final Continuation<? super Unit> continuation);
}
