/*
 * Sixteen item types in declaration order, so ordinal() runs from 0 for PASSWORD to 15 for
 * WEBDAV_DOWNLOAD; EnumEntries is built once from values().
 */
package raltatix.ru.monica.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VaultItemType {
    PASSWORD,
    TOTP,
    PASSKEY,
    BANK_CARD,
    DOCUMENT,
    BILLING_ADDRESS,
    PAYMENT_ACCOUNT,
    NOTE,
    CATEGORY,
    KEEPASS_DATABASE,
    KEEPASS_GROUP,
    MIVERA_SEND,
    MIVERA_SYNC,
    MIVERA_CONFLICT,
    WEBDAV_UPLOAD,
    WEBDAV_DOWNLOAD;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
