package service

import android.content.Context
import android.view.autofill.AutofillManager

/** Whether the device offers autofill and whether this app is the chosen service. */
class AppInfoState(private val context: Context) {

    data class Status(val supported: Boolean, val enabled: Boolean)

    fun isEnabled(): Status {
        val manager = context.getSystemService(AutofillManager::class.java)
        return Status(manager?.isAutofillSupported == true, manager?.hasEnabledAutofillServices() == true)
    }
}
