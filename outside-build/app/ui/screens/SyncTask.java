/*
 * Captures four values, one of them a long timeout, and on each no-argument invoke passes them to
 * PasswordScreenKt.runSync, returning its result; the timeout is a primitive copied at
 * construction, so it cannot be null.
 */
package app.ui.screens;

import I0.H_2;

import app.vault2.PasswordViewModel;

import l7.a_2;

import s0.a1_2;

public final class SyncTask implements a_2 {

    public final H_2 repository;

    public final PasswordViewModel config;

    public final long timeout;

    public final a1_2 callback;

    public SyncTask(final H_2 repository, final PasswordViewModel config, final long timeout, final a1_2 callback) {
        this.repository = repository;
        this.config = config;
        this.timeout = timeout;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        return PasswordScreenKt.runSync(repository, config, timeout, callback);
    }
}
