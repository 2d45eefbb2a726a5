/*
 * Suspend entry point that hands every argument unchanged to saveNote, with status moved last.
 */
package app.ui.screens

import android.content.Context
import app.media.MediaEventBus
import app.vault2.KdbxVersion
import s0.F2_2
import s0.a1_2

/**
 * Adds no logic; it suspends exactly as long as saveNote does.
 */
internal suspend fun NoteSaveCoroutine(
    status: Int,
    context: Context,
    eventBus: MediaEventBus,
    manager: KdbxVersion,
    isSaving: a1_2,
    scope: F2_2,
    message: a1_2,
    onSaveResult: a1_2
) {
    saveNote(context, eventBus, manager, isSaving, scope, message, onSaveResult, status)
}
