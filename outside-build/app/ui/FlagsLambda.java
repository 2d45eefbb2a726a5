/*
 * Captures display flags, most paired with a toggle callback, together with a VaultCategory, a
 * selection set, a page list, a Sorter, a Modifier and four int dimensions. Every invoke forwards
 * all of them unchanged to FlagsScreenKt.FlagsScreen. The fields are final and set only in the
 * constructor, so repeated invocations see identical captured values. The two invoke arguments are
 * the only inputs that differ between calls.
 */
package app.ui;

import java.util.List;
import java.util.Set;

import sorting.Sorter;

import modifiers.Modifier;

import functions.Callback;
import functions.Function2;

import raltatix.ru.monica.data.VaultCategory;

import runtime.Composer;

public final class FlagsLambda implements Function2 {
    /**
     * Despite its name, settings holds a VaultCategory, and it is the first argument passed to
     * FlagsScreen.
     */
    public final VaultCategory settings;
    /**
     * In argument order, each boolean is followed by its toggle Callback. The exception is
     * showIcons and isCompact, which are both followed by the single onIconToggle.
     */
    public final boolean showIcons;
    public final boolean isCompact;
    public final Callback onIconToggle;
    public final boolean showDivider;
    public final Callback onDividerToggle;
    public final boolean showLabel;
    public final Callback onLabelToggle;
    public final boolean showBadge;
    public final Callback onBadgeToggle;
    public final boolean showTooltip;
    public final Callback onTooltipToggle;
    public final boolean showHelper;
    public final Callback onHelperToggle;
    /**
     * isDark and its onThemeToggle follow the same pairing, as do the rounded, bordered, shadowed
     * and animated flags below. Keep each pair adjacent when adding a flag so the order still
     * lines up with FlagsScreen.
     */
    public final boolean isDark;
    public final Callback onThemeToggle;
    public final boolean isRounded;
    public final Callback onRoundToggle;
    public final boolean isBordered;
    public final Callback onBorderToggle;
    public final boolean isShadowed;
    public final Callback onShadowToggle;
    public final boolean isAnimated;
    public final Callback onAnimateToggle;
    /**
     * selectedIds and pages are kept by reference, so mutating the set or list after construction
     * changes what the next invoke passes along.
     */
    public final Set selectedIds;
    public final List pages;
    public final Callback onPageSelect;
    /**
     * sorter and filter are forwarded as given. filter holds a Modifier despite its name.
     */
    public final Sorter sorter;
    public final Modifier filter;
    /**
     * width, height, padding and spacing are not range-checked, so zero or negative values reach
     * FlagsScreen unchanged.
     */
    public final int width;
    public final int height;
    public final int padding;
    public final int spacing;

    /**
     * The constructor does no null checks or copying. Each parameter is assigned to the field of
     * the same name, and invoke reads the fields back in this same order.
     */
    public FlagsLambda(
            VaultCategory settings,
            boolean showIcons,
            boolean isCompact,
            Callback onIconToggle,
            boolean showDivider,
            Callback onDividerToggle,
            boolean showLabel,
            Callback onLabelToggle,
            boolean showBadge,
            Callback onBadgeToggle,
            boolean showTooltip,
            Callback onTooltipToggle,
            boolean showHelper,
            Callback onHelperToggle,
            boolean isDark,
            Callback onThemeToggle,
            boolean isRounded,
            Callback onRoundToggle,
            boolean isBordered,
            Callback onBorderToggle,
            boolean isShadowed,
            Callback onShadowToggle,
            boolean isAnimated,
            Callback onAnimateToggle,
            Set selectedIds,
            List pages,
            Callback onPageSelect,
            Sorter sorter,
            Modifier filter,
            int width,
            int height,
            int padding,
            int spacing) {
        this.settings = settings;
        this.showIcons = showIcons;
        this.isCompact = isCompact;
        this.onIconToggle = onIconToggle;
        this.showDivider = showDivider;
        this.onDividerToggle = onDividerToggle;
        this.showLabel = showLabel;
        this.onLabelToggle = onLabelToggle;
        this.showBadge = showBadge;
        this.onBadgeToggle = onBadgeToggle;
        this.showTooltip = showTooltip;
        this.onTooltipToggle = onTooltipToggle;
        this.showHelper = showHelper;
        this.onHelperToggle = onHelperToggle;
        this.isDark = isDark;
        this.onThemeToggle = onThemeToggle;
        this.isRounded = isRounded;
        this.onRoundToggle = onRoundToggle;
        this.isBordered = isBordered;
        this.onBorderToggle = onBorderToggle;
        this.isShadowed = isShadowed;
        this.onShadowToggle = onShadowToggle;
        this.isAnimated = isAnimated;
        this.onAnimateToggle = onAnimateToggle;
        this.selectedIds = selectedIds;
        this.pages = pages;
        this.onPageSelect = onPageSelect;
        this.sorter = sorter;
        this.filter = filter;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The fields are forwarded in declaration order, followed by p0 cast to Composer and p1
        // cast to Integer. A wrongly typed argument throws ClassCastException before FlagsScreen
        // runs.
        return FlagsScreenKt.FlagsScreen(
                this.settings,
                this.showIcons,
                this.isCompact,
                this.onIconToggle,
                this.showDivider,
                this.onDividerToggle,
                this.showLabel,
                this.onLabelToggle,
                this.showBadge,
                this.onBadgeToggle,
                this.showTooltip,
                this.onTooltipToggle,
                this.showHelper,
                this.onHelperToggle,
                this.isDark,
                this.onThemeToggle,
                this.isRounded,
                this.onRoundToggle,
                this.isBordered,
                this.onBorderToggle,
                this.isShadowed,
                this.onShadowToggle,
                this.isAnimated,
                this.onAnimateToggle,
                this.selectedIds,
                this.pages,
                this.onPageSelect,
                this.sorter,
                this.filter,
                this.width,
                this.height,
                this.padding,
                this.spacing,
                (Composer) p0,
                (Integer) p1);
    }
}
