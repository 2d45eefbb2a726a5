package database

import android.app.Activity
import android.view.WindowManager

/** Screenshot policy of an activity's window: FLAG_SECURE hides it from screenshots and recents. */
object ScreenSecurity {

    fun setSecureFlag(activity: Activity) {
        activity.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    fun clearSecureFlag(activity: Activity) {
        activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
