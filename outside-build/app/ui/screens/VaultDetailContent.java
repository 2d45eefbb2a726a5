/*
 * Captures eleven values, including a DataRepository, a t_2 from androidx.fragment.app and a
 * PasswordViewModel, and on each no-argument invoke forwards them in constructor order to
 * PasswordScreenKt.vaultDetailContent, returning its result.
 */
package app.ui.screens;

import android.content.Context;

import androidx.fragment.app.t_2;

import app.vault2.PasswordViewModel;

import database.DataRepository;

import l7.a_2;

import s0.a1_2;

public final class VaultDetailContent implements a_2 {

    public final DataRepository repository;

    public final t_2 fragmentManager;

    public final Context context;

    public final a1_2 state;

    public final a1_2 title;

    public final PasswordViewModel config;

    public final a1_2 label;

    public final a1_2 icon;

    public final a_2 onClick;

    public final a1_2 extra;

    public final a1_2 flags;

    public VaultDetailContent(final DataRepository repository, final t_2 fragmentManager, final Context context, final a1_2 state, final a1_2 title, final PasswordViewModel config, final a1_2 label, final a1_2 icon, final a_2 onClick, final a1_2 extra, final a1_2 flags) {
        this.repository = repository;
        this.fragmentManager = fragmentManager;
        this.context = context;
        this.state = state;
        this.title = title;
        this.config = config;
        this.label = label;
        this.icon = icon;
        this.onClick = onClick;
        this.extra = extra;
        this.flags = flags;
    }

    @Override
    public final Object invoke() {
        // Six of the arguments share the a1_2 type and sit around config and onClick, so keeping
        // this order equal to the constructor's is what routes each one to the right parameter.
        return PasswordScreenKt.vaultDetailContent(repository, fragmentManager, context, state, title, config, label, icon, onClick, extra, flags);
    }
}
