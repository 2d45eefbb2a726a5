/*
 * Stores fifteen values for the add/edit send screen: a Modifier, a MiveraSyncEntry.SyncState, an
 * index, an item list, a MiveraVault, a label map, three strings, a click callback, two
 * ContentSlot callbacks and three ints. Each invoke passes them, then the composer and change
 * mask, to SendScreenKt.callAddEditSendScreen.
 */
package app.ui.screens;

import L0.Modifier;

import qa.MiveraSyncEntry;

import java.util.List;
import java.util.Map;

import l7.ContentSlot;
import l7.Function0;
import l7.Function2;

import s0.Composer;

import raltatix.ru.monica.data.mivera.MiveraVault;

public final class VaultContentLambda implements Function2 {
    public final Modifier modifier;

    public final MiveraSyncEntry.SyncState state;

    public final int index;

    public final List items;

    public final MiveraVault vault;

    public final Map labels;

    public final String title;

    public final String subtitle;

    public final String summary;

    public final Function0 onClick;

    /**
     * onSelect and onChange are typed ContentSlot rather than Function0 or Function1, and they
     * must stay in that order in the call.
     */
    public final ContentSlot onSelect;

    public final ContentSlot onChange;

    public final int flags;

    public final int mode;

    public final int count;

    public VaultContentLambda(Modifier modifier, MiveraSyncEntry.SyncState state, int index, List items,
            MiveraVault vault, Map labels, String title, String subtitle,
            String summary, Function0 onClick, ContentSlot onSelect, ContentSlot onChange,
            int flags, int mode, int count) {
        this.modifier = modifier;
        this.state = state;
        this.index = index;
        this.items = items;
        this.vault = vault;
        this.labels = labels;
        this.title = title;
        this.subtitle = subtitle;
        this.summary = summary;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.flags = flags;
        this.mode = mode;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // This forwards the captured values unchanged. A change value that is null or not an
        // Integer throws during the cast.
        return SendScreenKt.callAddEditSendScreen(this.modifier, this.state, this.index, this.items, this.vault, this.labels, this.title, this.subtitle, this.summary, this.onClick, this.onSelect, this.onChange, this.flags, this.mode, this.count, (Composer) composer, ((Integer) changed).intValue());
    }
}
