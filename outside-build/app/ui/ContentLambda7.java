/*
 * Captures thirty-three values and, on each two-argument invoke, forwards all of them in
 * declaration order, followed by the arguments cast to r_2 and Integer, to PageKt.renderPage,
 * returning its result unchanged. Only the constructor writes the final fields, so repeated calls
 * pass the same values and references.
 */
package app.ui;

import repository.Repository;

import app.ui.screens.ItemCategory;

import L0.m_2;

import l7.a_2;
import l7.p_2;

import s0.r_2;

/**
 * Lambda that passes its captured state on to the page renderer.
 */
public final class ContentLambda7 implements p_2 {
    public final m_2 scope;

    public final Repository repository;

    public final ItemCategory viewModel;

    public final boolean loading;

    /**
     * Stored as given with no bounds check, so a zero or negative page is forwarded unchanged.
     */
    public final int page;

    /**
     * First of six adjacent a_2 callbacks, onAdd through onMove. All nineteen a_2 fields share one
     * type, so misordering them in the constructor or in invoke compiles and wires an action to
     * the wrong handler.
     */
    public final a_2 onAdd;

    public final a_2 onEdit;

    public final a_2 onDelete;

    public final a_2 onShare;

    public final a_2 onCopy;

    public final a_2 onMove;

    public final boolean showFooter;

    public final int footerHeight;

    public final a_2 onFooterClick;

    public final a_2 onFooterDismiss;

    public final a_2 onRetry;

    public final a_2 onPageChange;

    public final boolean isCompact;

    public final int columns;

    public final a_2 onHeaderClick;

    public final a_2 onHeaderAction;

    public final a_2 onSectionClick;

    public final a_2 onSectionAction;

    public final a_2 onItemAction;

    public final boolean hasMore;

    public final int maxItems;

    public final a_2 onLoadMore;

    public final a_2 onEmpty;

    public final a_2 onErrorAction;

    public final a_2 onCancel;

    /**
     * minWidth and maxWidth are never compared, so a minWidth larger than maxWidth reaches
     * renderPage as given.
     */
    public final int minWidth;

    public final int maxWidth;

    public final int padding;

    /**
     * Parameters follow the field order and are assigned one to one, with no validation or
     * defaults.
     */
    public ContentLambda7(m_2 scope, Repository repository, ItemCategory viewModel, 
            boolean loading, int page, a_2 onAdd, 
            a_2 onEdit, a_2 onDelete, a_2 onShare, 
            a_2 onCopy, a_2 onMove, boolean showFooter, 
            int footerHeight, a_2 onFooterClick, a_2 onFooterDismiss, 
            a_2 onRetry, a_2 onPageChange, boolean isCompact, 
            int columns, a_2 onHeaderClick, a_2 onHeaderAction, 
            a_2 onSectionClick, a_2 onSectionAction, a_2 onItemAction, 
            boolean hasMore, int maxItems, a_2 onLoadMore, 
            a_2 onEmpty, a_2 onErrorAction, a_2 onCancel, 
            int minWidth, int maxWidth, int padding) {
        this.scope = scope;
        this.repository = repository;
        this.viewModel = viewModel;
        this.loading = loading;
        this.page = page;
        this.onAdd = onAdd;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onShare = onShare;
        this.onCopy = onCopy;
        this.onMove = onMove;
        this.showFooter = showFooter;
        this.footerHeight = footerHeight;
        this.onFooterClick = onFooterClick;
        this.onFooterDismiss = onFooterDismiss;
        this.onRetry = onRetry;
        this.onPageChange = onPageChange;
        this.isCompact = isCompact;
        this.columns = columns;
        this.onHeaderClick = onHeaderClick;
        this.onHeaderAction = onHeaderAction;
        this.onSectionClick = onSectionClick;
        this.onSectionAction = onSectionAction;
        this.onItemAction = onItemAction;
        this.hasMore = hasMore;
        this.maxItems = maxItems;
        this.onLoadMore = onLoadMore;
        this.onEmpty = onEmpty;
        this.onErrorAction = onErrorAction;
        this.onCancel = onCancel;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.padding = padding;
    }

    /**
     * var2 is cast to Integer, which accepts null but throws ClassCastException for any other
     * type, so renderPage is never reached with a wrongly typed second argument.
     */
    @Override
    public final Object invoke(Object var1, Object var2) {
        return PageKt.renderPage(this.scope, this.repository, this.viewModel, this.loading, this.page, this.onAdd, this.onEdit, this.onDelete, this.onShare, this.onCopy, this.onMove, this.showFooter, this.footerHeight, this.onFooterClick, this.onFooterDismiss, this.onRetry, this.onPageChange, this.isCompact, this.columns, this.onHeaderClick, this.onHeaderAction, this.onSectionClick, this.onSectionAction, this.onItemAction, this.hasMore, this.maxItems, this.onLoadMore, this.onEmpty, this.onErrorAction, this.onCancel, this.minWidth, this.maxWidth, this.padding, (r_2)var1, (Integer)var2);
    }
}
