/*
 * Shows one TOTP entry by handing it to TotpCodeCard with the detail card turned on, passing every
 * callback and value straight through. The only logic added here is the copy handler: when the
 * card copies a code, the private helper puts it on the system clipboard, passes it on for a
 * scheduled clear and shows a short toast.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.monica.content.ResourceIds
import app.ui.components.TotpCodeCard
import app.ui.components.scheduleClipboardClear
import raltatix.ru.monica.data.AppSettings
import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.model.TotpData

/**
 * TOTP 条目卡片
 */
@Composable
fun TotpItemCard(
    item: SecureItem,
    title: String? = null,
    onEdit: () -> Unit,
    onShare: (() -> Unit)? = null,
    onDelete: () -> Unit,
    onToggleFavorite: (SecureItem, Boolean) -> Unit,
    onCodeClick: ((String) -> Unit)? = null,
    onDuplicate: (() -> Unit)? = null,
    onArchive: (() -> Unit)? = null,  // 归档回调
    onShowHistory: ((String) -> Unit)? = null,
    onRefresh: (() -> Unit)? = null,
    showIcon: Boolean = false,
    showActions: Boolean = false,
    issuedAt: Long? = null,
    validUntil: Long? = null,
    settings: AppSettings? = null,
    totpData: TotpData? = null,
    onNotice: ((String) -> Unit)? = null
) {
    // LocalContext.current can only be read during composition, so the context is captured here
    // for the copy lambda to use later.
    val context = LocalContext.current

    
    val copyToClipboard: (String) -> Unit = { code ->
        copyCodeToClipboard(context, code)
    }

    // Here totpData becomes initialTotpData, and showDetailCard is always true.
    TotpCodeCard(
        item = item,
        onCopy = copyToClipboard,
        onShare = onShare,
        onDelete = onDelete,
        onToggleFavorite = onToggleFavorite,
        onDuplicate = onDuplicate,
        onArchive = onArchive,
        onCodeClick = onCodeClick,
        onShowHistory = onShowHistory,
        onEdit = onEdit,
        onRefresh = onRefresh,
        showIcon = showIcon,
        showActions = showActions,
        showDetailCard = true,
        title = title,
        issuedAt = issuedAt,
        validUntil = validUntil,
        settings = settings,
        initialTotpData = totpData,
        onNotice = onNotice
    )
}

private fun copyCodeToClipboard(context: Context, code: String) {
        val clipboard =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // "TOTP Code" is only the clip's label; the code string is the copied text.
        clipboard.setPrimaryClip(ClipData.newPlainText("TOTP Code", code))
        // The same code string is handed to scheduleClipboardClear after it is copied.
        scheduleClipboardClear(context, code)
        Toast.makeText(context, context.getString(ResourceIds.copied_to_clipboard), Toast.LENGTH_SHORT)
            .show()
    }
