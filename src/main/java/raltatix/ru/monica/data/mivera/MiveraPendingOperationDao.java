package raltatix.ru.monica.data.mivera;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface MiveraPendingOperationDao {

    public abstract Flow observeAll();

    public abstract Flow observePending();

    public abstract Object insert(MiveraPendingOperation operation, Continuation continuation);

    public abstract Object getForVault(long vaultId, String cipherId, Continuation continuation);

    public abstract Object findByCipherId(long vaultId, String cipherId, Continuation continuation);

    public abstract Object findPendingByCipherId(long vaultId, String cipherId, Continuation continuation);

    public abstract Object getById(long id, Continuation continuation);

    public abstract Object deleteById(long id, Continuation continuation);

    public abstract Object deleteByCipherId(long vaultId, String cipherId, Continuation continuation);

    public abstract Object deleteByVault(long vaultId, String cipherId, Continuation continuation);

    public abstract Object updateStatus(long id, String status, long updatedAt, String errorMessage, Continuation continuation);

    public abstract Object markCompleted(long id, long completedAt, Continuation continuation);

    public abstract Object resetPending(long vaultId, String cipherId, Continuation continuation);

    /**
     * Helpers that fill in default arguments before delegating to the DAO. Each bit in mask marks
     * one parameter the caller left out.
     */
    public abstract class PendingOperationDaoDefaults {
        /**
         * Mask bit 4 (updatedAt) substitutes the current time, and bit 8 (errorMessage)
         * substitutes null. For example, mask 12 replaces both. A non-null handler always throws.
         */
        public static Object updateStatus$default(MiveraPendingOperationDao miveraPendingOperationDao, long id, String status, long updatedAt, String errorMessage, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateStatus");
            }
            return miveraPendingOperationDao.updateStatus(id, status, (mask & 4) != 0 ? System.currentTimeMillis() : updatedAt, (mask & 8) != 0 ? null : errorMessage, continuation);
        }

        public static Object markCompleted$default(MiveraPendingOperationDao miveraPendingOperationDao, long id, long completedAt, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: markCompleted");
            }
            // Bit 2 marks completedAt as omitted, so the current wall-clock time is used instead.
            if ((mask & 2) != 0) {
                completedAt = System.currentTimeMillis();
            }
            return miveraPendingOperationDao.markCompleted(id, completedAt, continuation);
        }
    }
}
