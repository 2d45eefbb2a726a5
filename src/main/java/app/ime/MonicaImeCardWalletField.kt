/*
 * One labeled, typeable value of a keyboard card or document entry.
 */
package app.ime

data class MonicaImeCardWalletField(
    val label: String,
    val value: String
)
