package database

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/** Vivo devices: their fingerprint sensors sit under the display. */
class VivoFingerprintHelper(private val context: Context) {

    fun hasUnderDisplayFingerprint(): Boolean =
        isVivo && context.packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)

    companion object {
        val isVivo: Boolean = Build.MANUFACTURER.equals("vivo", ignoreCase = true)

        fun getModel(): String = Build.MODEL
    }
}
