/*
 * Adapts a no-argument callback into a call of NoteEditorContent.invokeEditorPanelToggle. The call
 * uses the six values captured at construction, so each invoke runs the toggle with the same
 * inputs.
 */
package app.ui.screens;

import C.c_2;

import l7.a_2;

import s0.a1_2;

import w7.M_2;

public final class ResultSupplier implements a_2 {
    public final M_2 source;
    public final c_2 client;
    public final a1_2 first;
    public final a1_2 second;
    public final a1_2 third;
    public final a1_2 fourth;

    public ResultSupplier(M_2 source, a1_2 first, a1_2 second, c_2 client, a1_2 third, a1_2 fourth) {
        this.source = source;
        this.first = first;
        this.second = second;
        this.client = client;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        // Arguments go out in constructor order, not in field declaration order.
        return NoteEditorContent.invokeEditorPanelToggle(this.source, this.first, this.second, this.client, this.third, this.fourth);
    }
}
