/*
 * Captures one set of MiveraSendScreen arguments in final fields and forwards them in constructor
 * order, plus the composer and change value, on each invoke; nothing is changed after
 * construction, so repeated calls pass identical values.
 */
package app.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import sync.BitwardenSyncEntry;

import raltatix.ru.monica.data.mivera.MiveraSend;

// Restart lambda: calls MiveraSendScreen again with the captured arguments on recomposition.
public final class MiveraSendLambda implements Function2 {
    public final boolean isEnabled;
    public final float sendSize;
    /**
     * sendFilter and sendOptions have different types, so swapping them fails to compile, whereas
     * the adjacent l7.w_2 fields onSendEdit and onSendCopy would be accepted in either order.
     */
    public final BitwardenSyncEntry sendFilter;
    public final BitwardenSyncEntry.Options sendOptions;
    public final MiveraSend send;
    public final boolean isLoading;
    public final l7.l_2 onSendChange;
    public final l7.a_2 onSendDelete;
    public final l7.w_2 onSendEdit;
    public final l7.w_2 onSendCopy;
    public final l7.l_2 onSendOpen;
    public final boolean showActions;
    public final l7.a_2 onSendShare;
    /**
     * sendIndex, sendCount and sendLimit are plain ints passed in this order; no range or relation
     * between them, such as sendIndex below sendCount, is checked here.
     */
    public final int sendIndex;
    public final int sendCount;
    public final int sendLimit;

    public MiveraSendLambda(
            boolean isEnabled,
            float sendSize,
            BitwardenSyncEntry sendFilter,
            BitwardenSyncEntry.Options sendOptions,
            MiveraSend send,
            boolean isLoading,
            l7.l_2 onSendChange,
            l7.a_2 onSendDelete,
            l7.w_2 onSendEdit,
            l7.w_2 onSendCopy,
            l7.l_2 onSendOpen,
            boolean showActions,
            l7.a_2 onSendShare,
            int sendIndex,
            int sendCount,
            int sendLimit
    ) {
        this.isEnabled = isEnabled;
        this.sendSize = sendSize;
        this.sendFilter = sendFilter;
        this.sendOptions = sendOptions;
        this.send = send;
        this.isLoading = isLoading;
        this.onSendChange = onSendChange;
        this.onSendDelete = onSendDelete;
        this.onSendEdit = onSendEdit;
        this.onSendCopy = onSendCopy;
        this.onSendOpen = onSendOpen;
        this.showActions = showActions;
        this.onSendShare = onSendShare;
        this.sendIndex = sendIndex;
        this.sendCount = sendCount;
        this.sendLimit = sendLimit;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // invoke casts its first argument to Composer and its second to Integer, so other types
        // throw ClassCastException; with invoke(c, 2) the last three arguments are sendLimit, c
        // and 2.
        return MiveraSendScreenKt.MiveraSendScreen(
                isEnabled,
                sendSize,
                sendFilter,
                sendOptions,
                send,
                isLoading,
                onSendChange,
                onSendDelete,
                onSendEdit,
                onSendCopy,
                onSendOpen,
                showActions,
                onSendShare,
                sendIndex,
                sendCount,
                sendLimit,
                (Composer) composer,
                (Integer) changed
        );
    }
}
