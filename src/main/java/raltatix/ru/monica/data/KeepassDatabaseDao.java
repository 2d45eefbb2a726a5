package raltatix.ru.monica.data;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Methods taking a Continuation are Kotlin suspend functions. Their Object result is either the
 * declared value or the suspension marker.
 */
public interface KeepassDatabaseDao {
    Object archiveDatabase(long databaseId, Continuation<? super Unit> continuation);

    Object countDatabases(Continuation<? super Integer> continuation);

    Object deleteDatabase(long databaseId, Continuation<? super Unit> continuation);

    /**
     * This is the only call here with neither a Continuation nor a Flow. It returns its list
     * synchronously on the calling thread.
     */
    List<LocalKeePassDatabase> getAllDatabasesSnapshot();

    Object getDatabaseById(long databaseId, Continuation<? super LocalKeePassDatabase> continuation);

    Object insertDatabase(LocalKeePassDatabase localKeePassDatabase, Continuation<? super Long> continuation);

    Flow<LocalKeePassDatabase> observeActiveDatabase();

    Flow<List<LocalKeePassDatabase>> observeDatabases();

    Flow<List<LocalKeePassDatabase>> observeDatabasesByFilter(StorageFilter storageFilter);

    Object updateDatabase(LocalKeePassDatabase localKeePassDatabase, Continuation<? super Unit> continuation);

    Object updateDatabaseSortOrder(long databaseId, int sortOrder, Continuation<? super Unit> continuation);

    Object updateDatabaseStatus(long databaseId, DatabaseStatus status, String message, Long updatedAt, Continuation<? super Unit> continuation);

    Object updateDatabaseStorage(long databaseId, StorageFilter storageFilter, StorageType storageType, String path, Continuation<? super Unit> continuation);
}
