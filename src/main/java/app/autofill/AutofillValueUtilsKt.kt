/*
 * Turns an autofill value into text, returning null for a missing value and, after logging the
 * value's kind, for any non-text value.
 */
package app.autofill

import android.view.autofill.AutofillValue

/**
 * Checked in this order; any value matching none of these is logged as unknown.
 */
private fun AutofillValue.typeName(): String = when {
    isText -> "text"
    isList -> "list"
    isToggle -> "toggle"
    isDate -> "date"
    else -> "unknown"
}

fun AutofillValue?.extractText(tag: String, fieldLabel: String?): String? {
    if (this == null) return null
    if (isText) return textValue?.toString()

    val message = buildString {
        append("忽略非文本类型的自动填充值")
        fieldLabel?.let { append(" ($it)") }
        append(", type=").append(typeName())
    }
    AutofillLogger.log(tag, message)
    return null
}
