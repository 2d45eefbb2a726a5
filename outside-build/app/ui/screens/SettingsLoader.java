/*
 * Captures ten values, including a DataRepository, a NoteViewModel and a session state of type
 * F2_2, and on each no-argument invoke passes them in constructor order to
 * NoteScreenKt.loadSettings, returning its result. Nothing is cached between calls, so invoking
 * twice runs that load call twice with the same references.
 */
package app.ui.screens;

import android.content.Context;

import androidx.fragment.app.t_2;

import app.vault2.NoteViewModel;

import database.DataRepository;

import l7.a_2;

import s0.F2_2;
import s0.a1_2;

import w7.M_2;

public final class SettingsLoader implements a_2 {

    public final DataRepository repository;

    public final t_2 fragmentManager;

    public final Context context;

    public final M_2 navigator;

    public final a_2 callback;

    public final F2_2 sessionState;

    public final NoteViewModel viewModel;

    public final a1_2 dispatcher;

    public final a1_2 launcher;

    public final a1_2 preferences;

    public SettingsLoader(final DataRepository repository, final t_2 fragmentManager, final Context context, final M_2 navigator, final a_2 callback, final F2_2 sessionState, final NoteViewModel viewModel, final a1_2 dispatcher, final a1_2 launcher, final a1_2 preferences) {
        this.repository = repository;
        this.fragmentManager = fragmentManager;
        this.context = context;
        this.navigator = navigator;
        this.callback = callback;
        this.sessionState = sessionState;
        this.viewModel = viewModel;
        this.dispatcher = dispatcher;
        this.launcher = launcher;
        this.preferences = preferences;
    }

    @Override
    public final Object invoke() {
        // Three a1_2 fields, dispatcher, launcher and preferences, sit side by side, so reordering
        // them here would compile but deliver them to the wrong parameters.
        return NoteScreenKt.loadSettings(repository, fragmentManager, context, navigator, callback, sessionState, viewModel, dispatcher, launcher, preferences);
    }
}
