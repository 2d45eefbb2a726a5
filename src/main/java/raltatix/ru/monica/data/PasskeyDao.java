package raltatix.ru.monica.data;

import java.util.List;

/**
 * Every method takes a continuation and returns Object, so result types are not fixed at this
 * level.
 */
public interface PasskeyDao {

    // Default-argument bridges; the source falls back to "KEEPASS_COMPAT".
    abstract class PasskeyDaoDefaults {
        /**
         * Bit 2 stands for the second parameter, source. Example: mask 2 with a null source still
         * queries KEEPASS_COMPAT, while mask 0 passes the source through even when it is null.
         * databaseId has no default.
         */
        public static Object getByDatabaseIdDefault(PasskeyDao passkeyDao, long databaseId, String source, b7.e_2 continuation, int mask, Object marker) {
            // A non-null marker always throws, so callers must pass null.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getKeePassCompatPasskeysByDatabaseId");
            }
            if ((mask & 2) != 0) {
                source = "KEEPASS_COMPAT";
            }
            return passkeyDao.getPasskeysByDatabaseAndSource(databaseId, source, continuation);
        }

        /**
         * Same rule as above: only bit 2 replaces source, and databaseId is always used as given.
         */
        public static Object deleteAllByDatabaseIdDefault(PasskeyDao passkeyDao, long databaseId, String source, b7.e_2 continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: deleteAllKeePassCompatPasskeysByDatabaseId");
            }
            if ((mask & 2) != 0) {
                source = "KEEPASS_COMPAT";
            }
            return passkeyDao.deletePasskeysByDatabaseAndSource(databaseId, source, continuation);
        }

        public static Object deleteNotInIdsDefault(PasskeyDao passkeyDao, long databaseId, List ids, String source, b7.e_2 continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: deleteKeePassCompatPasskeysNotIn");
            }
            // Here source is the third parameter, so bit 4 selects the default. Neither databaseId
            // nor ids has a fallback.
            if ((mask & 4) != 0) {
                source = "KEEPASS_COMPAT";
            }
            return passkeyDao.deleteNotInIdsByDatabaseAndSource(databaseId, ids, source, continuation);
        }
    }

    Object countAllPasskeys(b7.e_2 continuation);

    Object countByDatabaseId(long databaseId, b7.e_2 continuation);

    Object deleteAllPasskeys(b7.e_2 continuation);

    Object deleteByDatabaseAndSource(long databaseId, String source, b7.e_2 continuation);

    Object deleteByDatabaseId(long databaseId, b7.e_2 continuation);

    Object deleteByDatabaseIdAndRpId(long databaseId, String rpId, b7.e_2 continuation);

    Object deleteByIds(List ids, b7.e_2 continuation);

    Object deleteByRpId(String rpId, b7.e_2 continuation);

    Object deleteEntriesByIds(List ids, b7.e_2 continuation);

    Object deleteExceptIds(long databaseId, List ids, b7.e_2 continuation);

    Object deleteNotInIdsByDatabaseAndSource(long databaseId, List ids, String source, b7.e_2 continuation);

    Object deleteOrphans(b7.e_2 continuation);

    Object deletePasskeyById(long id, b7.e_2 continuation);

    Object deletePasskeysByDatabaseAndSource(long databaseId, String source, b7.e_2 continuation);

    Object getAllByDatabaseId(long databaseId, b7.e_2 continuation);

    Object getAllPasskeysOrdered(b7.e_2 continuation);

    Object getByUserHandle(String userHandle, b7.e_2 continuation);

    Object getDeletedByDatabaseId(long databaseId, b7.e_2 continuation);

    Object getLatestByDatabaseId(long databaseId, b7.e_2 continuation);

    Object getPasskeyByCredentialId(String credentialId, b7.e_2 continuation);

    Object getPasskeyById(long id, b7.e_2 continuation);

    Object getPasskeysByDatabaseAndSource(long databaseId, String source, b7.e_2 continuation);

    Object getPasskeysByFolderId(long folderId, b7.e_2 continuation);

    Object getPasskeysByIds(List ids, b7.e_2 continuation);

    Object getPasskeysByRpId(String rpId, b7.e_2 continuation);

    Object getPendingSync(long databaseId, b7.e_2 continuation);

    Object insertPasskey(PasskeyEntry passkeyEntry, b7.e_2 continuation);

    Object markDeleted(long id, b7.e_2 continuation);

    Object markSynced(List ids, b7.e_2 continuation);

    /**
     * databaseId is a nullable Long, unlike the long used elsewhere in this interface.
     */
    Object moveToDatabase(List ids, Long databaseId, String source, b7.e_2 continuation);

    z7.f_2 observeAllPasskeys();

    z7.f_2 observeByDatabaseId(long databaseId);

    z7.f_2 observePasskeyCount();

    Object setSyncedByDatabaseAndSource(long databaseId, String source, b7.e_2 continuation);

    Object updateDisplayName(long id, String userName, String userDisplayName, b7.e_2 continuation);

    /**
     * folderId is a nullable Long, so null is a value callers can pass.
     */
    Object updateFolder(long id, Long folderId, b7.e_2 continuation);

    Object updateLastUsed(String credentialId, long lastUsedAt, long useCount, b7.e_2 continuation);

    Object updatePasskey(PasskeyEntry passkeyEntry, b7.e_2 continuation);

    Object updateSignCount(long id, long signCount, long lastUsedAt, b7.e_2 continuation);

    Object upsertPasskey(PasskeyEntry passkeyEntry, b7.e_2 continuation);
}
