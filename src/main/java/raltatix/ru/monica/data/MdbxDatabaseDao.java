package raltatix.ru.monica.data;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface MdbxDatabaseDao {
    Object archiveMdbxDatabase(long databaseId, Continuation<? super Unit> continuation);

    Object clearMdbxDatabases(Continuation<? super Unit> continuation);

    Object deleteMdbxDatabase(long databaseId, Continuation<? super Unit> continuation);

    Object getAllMdbxDatabases(Continuation<? super List<LocalMdbxDatabase>> continuation);

    Object getMdbxById(long databaseId, Continuation<? super LocalMdbxDatabase> continuation);

    Object insertMdbxDatabase(LocalMdbxDatabase localMdbxDatabase, Continuation<? super Long> continuation);

    Flow<List<LocalMdbxDatabase>> observeMdbxDatabases();

    Object updateLastAccessedTime(long databaseId, long accessedAt, Continuation<? super Unit> continuation);

    Object updateMdbxCredentials(long databaseId, String password, String keyFile, Continuation<? super Unit> continuation);

    Object updateMdbxDatabase(LocalMdbxDatabase localMdbxDatabase, Continuation<? super Unit> continuation);

    /**
     * Static helper that fills in omitted default arguments before making the real call.
     */
    public static abstract class DefaultImpls {
        // accessedAt defaults to the current time when bit 2 of the mask is set
        public static Object updateLastAccessedTime$default(MdbxDatabaseDao mdbxDatabaseDao, long databaseId, long accessedAt, Continuation continuation, int mask, Object superMarker) {
            // A non-null marker means a super call with defaults, which this target rejects.
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateLastAccessedTime");
            }
            // With mask 2, System.currentTimeMillis() is passed; with mask 0, accessedAt is passed
            // as given. databaseId is always forwarded unchanged.
            return mdbxDatabaseDao.updateLastAccessedTime(databaseId, (mask & 2) != 0 ? System.currentTimeMillis() : accessedAt, continuation);
        }
    }
}
