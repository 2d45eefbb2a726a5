/*
 * Builds a map from string-resource kind to PermissionInfo list: every permission requested in the
 * manifest is classed as runtime or system through PackageManager and given a status, then a
 * single accessibility item is put under the special kind. fetchErrors tallies statuses over that
 * same map, so both share one query. The first fetchEntries call after construction or after
 * setSyncing(true) does the PackageManager and Settings work on Dispatchers.IO; later calls return
 * the stored map without re-querying. setSyncing(false) leaves the stored map untouched.
 */
package app.vault

import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import raltatix.ru.monica.R
import raltatix.ru.monica.data.model.PermissionInfo
import raltatix.ru.monica.data.model.PermissionStats
import raltatix.ru.monica.data.model.PermissionStatus

/**
 * The permissions the manifest asks for and the accessibility service, grouped by kind (a string
 * resource id) with their current status. The result is kept until [setSyncing] marks it stale.
 */
class VaultRepository(private val context: Context) {
    /**
     * Null means not built yet or invalidated by setSyncing(true).
     */
    private var cached: Map<Int, List<PermissionInfo>>? = null

    fun setSyncing(stale: Boolean) {
        if (stale) cached = null
    }

    suspend fun fetchEntries(): Map<Int, List<PermissionInfo>> = cached ?: withContext(Dispatchers.IO) {
        val packageManager = context.packageManager
        val requested = packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
            .requestedPermissions.orEmpty()
        // The short name is the text after the last dot, so "android.permission.CAMERA" becomes
        // "CAMERA".
        val byKind = requested.groupBy(
            { kindOf(packageManager, it) },
            { PermissionInfo(it, it.substringAfterLast('.'), statusOf(packageManager, it)) },
        ).toMutableMap()
        val enabledServices = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES).orEmpty()
        // Replaces any list already under the special kind. The accessibility item counts as
        // granted when the enabled-services setting contains the package name as a substring.
        byKind[R.string.permission_category_special] = listOf(
            PermissionInfo(
                "ACCESSIBILITY", "ACCESSIBILITY",
                if (enabledServices.contains(context.packageName)) PermissionStatus.GRANTED else PermissionStatus.DENIED,
            )
        )
        byKind.also { cached = it }
    }

    suspend fun fetchErrors(): PermissionStats {
        // Statuses GRANTED, DENIED, GRANTED give granted 2, denied 1, unavailable 0.
        val all = fetchEntries().values.flatten()
        return PermissionStats(
            granted = all.count { it.status == PermissionStatus.GRANTED },
            denied = all.count { it.status == PermissionStatus.DENIED },
            unavailable = all.count { it.status == PermissionStatus.UNAVAILABLE },
        )
    }

    private fun kindOf(packageManager: PackageManager, permission: String): Int = try {
        val info = packageManager.getPermissionInfo(permission, 0)
        // Only dangerous protection counts as runtime; a permission the device doesn't know is
        // classed as system.
        if (info.protection == android.content.pm.PermissionInfo.PROTECTION_DANGEROUS) {
            R.string.permission_category_runtime
        } else {
            R.string.permission_category_system
        }
    } catch (e: PackageManager.NameNotFoundException) {
        R.string.permission_category_system
    }

    // A permission this device doesn't know can't be granted at all.
    private fun statusOf(packageManager: PackageManager, permission: String): PermissionStatus = try {
        // Called only to probe that the permission exists; a missing one throws and ends as
        // UNAVAILABLE.
        packageManager.getPermissionInfo(permission, 0)
        if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            PermissionStatus.GRANTED
        } else {
            PermissionStatus.DENIED
        }
    } catch (e: PackageManager.NameNotFoundException) {
        PermissionStatus.UNAVAILABLE
    }
}
