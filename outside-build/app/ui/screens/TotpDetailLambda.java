/*
 * Captures twenty-six values for a TOTP item view and replays them on demand. They are five Long
 * values, a TotpData, text fields, a flag, a tag list, three view-model objects, a scroll object,
 * three callbacks, a modifier and four ints. invoke takes a composer and a change mask and
 * forwards all captured values, then those two, to TotpDetailContent.getSourceUri, returning that
 * call's result. Nothing is validated or transformed here; each call sees the same references.
 */
package app.ui.screens;

import L0.m_2;

import app.vault2.LocalKeePassViewModel;
import app.vault2.TotpViewModel;
import app.vault2.PasswordViewModel;

import java.util.List;

import l7.Function0;
import l7.Function2;
import l7.t_2;

import s0.Composer;

import raltatix.ru.monica.data.model.TotpData;

public final class TotpDetailLambda implements Function2 {
    /**
     * All five Long fields are boxed, so any of them may hold null. They are passed through
     * without unboxing, so no null check happens in this class.
     */
    public final Long itemId;
    public final TotpData totpData;
    public final String issuer;
    public final String accountName;
    public final Long createdAt;
    public final Long updatedAt;
    public final String secret;
    public final Long lastUsed;
    public final Long sortOrder;
    public final String notes;
    public final String iconUrl;
    public final boolean isFavorite;
    /**
     * The raw List is forwarded as the same reference each time. Any later change made to it by
     * its owner is therefore visible to every later invocation.
     */
    public final List tags;
    public final PasswordViewModel editState;
    public final TotpViewModel copyState;
    public final LocalKeePassViewModel shareState;
    public final t_2 scrollState;
    public final Function0 onCopy;
    public final Function0 onShare;
    public final String label;
    public final Function0 onDelete;
    public final m_2 modifier;
    public final int index;
    public final int row;
    public final int column;
    public final int count;

    public TotpDetailLambda(Long itemId, TotpData totpData, String issuer, String accountName, Long createdAt, Long updatedAt, String secret, Long lastUsed, Long sortOrder, String notes, String iconUrl, boolean isFavorite, List tags, PasswordViewModel editState, TotpViewModel copyState, LocalKeePassViewModel shareState, t_2 scrollState, Function0 onCopy, Function0 onShare, String label, Function0 onDelete, m_2 modifier, int index, int row, int column, int count) {
        this.itemId = itemId;
        this.totpData = totpData;
        this.issuer = issuer;
        this.accountName = accountName;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.secret = secret;
        this.lastUsed = lastUsed;
        this.sortOrder = sortOrder;
        this.notes = notes;
        this.iconUrl = iconUrl;
        this.isFavorite = isFavorite;
        this.tags = tags;
        this.editState = editState;
        this.copyState = copyState;
        this.shareState = shareState;
        this.scrollState = scrollState;
        this.onCopy = onCopy;
        this.onShare = onShare;
        this.label = label;
        this.onDelete = onDelete;
        this.modifier = modifier;
        this.index = index;
        this.row = row;
        this.column = column;
        this.count = count;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // Order matters here. Neighbouring parameters often share a type (several Strings, Longs,
        // Function0 callbacks and four ints), so a swap would compile but feed wrong values. The
        // casts fail with ClassCastException on a non-Composer or a non-Integer argument.
        return TotpDetailContent.getSourceUri(this.itemId, this.totpData, this.issuer, this.accountName, this.createdAt, this.updatedAt, this.secret, this.lastUsed, this.sortOrder, this.notes, this.iconUrl, this.isFavorite, this.tags, this.editState, this.copyState, this.shareState, this.scrollState, this.onCopy, this.onShare, this.label, this.onDelete, this.modifier, this.index, this.row, this.column, this.count, (Composer) $composer, (Integer) $changed);
    }
}
