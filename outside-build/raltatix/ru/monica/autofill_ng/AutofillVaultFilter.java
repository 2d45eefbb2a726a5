package raltatix.ru.monica.autofill_ng;

import e7.b_2;

enum AutofillVaultFilter {
    ALL,
    LOCAL,
    KEEPASS,
    MIVERA;

    /**
     * Built from values(), so reordering the constants changes the order passed in.
     */
    private static final e7.a_2 entries = b_2.a(values());
}
