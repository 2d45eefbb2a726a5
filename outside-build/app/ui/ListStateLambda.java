/*
 * Collects view models, a CryptoManager, three lists, selection and drag handlers, Function0
 * suppliers and layout numbers for ListScreenKt.ListScreen. Every two-argument invoke calls that
 * function with all captured values in order, plus p0 as Composer and p1 as Integer. The fields
 * are final and assigned once in the constructor, so the object carries no state that changes
 * between calls.
 */
package app.ui;

import app.passwords.ui.ExpandMode;
import app.passwords.ui.PasswordListAggregateConfig;

import app.vault2.LocalKeePassViewModel;
import app.vault2.LocalVaultManager;
import app.vault2.PasswordViewModel;
import app.vault2.SettingsViewModel;

import crypto2.CryptoManager;

import functions.Action2;
import functions.Callback;
import functions.Function0;

import java.util.List;

import functions.Function2;

import runtime.Composer;

public final class ListStateLambda implements Function2 {
    /**
     * Several names do not describe their types. state, shape, modifier, preferences and layout
     * hold a PasswordViewModel, SettingsViewModel, CryptoManager, LocalKeePassViewModel and
     * LocalVaultManager, so go by the type when editing call sites.
     */
    public final PasswordViewModel state;
    public final SettingsViewModel shape;
    public final CryptoManager modifier;
    /**
     * items, tags and categories are stored by reference, not copied, so later changes to these
     * lists show up in the next invoke.
     */
    public final List items;
    public final List tags;
    public final List categories;
    public final LocalKeePassViewModel preferences;
    public final LocalVaultManager layout;
    public final String title;
    /**
     * sortOrder holds an ExpandMode value despite its name.
     */
    public final ExpandMode sortOrder;
    public final Callback onSelect;
    public final Callback onLongPress;
    public final Callback onToggle;
    /**
     * onDrag is the only Action2 here, while the other event handlers are Callback values. It sits
     * between onToggle and onDrop in both the field and argument order.
     */
    public final Action2 onDrag;
    public final Callback onDrop;
    public final int count;
    /**
     * isExpanded, isSelectable, isVisible and isEnabled are Function0 values and are never
     * evaluated in this class. By contrast, isMultiSelect is a boolean fixed at construction.
     */
    public final Function0 isExpanded;
    public final Function0 isSelectable;
    public final Function0 isVisible;
    public final Function0 isEnabled;
    public final boolean isMultiSelect;
    public final Function0 onEmpty;
    /**
     * emptyState holds a PasswordListAggregateConfig, while onEmpty is a separate no-argument
     * Function0.
     */
    public final PasswordListAggregateConfig emptyState;
    public final int width;
    public final int height;
    public final int padding;
    public final int spacing;

    /**
     * The parameters are assigned to the fields in the same order, without null checks. Since many
     * slots share Callback or Function0, a reordered argument compiles but reaches ListScreen in
     * the wrong position.
     */
    public ListStateLambda(
            PasswordViewModel state,
            SettingsViewModel shape,
            CryptoManager modifier,
            List items,
            List tags,
            List categories,
            LocalKeePassViewModel preferences,
            LocalVaultManager layout,
            String title,
            ExpandMode sortOrder,
            Callback onSelect,
            Callback onLongPress,
            Callback onToggle,
            Action2 onDrag,
            Callback onDrop,
            int count,
            Function0 isExpanded,
            Function0 isSelectable,
            Function0 isVisible,
            Function0 isEnabled,
            boolean isMultiSelect,
            Function0 onEmpty,
            PasswordListAggregateConfig emptyState,
            int width,
            int height,
            int padding,
            int spacing) {
        this.state = state;
        this.shape = shape;
        this.modifier = modifier;
        this.items = items;
        this.tags = tags;
        this.categories = categories;
        this.preferences = preferences;
        this.layout = layout;
        this.title = title;
        this.sortOrder = sortOrder;
        this.onSelect = onSelect;
        this.onLongPress = onLongPress;
        this.onToggle = onToggle;
        this.onDrag = onDrag;
        this.onDrop = onDrop;
        this.count = count;
        this.isExpanded = isExpanded;
        this.isSelectable = isSelectable;
        this.isVisible = isVisible;
        this.isEnabled = isEnabled;
        this.isMultiSelect = isMultiSelect;
        this.onEmpty = onEmpty;
        this.emptyState = emptyState;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a Composer and p1 an Integer or null, otherwise the cast throws
        // ClassCastException before ListScreen runs.
        return ListScreenKt.ListScreen(
                this.state,
                this.shape,
                this.modifier,
                this.items,
                this.tags,
                this.categories,
                this.preferences,
                this.layout,
                this.title,
                this.sortOrder,
                this.onSelect,
                this.onLongPress,
                this.onToggle,
                this.onDrag,
                this.onDrop,
                this.count,
                this.isExpanded,
                this.isSelectable,
                this.isVisible,
                this.isEnabled,
                this.isMultiSelect,
                this.onEmpty,
                this.emptyState,
                this.width,
                this.height,
                this.padding,
                this.spacing,
                (Composer) p0,
                (Integer) p1);
    }
}
