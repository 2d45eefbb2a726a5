/*
 * Holds fourteen arguments for ImportContentKt.buildImportContent in final fields and passes them
 * again, in constructor order, each time invoke is called. invoke appends its composer, cast to
 * r_2, and changed, cast to Integer, after flags, and returns what buildImportContent returns.
 */
package app.ui.components;

import java.util.List;
import java.util.Set;

import l7.a_2;
import l7.l_2;
import l7.p_2;

import s0.r_2;

import raltatix.ru.monica.data.mivera.MiveraFolderDao;

public final class ContentLambda5 implements p_2 {
    /**
     * The five lists and selectedIds are stored by reference, not copied, so later changes to
     * those collections show up in the next invoke.
     */
    public final List folders;
    public final Set selectedIds;
    public final List items;
    public final List groups;
    public final List tags;
    public final List vaults;
    public final MiveraFolderDao folderDao;
    public final l_2 onFolderClick;
    public final boolean isEnabled;
    public final a_2 onDismiss;
    public final l_2 onConfirm;
    public final int page;
    public final int count;
    public final int flags;

    public ContentLambda5(List folders, Set selectedIds, List items, List groups, List tags, List vaults,
            MiveraFolderDao folderDao, l_2 onFolderClick, boolean isEnabled,
            a_2 onDismiss, l_2 onConfirm, int page, int count, int flags) {
        this.folders = folders;
        this.selectedIds = selectedIds;
        this.items = items;
        this.groups = groups;
        this.tags = tags;
        this.vaults = vaults;
        this.folderDao = folderDao;
        this.onFolderClick = onFolderClick;
        this.isEnabled = isEnabled;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.page = page;
        this.count = count;
        this.flags = flags;
    }

    /**
     * A composer that is not an r_2, or a changed that is not an Integer, throws
     * ClassCastException here before buildImportContent is called.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        return ImportContentKt.buildImportContent(this.folders, this.selectedIds, this.items, this.groups, this.tags, this.vaults, this.folderDao, this.onFolderClick, this.isEnabled, this.onDismiss, this.onConfirm, this.page, this.count, this.flags, (r_2) composer, (Integer) changed);
    }
}
