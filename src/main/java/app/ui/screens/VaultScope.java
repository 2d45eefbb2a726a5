/*
 * Defines four kinds of VaultScope value. DefaultScope and GlobalScope have private constructors,
 * so INSTANCE is the only object of each. MiveraVaultScope and the class holding databaseId each
 * wrap one long and compare, hash and print by it. Two MiveraVaultScope(5) objects are therefore
 * equal and interchangeable as map keys, while scopes of different kinds are never equal even with
 * the same number.
 */
package app.ui.screens;

interface VaultScope {

    final class MiveraVaultScope implements VaultScope {
        private final long vaultId;

        public MiveraVaultScope(long vaultId) {
            this.vaultId = vaultId;
        }

        public final long getVaultId() {
            return this.vaultId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // instanceof is false for null and for every other VaultScope kind, so only another
            // MiveraVaultScope can match.
            if (!(other instanceof MiveraVaultScope)) {
                return false;
            }
            MiveraVaultScope miveraVaultScope = (MiveraVaultScope) other;
            return this.vaultId == miveraVaultScope.vaultId;
        }

        @Override
        public int hashCode() {
            // Long.hashCode XORs the high and low 32 bits, so equal ids give equal hashes, as the
            // equals contract requires.
            return Long.hashCode(this.vaultId);
        }

        @Override
        public String toString() {
            // For id 7 this gives MiveraVaultScope(vaultId=7).
            return "MiveraVaultScope(vaultId=" + this.vaultId + ")";
        }
    }

    final class DefaultScope implements VaultScope {
        /**
         * With no equals override, comparison is by identity. That suffices because the private
         * constructor allows no object other than INSTANCE.
         */
        public static final DefaultScope INSTANCE = new DefaultScope();

        private DefaultScope() {
        }
    }

    final class GlobalScope implements VaultScope {
        public static final GlobalScope INSTANCE = new GlobalScope();

        private GlobalScope() {
        }
    }

    final class KeePassDatabaseScope implements VaultScope {
        private final long databaseId;

        public KeePassDatabaseScope(long databaseId) {
            this.databaseId = databaseId;
        }

        public final long getDatabaseId() {
            return this.databaseId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // The check accepts only this class, so a databaseId scope never equals a vaultId
            // scope, even when both numbers are the same.
            if (!(other instanceof KeePassDatabaseScope)) {
                return false;
            }
            KeePassDatabaseScope keePassDatabaseScope = (KeePassDatabaseScope) other;
            return this.databaseId == keePassDatabaseScope.databaseId;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(this.databaseId);
        }

        @Override
        public String toString() {
            return "KeePassDatabaseScope(databaseId=" + this.databaseId + ")";
        }
    }
}
