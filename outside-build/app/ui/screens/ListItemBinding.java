/*
 * Captures eleven values, among them three view models from app.vault2, and on each one-argument
 * invoke passes them, with that argument cast to P_2, to CardWalletScreenKt.renderItemList,
 * returning its result.
 */
package app.ui.screens;

import L9.n_2;

import N.P_2;

import app.vault2.BankCardViewModel;
import app.vault2.BillingAddressViewModel;
import app.vault2.DocumentViewModel;

import l7.l_2;

import s0.a1_2;

public final class ListItemBinding implements l_2 {

    public final a1_2 modifier;

    public final n_2 scope;

    public final a1_2 state;

    public final l_2 content;

    public final BankCardViewModel shape;

    public final l_2 colors;

    public final DocumentViewModel elevation;

    public final l_2 border;

    public final BillingAddressViewModel actions;

    public final a1_2 title;

    public final a1_2 subtitle;

    public ListItemBinding(final a1_2 modifier, final n_2 scope, final a1_2 state, final l_2 content, final BankCardViewModel shape, final l_2 colors, final DocumentViewModel elevation, final l_2 border, final BillingAddressViewModel actions, final a1_2 title, final a1_2 subtitle) {
        this.modifier = modifier;
        this.scope = scope;
        this.state = state;
        this.content = content;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.actions = actions;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(final Object p) {
        // The callee receives these by position only; shape holds a BankCardViewModel, elevation a
        // DocumentViewModel and actions a BillingAddressViewModel, so keep this order in step with
        // its parameter list rather than with the field names.
        return CardWalletScreenKt.renderItemList(modifier, scope, state, content, shape, colors, elevation, border, actions, title, subtitle, (P_2)p);
    }
}
