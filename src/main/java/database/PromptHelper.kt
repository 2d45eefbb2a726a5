package database

import android.content.Context
import androidx.biometric.BiometricPrompt
import raltatix.ru.monica.R

/**
 * Settings every biometric prompt of the app starts from; callers may override them after.
 */
object PromptHelper {
    fun configure(context: Context, builder: BiometricPrompt.PromptInfo.Builder) {
        builder.setNegativeButtonText(context.getString(R.string.cancel))
    }
}
