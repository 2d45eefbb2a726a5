package raltatix.ru.monica.data;

import java.util.List;

/**
 * Every call takes a continuation and returns Object, so callers must cast the result themselves.
 */
public interface PasswordArchiveSyncDao {
    Object deleteArchiveSyncMeta(long id, b7.e_2 continuation);

    Object getArchiveSyncMeta(long id, b7.e_2 continuation);

    Object getArchiveSyncMetasByIds(List ids, b7.e_2 continuation);

    Object upsertArchiveSyncMeta(PasswordArchiveSyncMeta passwordArchiveSyncMeta, b7.e_2 continuation);
}
