package app.sync

/** The kinds of items a sync request covers. */
enum class SyncDataType {
    BANK_CARD,
    DOCUMENT,
}
