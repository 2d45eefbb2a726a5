/*
 * Supplies a java.util.Random on each provideRandom call by asking this instance's
 * ThreadLocalRandomHolder for it.
 */
package random

import java.util.Random

internal class PlatformRandomProvider : RandomProvider() {
    private val randomHolder = ThreadLocalRandomHolder()

    override fun provideRandom(): Random = randomHolder.get()
}
