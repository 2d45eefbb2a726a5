/*
 * Defines a random-number source whose subclasses supply raw bits, full ints and bounded ints,
 * while nextIntRange builds ranged values from nextBits and nextInt alone. The companion Default
 * is itself an instance, and it forwards each of its four calls to one platform instance made by
 * PlatformRandomFactory.
 */
package random

import java.io.Serializable
import suppression.PlatformRandomFactory

public abstract class AbstractRandom {

    abstract fun nextBits(bitCount: Int): Int
    abstract fun nextInt(): Int
    abstract fun nextIntUntil(until: Int): Int
    open fun nextIntRange(from: Int, until: Int): Int {
        checkRangeBounds(from, until)

        // With from = Int.MIN_VALUE and until = 0, the span overflows to Int.MIN_VALUE, and that
        // value passes the power-of-two test below because -n equals n.
        val n = until - from
        return if (n > 0 || n == Int.MIN_VALUE) {
            // A power-of-two range needs exactly log2(n) random bits.
            if ((n and -n) == n) {
                nextBits(n.log2()) + from
            } else {
                // Rejection sampling avoids modulo bias.
                var bits: Int
                var `val`: Int
                // Example with n = 7: bits lies in 0..Int.MAX_VALUE and val = bits % 7. The loop
                // test overflows to a negative value only inside the last partial block of 7, so
                // only those draws are retried.
                do {
                    bits = nextInt().ushr(1)
                    `val` = bits % n
                } while (bits - `val` + (n - 1) < 0)
                `val` + from
            }
        } else {
            // The range does not fit into a positive Int: draw until a value falls inside.
            var v: Int
            do {
                v = nextInt()
            } while (from > v || v >= until)
            v
        }
    }

    companion object Default : AbstractRandom(), Serializable {
        private val platformDefault: AbstractRandom = PlatformRandomFactory.create()

        override fun nextBits(bitCount: Int): Int {
            return platformDefault.nextBits(bitCount)
        }
        override fun nextInt(): Int {
            return platformDefault.nextInt()
        }
        override fun nextIntUntil(until: Int): Int {
            return platformDefault.nextIntUntil(until)
        }
        override fun nextIntRange(from: Int, until: Int): Int {
            return platformDefault.nextIntRange(from, until)
        }

    }
}
