/*
 * Bundles a database scope, an activity, a context, a coroutine scope, an item list, a Callback
 * and five MutableState holders. A no-argument invoke passes them in that order to
 * TotpListKt.openDeleteDialog and returns its result. The states are held by reference, so any
 * change the callee makes to them is visible to whoever else holds the same objects.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import coroutines.CoroutineScope;

import database.DatabaseScope;

import functions.Callback;
import functions.Function0;

import java.util.List;

import runtime.MutableState;

public final class PasswordListLoaderLambda implements Function0 {
    public final DatabaseScope databaseScope;
    public final FragmentActivity activity;
    public final Context context;
    public final CoroutineScope coroutineScope;
    /**
     * The List is stored as given, without copying, so later changes to it are seen at invoke
     * time.
     */
    public final List items;
    public final MutableState pendingState;
    public final Callback onComplete;
    public final MutableState loadingState;
    public final MutableState errorState;
    public final MutableState resultState;
    public final MutableState dialogState;

    public PasswordListLoaderLambda(DatabaseScope databaseScope, FragmentActivity activity, Context context,
            CoroutineScope coroutineScope, List items, MutableState pendingState, Callback onComplete,
            MutableState loadingState, MutableState errorState, MutableState resultState, MutableState dialogState) {
        this.databaseScope = databaseScope;
        this.activity = activity;
        this.context = context;
        this.coroutineScope = coroutineScope;
        this.items = items;
        this.pendingState = pendingState;
        this.onComplete = onComplete;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.resultState = resultState;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke() {
        // Argument order must match openDeleteDialog's parameters; pendingState and onComplete sit
        // between the list and the remaining four states.
        return TotpListKt.openDeleteDialog(this.databaseScope, this.activity, this.context, this.coroutineScope,
                this.items, this.pendingState, this.onComplete, this.loadingState, this.errorState, this.resultState,
                this.dialogState);
    }
}
