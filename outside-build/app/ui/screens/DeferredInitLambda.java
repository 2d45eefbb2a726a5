/*
 * Holds six values given to the constructor. Each no-argument call passes them, unchanged and in
 * the same order, to NoteEditorContent.resetEditorPanelAction and returns that call's result.
 */
package app.ui.screens;

import C.c_2;

import l7.Function0;

import s0.a1_2;

import w7.M_2;

public final class DeferredInitLambda implements Function0 {
    public final M_2 scope;
    public final a1_2 dataState;
    public final a1_2 uiState;
    public final c_2 client;
    public final a1_2 cacheState;
    public final a1_2 syncState;

    public DeferredInitLambda(M_2 scope, a1_2 dataState, a1_2 uiState, c_2 client, a1_2 cacheState, a1_2 syncState) {
        this.scope = scope;
        this.dataState = dataState;
        this.uiState = uiState;
        this.client = client;
        this.cacheState = cacheState;
        this.syncState = syncState;
    }

    @Override
    public final Object invoke() {
        // The fields are final, so every invocation reuses exactly the references supplied to the
        // constructor.
        return NoteEditorContent.resetEditorPanelAction(this.scope, this.dataState, this.uiState, this.client, this.cacheState, this.syncState);
    }
}
