/*
 * Pairs an autofill view id with the value to put into it.
 */
package app.autofill.model

import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue

internal data class FilledItem(
    val autofillId: AutofillId,
    val value: AutofillValue,
)
