package app.ui;

import e7.a_2;
import e7.b_2;

enum ImportStage {
    BREADCRUMB,
    TRANSFER_RUNNING,
    TRANSFER_SUCCESS,
    DELETE_RUNNING,
    DELETE_SUCCESS,
    KEEPASS_SYNC,
    MIVERA_SYNC;

    /**
     * Built from values() once at class load, in declaration order.
     */
    private static final a_2 entries = b_2.a(values());
}
