/*
 * Pairs a text label with a pwdb Credentials value so they travel as one unit.
 */
package database

import org.linguafranca.pwdb.Credentials

data class KeePassCredentialCandidate(
    val label: String,
    val credentials: Credentials
)
