/*
 * Captures every argument of one ContentKt.Content call so the same call can be run again later
 * through invoke. The constructor stores fifteen values and two ints. invoke supplies only the
 * composer and changed values and forwards everything else unchanged.
 */
package app.ui.components;

import l7.a_2;
import l7.l_2;
import l7.p_2;

import s0.r_2;

import z7.f_2;

public final class ContentCall implements p_2 {
    public final String $description;
    public final String $hint;
    public final String $icon;
    public final String $label;
    public final a_2 $onClick;
    public final l_2 $onSelect;
    public final a_2 $onLongClick;
    public final String $placeholder;
    public final String $testTag;
    public final String $title;
    public final String $value;
    public final f_2 $state;
    public final String $subtitle;
    public final String $supportingText;
    public final String $trailingText;
    public final int $$changed;
    public final int $$default;

    /**
     * Parameter order here, not field order, is the order invoke passes to ContentKt.Content.
     * $changed and $default are stored as given and go back out as the two ints after testTag.
     */
    public ContentCall(f_2 state, String title, String subtitle, String description, String label, String hint, String placeholder, String icon, String value, String supportingText, String trailingText, l_2 onSelect, a_2 onClick, a_2 onLongClick, String testTag, int $changed, int $default) {
        this.$state = state;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$description = description;
        this.$label = label;
        this.$hint = hint;
        this.$placeholder = placeholder;
        this.$icon = icon;
        this.$value = value;
        this.$supportingText = supportingText;
        this.$trailingText = trailingText;
        this.$onSelect = onSelect;
        this.$onClick = onClick;
        this.$onLongClick = onLongClick;
        this.$testTag = testTag;
        this.$$changed = $changed;
        this.$$default = $default;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // changed must be a boxed Integer, unlike the Number cast in the lambda classes, so
        // another boxed type fails the cast. Content's result is returned as is.
        return ContentKt.Content(this.$state, this.$title, this.$subtitle, this.$description, this.$label, this.$hint, this.$placeholder, this.$icon, this.$value, this.$supportingText, this.$trailingText, this.$onSelect, this.$onClick, this.$onLongClick, this.$testTag, this.$$changed, this.$$default, (r_2) composer, ((Integer) changed).intValue());
    }
}
