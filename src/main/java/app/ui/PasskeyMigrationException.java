package app.ui;

/**
 * Thrown when a passkey would have to be moved to Mivera.
 */
final class PasskeyMigrationException extends IllegalStateException {
    /**
     * Unchecked, so callers need not declare it. The message is fixed.
     */
    public PasskeyMigrationException() {
        super("Passkey cannot be migrated to Mivera");
    }
}
