package raltatix.ru.monica.autofill_ng;

import e7.b_2;

enum AutofillEntryType {
    PASSWORD,
    DOCUMENT,
    BANK_CARD,
    BILLING_ADDRESS;

    /**
     * Built from values(), so the declaration order here is the order passed in.
     */
    private static final e7.a_2 entries = b_2.a(values());
}
