package exchange

import android.content.Context
import android.content.pm.PackageManager
import androidx.credentials.providerevents.transfer.ProviderImportCredentialsRequest

/**
 * The name the export screen shows for the app asking for the credentials.
 */
object CallerResolver {

    /** The calling app's label, or null when its package isn't installed. */
    fun resolveCaller(context: Context, request: ProviderImportCredentialsRequest): String? {
        val packageName = request.callingAppInfo.packageName
        val packageManager = context.packageManager
        return try {
            packageManager.getApplicationInfo(packageName, 0).loadLabel(packageManager).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}
