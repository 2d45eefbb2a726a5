/*
 * Captures six values at construction and, when invoked with no arguments, hands them in their
 * stored order to DeferredStateKt.load, returning whatever that call returns.
 */
package app.ui;

import functions.Callback;
import functions.Function0;

import raltatix.ru.monica.data.SecureItemType;

public final class DeferredStateLambda implements Function0 {
    public final boolean isLoaded;
    public final boolean isEnabled;
    public final Callback onLoaded;
    public final SecureItemType itemType;
    public final Callback onItemTypeSelected;
    public final boolean isDeferred;

    public DeferredStateLambda(boolean isLoaded, boolean isEnabled, Callback onLoaded, SecureItemType itemType,
            Callback onItemTypeSelected, boolean isDeferred) {
        this.isLoaded = isLoaded;
        this.isEnabled = isEnabled;
        this.onLoaded = onLoaded;
        this.itemType = itemType;
        this.onItemTypeSelected = onItemTypeSelected;
        this.isDeferred = isDeferred;
    }

    @Override
    public final Object invoke() {
        // Reads the fields at call time, so each invocation passes the same references; the
        // argument order here must stay matched to load's parameter list.
        return DeferredStateKt.load(this.isLoaded, this.isEnabled, this.onLoaded, this.itemType,
                this.onItemTypeSelected, this.isDeferred);
    }
}
