/*
 * Classifies a card number into a network by matching prefix ranges on its digits only, so spaces
 * and dashes are ignored. The first matching rule, in the order written, wins.
 */
package raltatix.ru.monica.data.model

/** The card network, told from the leading digits of the card number. */
enum class CardBrand {
    VISA, MASTERCARD, AMEX, DISCOVER, JCB, UNIONPAY, DINERS, UNKNOWN;

    companion object {
        fun fromCardNumber(cardNumber: String): CardBrand {
            val digits = cardNumber.filter { it.isDigit() }
            // This returns early only for a number with no digits at all; a single digit such as
            // "4" still parses.
            val two = digits.take(2).toIntOrNull() ?: return UNKNOWN
            val three = digits.take(3).toIntOrNull() ?: 0
            val four = digits.take(4).toIntOrNull() ?: 0
            // For "3530 1113", two is 35, three is 353 and four is 3530, so only the JCB range
            // matches.
            return when {
                digits.startsWith("4") -> VISA
                two in 51..55 || four in 2221..2720 -> MASTERCARD
                two == 34 || two == 37 -> AMEX
                two == 36 || two == 38 || three in 300..305 -> DINERS
                digits.startsWith("6011") || two == 65 || three in 644..649 -> DISCOVER
                four in 3528..3589 -> JCB
                two == 62 -> UNIONPAY
                else -> UNKNOWN
            }
        }
    }
}
