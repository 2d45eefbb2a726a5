/*
 * An IllegalStateException that carries one fixed message about a passkey that cannot be migrated.
 */
package app.ui.screens;

final class PasskeyMigrationException extends IllegalStateException {
    public PasskeyMigrationException() {
        super("Passkey cannot be migrated to Mivera");
    }
}
