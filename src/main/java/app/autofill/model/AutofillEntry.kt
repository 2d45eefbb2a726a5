/*
 * Sealed hierarchy of autofill entries: a field tagged with a hint, or a username or password
 * credential, all sharing one Data record that describes the view.
 */
package app.autofill.model

import android.view.autofill.AutofillId
import raltatix.ru.monica.autofill_ng.AutofillHints

internal sealed class AutofillEntry {
    abstract val data: Data

    internal data class Field(
        internal val hint: AutofillHints.Hint,
        override val data: Data
    ) : AutofillEntry()

    /**
     * Username and Password differ only in type; both carry the same Data shape.
     */
    internal sealed class Credential : AutofillEntry() {
        internal data class Username(override val data: Data) : Credential()
        internal data class Password(override val data: Data) : Credential()
    }

    internal data class Data(
        val autofillId: AutofillId,
        val autofillType: Int,
        val isFocused: Boolean,
        val textValue: String?,
        val website: String?,
        val hint: AutofillHints.Hint,
    )
}
