package raltatix.ru.monica.autofill_ng;

import e7.b_2;

enum AutofillTargetType {
    ACCOUNT,
    PAYMENT,
    DOCUMENT,
    BILLING_ADDRESS;

    /**
     * Built from values(), so the order of the constants above is the order passed in.
     */
    private static final e7.a_2 entries = b_2.a(values());
}
