/*
 * Sets the key from intKey() to the held Int in the given MutablePreferences scope.
 */
package database

import androidx.datastore.preferences.core.MutablePreferences

internal class IntWriteLambda(
    private val value: Int
) {
    suspend fun invokeOnScope(scope: MutablePreferences) {
        scope[intKey()] = value
    }
}
