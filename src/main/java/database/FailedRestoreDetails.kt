package database

/** A backed-up password that could not be written back, and why. */
internal data class FailedPasswordDetail(val title: String, val reason: String)

/** A backed-up secure item that could not be written back, and why. */
internal data class FailedSecureItemDetail(val title: String, val type: String, val reason: String)
