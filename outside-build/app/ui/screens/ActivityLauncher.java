/*
 * Captures five values and, when invoked with one argument, forwards them with that argument cast
 * to l_2 to CommonAccountTemplatesScreenKt.startLocationPermissionRequest, returning its result.
 */
package app.ui.screens;

import android.content.Context;

import d.h_2;

import l7.l_2;

import s0.a1_2;

import w7.M_2;

public final class ActivityLauncher implements l_2 {

    public final h_2 activity;

    public final a1_2 repository;

    public final Context context;

    public final M_2 navigator;

    public final a1_2 preferences;

    public ActivityLauncher(final h_2 activity, final a1_2 repository, final Context context, final M_2 navigator, final a1_2 preferences) {
        this.activity = activity;
        this.repository = repository;
        this.context = context;
        this.navigator = navigator;
        this.preferences = preferences;
    }

    @Override
    public final Object invoke(final Object p) {
        // The incoming argument is appended last; anything that is not an l_2 fails the cast with
        // a ClassCastException before the call is made.
        return CommonAccountTemplatesScreenKt.startLocationPermissionRequest(activity, repository, context, navigator, preferences, (l_2)p);
    }
}
