/*
 * Runs a best-effort environment check that only writes log warnings: one if no active connected
 * network is found, one if the wall clock reads below a fixed threshold. It returns nothing and
 * changes no state.
 */
package database

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log

/**
 * 网络和时间检查工具类
 * 提供同步的网络状态和系统时间检查功能
 */
object NetworkTimeChecker {
    
    /**
     * 同步检查网络和时间状态
     * @param context 应用上下文
     */
    fun checkNetworkAndTime(context: Context) {
        verifyNetworkAndTime(context)
    }
    
    /**
     * 验证网络和时间状态
     * @param context 应用上下文
     */
    private fun verifyNetworkAndTime(context: Context) {
        try {
            // A missing service makes the cast throw, and the outer catch logs it, so callers get
            // no Exception from here.
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            
            if (networkInfo?.isConnected != true) {
                Log.w("WebDavHelper", "Network not available, some features may not work properly")
                Log.w("WebDavHelper", "网络连接不可用，部分功能可能受限")
            }
            
            try {
                // Only warns; the clock is left as it is.
                if (System.currentTimeMillis() < 1000000000000L) {
                    Log.w("WebDavHelper", "System time appears incorrect, using default time")
                }
            } catch (e: Exception) {
                Log.e("WebDavHelper", "Error checking time", e)
            }
            
        } catch (e: Exception) {
            Log.e("WebDavHelper", "Error checking network and time sync", e)
        }
    }
}
