package database

import android.content.Context
import android.content.res.Resources
import android.os.Build

/**
 * Device facts the fingerprint checks log on vivo phones.
 */
class VivoFingerprintHelper(private val context: Context) {

    /**
     * True when the framework declares an under-display (UDFPS) sensor in its config.
     */
    fun hasUnderDisplayFingerprint(): Boolean {
        val system = Resources.getSystem()
        val id = system.getIdentifier("config_udfps_sensor_props", "array", "android")
        return id != 0 && runCatching { system.getIntArray(id).isNotEmpty() }.getOrDefault(false)
    }

    companion object {
        val isVivo: Boolean get() = Build.MANUFACTURER.equals("vivo", ignoreCase = true)

        fun getModel(): String = Build.MODEL
    }
}
