/*
 * Lists ten rich-text formatting kinds, and ENTRIES caches them in declaration order from
 * values().
 */
package app.ui.screens;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RichTextStyle {
    List,
    Checkbox,
    Heading,
    Bold,
    Italic,
    Underline,
    Strike,
    Quote,
    CodeBlock,
    Image;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
