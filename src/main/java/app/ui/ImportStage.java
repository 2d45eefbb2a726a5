/*
 * Seven stages in fixed declaration order; entries holds them as an EnumEntries list in that same
 * order.
 */
package app.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum ImportStage {
    BREADCRUMB,
    TRANSFER_RUNNING,
    TRANSFER_SUCCESS,
    DELETE_RUNNING,
    DELETE_SUCCESS,
    KEEPASS_SYNC,
    MIVERA_SYNC;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
