/*
 * Builds a password entry from a password-generation history record and hands it to the view
 * model's addPassword. It then sets the revealed flag through HistoryEntryContent and shows a
 * short toast with the saved message.
 */
package app.ui.screens

import android.content.Context
import android.widget.Toast
import app.monica.content.ResourceIds
import app.vault2.PasswordViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import androidx.compose.runtime.MutableState
import kotlin.text.substringAfterLast
import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.data.PasswordGenerationHistory

internal suspend fun SavePasswordCoroutine(
    record: PasswordGenerationHistory,
    context: Context,
    viewModel: PasswordViewModel,
    state: MutableState<Boolean>,
) {
    // Without a domain, the title is the package name after the last dot, e.g. "com.example.app"
    // gives "app"; a name without dots is used whole.
    val title = if (record.domain.isNotEmpty()) record.domain else record.packageName.substringAfterLast('.')
    // The notes format the record's timestamp, taken as epoch milliseconds, as year-month-day
    // hours:minutes:seconds in the default locale. createdAt and updatedAt both get the current
    // time.
    val entry = PasswordEntry(
        title = title,
        website = record.domain,
        username = record.username,
        password = record.password,
        notes = context.getString(
            ResourceIds.historyNoteFormat,
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(Date(record.timestamp)),
        ),
        createdAt = Date(),
        updatedAt = Date(),
        appPackageName = record.packageName,
    )
    viewModel.addPassword(entry)
    // These run only after addPassword returns, so a throwing addPassword leaves the flag unset
    // and shows no toast.
    HistoryEntryContent.setRevealed(state, true)
    Toast.makeText(context, context.getString(ResourceIds.savedMessage), Toast.LENGTH_SHORT).show()
}
