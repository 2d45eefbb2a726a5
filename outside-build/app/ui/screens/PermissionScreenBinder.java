/*
 * Adapts a one-argument callback into a call to ScreenContent.importSelectedFile. It carries
 * seventeen captured values: an item list, three Function1 callbacks, a context, an ItemStore,
 * label and icon maps, six MutableState holders, an F2_2 value and two view models. Its invoke
 * appends the incoming argument, cast to P_2, as the last parameter and returns the result
 * unchanged.
 */
package app.ui.screens;

import N.P_2;

import app.data.ItemStore;

import android.content.Context;

import app.vault2.PasskeyViewModel;
import app.vault2.PasswordViewModel;

import java.util.List;
import java.util.Map;

import l7.Function1;

import s0.F2_2;
import s0.MutableState;

public final class PermissionScreenBinder implements Function1 {
    public final List items;
    public final Function1 onAction;
    public final Context context;
    public final ItemStore store;
    public final Map labels;
    public final Map icons;
    public final MutableState titleState;
    public final MutableState subtitleState;
    public final MutableState enabledState;
    public final MutableState visibleState;
    public final Function1 onSelect;
    public final PasswordViewModel channel;
    public final PasskeyViewModel flow;
    public final Function1 onDismiss;
    public final F2_2 focusState;
    public final MutableState expandedState;
    public final MutableState selectedState;

    /**
     * The parameter order differs from PermissionListBinder, with the view models placed after the
     * state holders and callbacks. invoke depends on this order matching importSelectedFile's
     * parameters, so swapping two values of the same type, such as two MutableState holders, still
     * compiles but binds the wrong state.
     */
    public PermissionScreenBinder(List items, Function1 onAction, Context context, ItemStore store, Map labels, Map icons, MutableState titleState, MutableState subtitleState, MutableState enabledState, MutableState visibleState, Function1 onSelect, PasswordViewModel channel, PasskeyViewModel flow, Function1 onDismiss, F2_2 focusState, MutableState expandedState, MutableState selectedState) {
        this.items = items;
        this.onAction = onAction;
        this.context = context;
        this.store = store;
        this.labels = labels;
        this.icons = icons;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.enabledState = enabledState;
        this.visibleState = visibleState;
        this.onSelect = onSelect;
        this.channel = channel;
        this.flow = flow;
        this.onDismiss = onDismiss;
        this.focusState = focusState;
        this.expandedState = expandedState;
        this.selectedState = selectedState;
    }

    @Override // l7.Function1
    public final Object invoke(Object obj) {
        // A value that is not a P_2 fails with ClassCastException at this cast, before any
        // ScreenContent code runs.
        return ScreenContent.importSelectedFile(this.items, this.onAction, this.context, this.store, this.labels, this.icons, this.titleState, this.subtitleState, this.enabledState, this.visibleState, this.onSelect, this.channel, this.flow, this.onDismiss, this.focusState, this.expandedState, this.selectedState, (P_2) obj);
    }
}
