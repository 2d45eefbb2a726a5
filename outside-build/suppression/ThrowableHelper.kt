/*
 * Reaches Throwable's suppressed-exception methods through reflection that is looked up once and
 * cached. If a method is not found, addSuppressed does nothing and getSuppressed returns an empty
 * list. Subclasses may override each hook, including the random strategy factory.
 */
package suppression

import random.AbstractRandom
import random.PlatformRandomProvider
import java.lang.reflect.Method

internal abstract class ThrowableHelper {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        ReflectionCache.addSuppressedMethod?.invoke(cause, exception)
    }
    
    open fun createStrategy(): AbstractRandom = PlatformRandomProvider()

    open fun getSuppressed(exception: Throwable): List<Throwable> {
        @Suppress("UNCHECKED_CAST")
        val suppressed = ReflectionCache.getSuppressedMethod?.invoke(exception) as Array<Throwable>?
        return suppressed?.asList() ?: listOf()
    }

    private object ReflectionCache {
        val addSuppressedMethod: Method?
        val getSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods
            // Requiring a single Throwable parameter selects the one-argument overload among any
            // methods with the same name.
            addSuppressedMethod = methods.find { it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java }
            getSuppressedMethod = methods.find { it.name == "getSuppressed" }
        }
    }
}
