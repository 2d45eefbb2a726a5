/*
 * Captures every argument that SimpleMainScreenKt.buildMainScreen needs except the last two, and
 * replays them whenever the object is invoked as a Kotlin Function2. The constructor stores each
 * argument in a public final field. invoke passes those fields back in declaration order, appends
 * its own two arguments cast to s0.r_2 and Integer, and returns whatever buildMainScreen returns.
 * The class keeps no other state and does no work of its own, so every invoke call forwards the
 * same captured references.
 */
package app.ui;

import app.ui.layout.LayoutState;
import app.ui.screens.ItemCategory;
import app.vault2.BankCardViewModel;
import app.vault2.BillingAddressViewModel;
import app.vault2.NoteViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * 将 buildMainScreen 的组合调用包装为 Function2 lambda。
 */
public final class ComposeInvokeWrapper implements Function2 {
    public final ItemCategory category;
    public final l7.l_2 callback;
    public final Function0 function0;
    public final BankCardViewModel bankCardViewModel;
    public final NoteViewModel noteViewModel;
    public final BillingAddressViewModel billingAddressViewModel;
    public final LayoutState layoutState;
    public final Long createdAt;
    public final Long updatedAt;
    public final String title;
    public final Long folderId;
    public final String subtitle;
    public final Long parentId;
    public final String tag;
    public final L0.m_2 modifier;
    public final int columns;
    public final int rows;
    public final int spacing;

    /**
     * Stores the references as given, with no copying or null checks, so null Long or String
     * values reach buildMainScreen unchanged.
     */
    public ComposeInvokeWrapper(ItemCategory category, l7.l_2 callback, Function0 function0,
            BankCardViewModel bankCardViewModel, NoteViewModel noteViewModel, BillingAddressViewModel billingAddressViewModel, LayoutState layoutState,
            Long createdAt, Long updatedAt, String title, Long folderId, String subtitle,
            Long parentId, String tag, L0.m_2 modifier, int columns, int rows, int spacing) {
        this.category = category;
        this.callback = callback;
        this.function0 = function0;
        this.bankCardViewModel = bankCardViewModel;
        this.noteViewModel = noteViewModel;
        this.billingAddressViewModel = billingAddressViewModel;
        this.layoutState = layoutState;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.title = title;
        this.folderId = folderId;
        this.subtitle = subtitle;
        this.parentId = parentId;
        this.tag = tag;
        this.modifier = modifier;
        this.columns = columns;
        this.rows = rows;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Arguments are positional, and columns, rows and spacing are all int, so reordering them
        // here would still compile but feed the wrong values. A composer that is not an s0.r_2, or
        // a changed that is not an Integer, fails with ClassCastException before the callee runs.
        return SimpleMainScreenKt.buildMainScreen(category, callback, function0,
                bankCardViewModel,
                noteViewModel,
                billingAddressViewModel,
                layoutState,
                createdAt,
                updatedAt,
                title,
                folderId,
                subtitle,
                parentId,
                tag,
                modifier, columns, rows,
                spacing,
                (s0.r_2)composer, (Integer)changed);
    }
}
