/*
 * Outcome of an activation check: success flag and its message.
 */
package activation

data class ActivationResult(val success: Boolean, val message: String)
