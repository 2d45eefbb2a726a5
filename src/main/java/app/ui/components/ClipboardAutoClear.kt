package app.ui.components

import android.content.ClipboardManager
import android.content.Context
import database.CategoryPreferencesRepository
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** Clears [value] from the clipboard after the seconds chosen in Extensions, unless something else was copied since; a clipboard it can't read (from the background) is cleared too. */
fun scheduleClipboardClear(context: Context, value: String) {
    val appContext = context.applicationContext
    MainScope().launch {
        val seconds = CategoryPreferencesRepository(appContext).settingsFlow.first().clipboardAutoClearSeconds
        if (seconds <= 0) return@launch
        delay(seconds * 1000L)
        val clipboard = appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = clipboard.primaryClip
        if (clip == null || clip.getItemAt(0)?.text?.toString() == value) clipboard.clearPrimaryClip()
    }
}
