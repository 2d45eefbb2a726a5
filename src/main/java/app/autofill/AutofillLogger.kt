package app.autofill

import android.util.Log

/**
 * Log of the autofill flow: one line per event, the context map appended as key=value pairs.
 */
object AutofillLogger {

    fun info(tag: String, message: String, context: Map<String, Any?> = emptyMap()) {
        Log.i(tag, format(message, context))
    }

    fun error(tag: String, message: String, throwable: Throwable? = null, context: Map<String, Any?> = emptyMap()) {
        Log.e(tag, format(message, context), throwable)
    }

    fun log(tag: String, message: String, context: Map<String, Any?> = emptyMap()) {
        Log.d(tag, format(message, context))
    }

    private fun format(message: String, context: Map<String, Any?>): String =
        if (context.isEmpty()) message else context.entries.joinToString(" ", "$message ") { "${it.key}=${it.value}" }
}
