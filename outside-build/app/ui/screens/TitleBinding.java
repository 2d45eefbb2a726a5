/*
 * Captures seven values and, on each one-argument invoke, passes them to
 * AddEditPasswordScreenKt.bindTitle with that argument cast to IconOption and appended last,
 * returning its result.
 */
package app.ui.screens;

import app.icon.IconOption;

import android.content.Context;

import l7.l_2;

public final class TitleBinding implements l_2 {

    public final String title;

    public final l_2 titleProvider;

    public final String subtitle;

    public final l_2 iconProvider;

    public final Context context;

    public final l_2 leadingProvider;

    public final l_2 trailingProvider;

    public TitleBinding(final String title, final l_2 titleProvider, final String subtitle, final l_2 iconProvider, final Context context, final l_2 leadingProvider, final l_2 trailingProvider) {
        this.title = title;
        this.titleProvider = titleProvider;
        this.subtitle = subtitle;
        this.iconProvider = iconProvider;
        this.context = context;
        this.leadingProvider = leadingProvider;
        this.trailingProvider = trailingProvider;
    }

    @Override
    public final Object invoke(final Object p) {
        // Only the invoke argument changes between calls; the two Strings and four l_2 providers
        // stay fixed for the instance, and an argument that is not an IconOption throws
        // ClassCastException.
        return AddEditPasswordScreenKt.bindTitle(title, titleProvider, subtitle, iconProvider, context, leadingProvider, trailingProvider, (IconOption)p);
    }
}
