package raltatix.ru.monica.data

/** A passkey bound to a password entry belongs with that entry: it can be copied elsewhere, not moved. */
fun PasskeyEntry.isLinkedEntry(): Boolean = boundPasswordId != null

/**
 * A reference entry only points at a credential kept elsewhere (passkey mode REFERENCE, which
 * CredentialFilter never offers for sign-in): its credential id, or null for a passkey held here.
 */
val PasskeyEntry.referenceId: String?
    get() = credentialId.takeIf { passkeyMode == "REFERENCE" }
