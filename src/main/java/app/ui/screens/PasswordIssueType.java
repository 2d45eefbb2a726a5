/*
 * Lists the five kinds of password problem and caches their entries in declaration order.
 */
package app.ui.screens;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum PasswordIssueType {
    DUPLICATE_PASSWORDS,
    DUPLICATE_URLS,
    COMPROMISED,
    NO_2FA,
    INACTIVE_PASSKEY;

    private static final EnumEntries allValues$entries = EnumEntriesKt.enumEntries(values());
}
