/*
 * Walks the string one UTF-16 unit at a time and appends the kept units to a builder presized to
 * the input length.
 */
package app.autofill.ui

/**
 * Removes control characters other than \n and \t (including DEL)
 * and replaces lone surrogates with U+FFFD.
 */
internal fun stripControlChars(s: String): String {
    if (s.isEmpty()) return s
    return buildString(s.length) {
        var i = 0
        while (i < s.length) {
            val c = s[i]
            when {
                c.isHighSurrogate() -> {
                    val next = s.getOrNull(i + 1)
                    if (next != null && next.isLowSurrogate()) {
                        append(c); append(next); i += 2; continue
                    } else { append('\uFFFD'); i += 1; continue }
                }
                c.isLowSurrogate() -> { append('\uFFFD'); i += 1; continue }
                c < ' ' -> { if (c == '\n' || c == '\t') append(c); i += 1 }
                c == '\u007F' -> { i += 1 }
                else -> { append(c); i += 1 }
            }
        }
    }
}
