package database

import android.content.Context
import androidx.biometric.BiometricPrompt

/** Defaults of the system biometric prompt; values the caller sets afterwards win. */
object PromptHelper {

    fun configure(context: Context, builder: BiometricPrompt.PromptInfo.Builder) {
        builder.setNegativeButtonText(context.getString(android.R.string.cancel))
    }
}
