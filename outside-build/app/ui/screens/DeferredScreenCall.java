/*
 * Packages the fifty values that AddEditDocumentScreenKt.saveDocument takes into one no-argument
 * function object, so other code can hold the save and run it when it chooses. The constructor
 * stores each argument reference in a matching final field. invoke passes all fifty fields back
 * out in the same order and returns the result. Since only references are kept, the call works on
 * the very objects the creator supplied, not on snapshots of their contents.
 */
package app.ui.screens;

import android.content.Context;

import config.ScreenConfig;

import database.CategoryPreferencesRepository;

import kotlin.jvm.functions.Function0;

import repository.BitwardenRepository;

import state.CardSettingsState;
import state.StateHolder;

import tasks.TaskScope;

import app.vault2.DocumentViewModel;

/**
 * Uses the raw Function0 type, so invoke() is typed to return Object; it hands back whatever
 * saveDocument returns without inspecting it.
 */
public final class DeferredScreenCall implements Function0 {
    public final boolean enabled;
    public final ScreenConfig config;
    public final DocumentViewModel source;
    /**
     * Boxed Long, so it may be null; invoke passes it on as is, because nothing in this class
     * reads or checks it.
     */
    public final Long timeoutMs;
    public final TaskScope client;
    public final BitwardenRepository handler;
    public final Function0 fallback;
    /**
     * state1 to state40 all share one type, so the compiler cannot catch two of them being
     * swapped, either in a constructor call or in invoke. Each one must stay in the slot that
     * saveDocument expects.
     */
    public final StateHolder state1;
    public final StateHolder state2;
    /**
     * The one CardSettingsState value, placed between state2 and state3 in the constructor, the
     * fields and the forwarded call alike.
     */
    public final CardSettingsState store;
    public final StateHolder state3;
    public final StateHolder state4;
    public final StateHolder state5;
    public final StateHolder state6;
    public final StateHolder state7;
    public final StateHolder state8;
    public final StateHolder state9;
    public final StateHolder state10;
    public final StateHolder state11;
    public final StateHolder state12;
    public final StateHolder state13;
    public final StateHolder state14;
    public final StateHolder state15;
    public final StateHolder state16;
    public final StateHolder state17;
    public final StateHolder state18;
    public final StateHolder state19;
    public final StateHolder state20;
    public final StateHolder state21;
    public final StateHolder state22;
    public final StateHolder state23;
    public final StateHolder state24;
    public final StateHolder state25;
    public final StateHolder state26;
    public final StateHolder state27;
    public final StateHolder state28;
    public final StateHolder state29;
    public final StateHolder state30;
    public final StateHolder state31;
    public final StateHolder state32;
    public final StateHolder state33;
    public final StateHolder state34;
    public final StateHolder state35;
    public final StateHolder state36;
    public final StateHolder state37;
    public final StateHolder state38;
    /**
     * The Android Context also sits at a fixed point, between state38 and state39, in every list.
     * Moving it in one list alone misaligns that list with the others.
     */
    public final Context context;
    public final StateHolder state39;
    public final StateHolder state40;
    public final CategoryPreferencesRepository scope;

    /**
     * Stores every argument as given, with no null checks or copies, so construction never fails
     * because of its inputs.
     */
    public DeferredScreenCall(boolean enabled, ScreenConfig config, DocumentViewModel source, Long timeoutMs, TaskScope client, BitwardenRepository handler, Function0 fallback, StateHolder state1, StateHolder state2, CardSettingsState store, StateHolder state3, StateHolder state4, StateHolder state5, StateHolder state6, StateHolder state7, StateHolder state8, StateHolder state9, StateHolder state10, StateHolder state11, StateHolder state12, StateHolder state13, StateHolder state14, StateHolder state15, StateHolder state16, StateHolder state17, StateHolder state18, StateHolder state19, StateHolder state20, StateHolder state21, StateHolder state22, StateHolder state23, StateHolder state24, StateHolder state25, StateHolder state26, StateHolder state27, StateHolder state28, StateHolder state29, StateHolder state30, StateHolder state31, StateHolder state32, StateHolder state33, StateHolder state34, StateHolder state35, StateHolder state36, StateHolder state37, StateHolder state38, Context context, StateHolder state39, StateHolder state40, CategoryPreferencesRepository scope) {
        this.enabled = enabled;
        this.config = config;
        this.source = source;
        this.timeoutMs = timeoutMs;
        this.client = client;
        this.handler = handler;
        this.fallback = fallback;
        this.state1 = state1;
        this.state2 = state2;
        this.store = store;
        this.state3 = state3;
        this.state4 = state4;
        this.state5 = state5;
        this.state6 = state6;
        this.state7 = state7;
        this.state8 = state8;
        this.state9 = state9;
        this.state10 = state10;
        this.state11 = state11;
        this.state12 = state12;
        this.state13 = state13;
        this.state14 = state14;
        this.state15 = state15;
        this.state16 = state16;
        this.state17 = state17;
        this.state18 = state18;
        this.state19 = state19;
        this.state20 = state20;
        this.state21 = state21;
        this.state22 = state22;
        this.state23 = state23;
        this.state24 = state24;
        this.state25 = state25;
        this.state26 = state26;
        this.state27 = state27;
        this.state28 = state28;
        this.state29 = state29;
        this.state30 = state30;
        this.state31 = state31;
        this.state32 = state32;
        this.state33 = state33;
        this.state34 = state34;
        this.state35 = state35;
        this.state36 = state36;
        this.state37 = state37;
        this.state38 = state38;
        this.context = context;
        this.state39 = state39;
        this.state40 = state40;
        this.scope = scope;
    }

    /**
     * Every call reads the fields afresh and calls saveDocument again, so invoking one instance
     * twice makes two saveDocument calls with the same references.
     */
    @Override
    public final Object invoke() {
        return AddEditDocumentScreenKt.saveDocument(this.enabled, this.config, this.source, this.timeoutMs, this.client, this.handler, this.fallback, this.state1, this.state2, this.store, this.state3, this.state4, this.state5, this.state6, this.state7, this.state8, this.state9, this.state10, this.state11, this.state12, this.state13, this.state14, this.state15, this.state16, this.state17, this.state18, this.state19, this.state20, this.state21, this.state22, this.state23, this.state24, this.state25, this.state26, this.state27, this.state28, this.state29, this.state30, this.state31, this.state32, this.state33, this.state34, this.state35, this.state36, this.state37, this.state38, this.context, this.state39, this.state40, this.scope);
    }
}
