/*
 * Adapts a one-argument callback into a call to ScreenContent.getSourceUri. The binder captures a
 * coroutine scope, a context, two view models, a repository, a label map and six MutableState
 * holders. Its invoke forwards all of them, plus the incoming argument, and returns that call's
 * result unchanged.
 */
package app.ui.screens;

import android.content.Context;

import app.vault2.PasskeyViewModel;
import app.vault2.PasswordViewModel;

import mivera.repository.MiveraRepository;

import java.util.List;
import java.util.Map;

import l7.Function1;

import s0.MutableState;

import w7.CoroutineScope;

public final class PermissionListBinder implements Function1 {
    public final CoroutineScope host;
    public final Context context;
    public final PasswordViewModel channel;
    public final MiveraRepository store;
    public final PasskeyViewModel flow;
    public final Map labels;
    public final MutableState titleState;
    public final MutableState subtitleState;
    public final MutableState enabledState;
    public final MutableState visibleState;
    public final MutableState expandedState;
    public final MutableState selectedState;

    /**
     * Each field is stored by reference in the order given, and invoke passes them on in that same
     * order, so adding or reordering a parameter means editing both this constructor and the
     * forwarded call.
     */
    public PermissionListBinder(CoroutineScope host, Context context, PasswordViewModel channel, MiveraRepository store, PasskeyViewModel flow, Map labels, MutableState titleState, MutableState subtitleState, MutableState enabledState, MutableState visibleState, MutableState expandedState, MutableState selectedState) {
        this.host = host;
        this.context = context;
        this.channel = channel;
        this.store = store;
        this.flow = flow;
        this.labels = labels;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.enabledState = enabledState;
        this.visibleState = visibleState;
        this.expandedState = expandedState;
        this.selectedState = selectedState;
    }

    @Override // l7.Function1
    public final Object invoke(Object obj) {
        // The argument is cast to List here, so a non-list value throws ClassCastException before
        // ScreenContent is reached.
        return ScreenContent.getSourceUri(this.host, this.context, this.channel, this.store, this.flow, this.labels, this.titleState, this.subtitleState, this.enabledState, this.visibleState, this.expandedState, this.selectedState, (List) obj);
    }
}
