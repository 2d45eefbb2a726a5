/*
 * Builds the add-or-edit form for an authenticator from Compose state: each field lives in its own
 * remembered MutableState, and every recomposition rebuilds a TotpData from them, with blank or
 * unparsable numbers falling back to a 30-second period, 6 digits, SHA1 and counter 0. Loaded data
 * and QR scan results both reach the fields through the local fill function. A separate ticker
 * composable writes the live preview into shared states that TotpFieldsContent reads. The save
 * button passes the built data to onSave only when TotpGenerator can decode its secret, with a
 * storage target built from the route's ids.
 */
package ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.scan.QrScanner
import app.ui.rememberTotpTickerMillis
import app.ui.screens.AddEditTotpComposables
import app.ui.screens.TotpBindingPickerField
import app.ui.screens.TotpFieldsContent
import app.vault2.LocalKeePassViewModel
import app.vault2.PasswordViewModel
import app.vault2.TotpViewModel
import raltatix.ru.monica.R
import raltatix.ru.monica.data.Category
import raltatix.ru.monica.data.model.OtpType
import raltatix.ru.monica.data.model.TotpData
import raltatix.ru.monica.data.model.TotpGenerator
import raltatix.ru.monica.data.model.storageTargetOf

/**
 * Adds ([totpId] null) or edits an authenticator, starting from the route's loaded [initialData],
 * [initialTitle], [initialNotes] and [isFavorite]; it is saved to the place the storage ids name
 * ([categoryId] ... [miveraFolderId], from the loaded item, the list's defaults or its filter).
 * The secret field also takes a whole otpauth:// URI; a scan result in [qrResult] fills the form
 * the same way. A secret that is not Base32 is refused with a message; [onSave] writes the entry
 * (the route goes back once it is saved).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TotpEditScreenContent(
    totpId: Long?,
    initialData: TotpData?,
    initialTitle: String,
    initialNotes: String,
    categoryId: Long?,
    keepassDatabaseId: Long?,
    keepassGroupPath: String?,
    mdbxDatabaseId: Long?,
    miveraVaultId: Long?,
    miveraFolderId: String?,
    replicaGroupId: String?,
    isFavorite: Boolean,
    categories: List<Category>?,
    passwordViewModel: PasswordViewModel,
    viewModel: TotpViewModel,
    localKeePassViewModel: LocalKeePassViewModel,
    onSave: (String, String, TotpData, Boolean, List<*>, (Boolean) -> Unit) -> Unit,
    onBack: () -> Unit,
    onScanQr: (() -> Unit)? = null,
    qrResult: String? = null,
    onQrResultConsumed: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current
    // Keyed on the initial value, so a new initialTitle from the route replaces whatever was
    // typed; notes and favorite below behave the same way.
    val title = remember(initialTitle) { mutableStateOf(initialTitle) }
    val notes = remember(initialNotes) { mutableStateOf(initialNotes) }
    val favorite = remember(isFavorite) { mutableStateOf(isFavorite) }
    // These fields start at TOTP defaults and change only through fill (from initialData or a
    // scanned code) or through user edits.
    val type = remember { mutableStateOf(OtpType.TOTP) }
    val issuer = remember { mutableStateOf("") }
    val account = remember { mutableStateOf("") }
    val counter = remember { mutableStateOf("0") }
    val secret = remember { mutableStateOf("") }
    val period = remember { mutableStateOf("30") }
    val digits = remember { mutableStateOf("6") }
    val algorithm = remember { mutableStateOf("SHA1") }
    val expanded = remember { mutableStateOf(false) }
    // Set true by the scanner control inside TotpFieldsContent; the effect below resets it and
    // calls onScanQr.
    val showScanner = remember { mutableStateOf(false) }
    // Set only by a save attempt with an undecodable secret, and cleared only by the next
    // successful attempt, not while typing.
    val error = remember { mutableStateOf(false) }
    // The password entry this authenticator is bound to, chosen in the binding field.
    val boundId = remember { mutableStateOf<Long?>(null) }
    val bindingExpanded = remember { mutableStateOf(false) }
    val passwords by passwordViewModel.passwordEntries.collectAsState()
    // Reassigned on every recomposition, so the remembered state mirrors the current password list
    // as id-to-title pairs.
    val bindingOptions = remember { mutableStateOf(emptyList<Pair<Long, String>>()) }.apply { value = passwords.map { it.id to it.title } }
    // Null when nothing is bound or when the bound id is not in the collected list.
    val boundEntry = passwords.firstOrNull { it.id == boundId.value }

    // Copies each field of a TotpData into the form's string states, with numbers as their decimal
    // text; title, notes and the binding are left alone.
    fun fill(data: TotpData) {
        type.value = data.otpType
        issuer.value = data.issuer
        account.value = data.accountName
        counter.value = data.counter.toString()
        secret.value = data.secret
        period.value = data.period.toString()
        digits.value = data.digits.toString()
        algorithm.value = data.algorithm
    }

    // Reruns only when initialData changes; a null initialData leaves the fields at their defaults
    // but still clears the binding.
    LaunchedEffect(initialData) {
        initialData?.let(::fill)
        // A scanned code carries no binding, so only the stored entry sets it.
        boundId.value = initialData?.linkedPasswordId
    }
    // A qrResult that parseUri rejects leaves the form untouched but is still reported as
    // consumed.
    LaunchedEffect(qrResult) {
        if (qrResult != null) {
            viewModel.parseUri(qrResult)?.let(::fill)
            onQrResultConsumed()
        }
    }
    // Resetting the flag first lets the next tap set it true again and retrigger this effect; with
    // no onScanQr the tap does nothing.
    LaunchedEffect(showScanner.value) {
        if (showScanner.value) {
            showScanner.value = false
            onScanQr?.invoke()
        }
    }

    // Rebuilt on each recomposition: whitespace is stripped from the secret, so a pasted "JBSW
    // Y3DP" becomes "JBSWY3DP", and a period of "" or "abc" falls back to 30. The loaded link
    // title and username are kept only while the binding still points at the loaded entry's id;
    // any entry found in the password list supplies its own title and username instead.
    val data = TotpData(
        secret = secret.value.filterNot { it.isWhitespace() },
        issuer = issuer.value,
        accountName = account.value,
        period = period.value.toIntOrNull() ?: 30,
        digits = digits.value.toIntOrNull() ?: 6,
        algorithm = algorithm.value.ifBlank { "SHA1" },
        otpType = type.value,
        counter = counter.value.toLongOrNull() ?: 0,
        linkedPasswordId = boundId.value,
        linkedPasswordTitle = boundEntry?.title ?: initialData?.linkedPasswordTitle?.takeIf { boundId.value == initialData.linkedPasswordId },
        linkedPasswordUsername = boundEntry?.username ?: initialData?.linkedPasswordUsername?.takeIf { boundId.value == initialData.linkedPasswordId },
    )
    // Validity depends only on whether the secret decodes; period, digits and counter never block
    // saving because they already fell back to defaults.
    val valid = TotpGenerator.decodeSecret(data.secret) != null
    // Shared with TotpFieldsContent for the preview; progress starts full at 1f until the ticker's
    // first write.
    val code = remember { mutableStateOf("") }
    val progress = remember { mutableStateOf(1f) }
    val remaining = remember { mutableStateOf(0) }
    // Each second's tick recomposes only the ticker's own scope: a form recomposed between a finger's
    // down and up drops the tap on the binding field (its menu anchor restarts its gesture).
    TotpPreviewTicker(data.takeIf { valid }, data.period, code, progress, remaining)

    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { Text(title.value) },
                navigationIcon = { IconButton(onClick = onBack, content = AddEditTotpComposables.lambda1) },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState())) {
            OutlinedTextField(
                value = title.value,
                onValueChange = { title.value = it },
                label = { Text(stringResource(R.string.totpnotes_title)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            // TotpFieldsContent receives the states themselves and writes them directly; the
            // preview data is handed over only while the secret decodes. The trailing icon
            // replaces the secret with the clipboard text when there is any.
            TotpFieldsContent(
                typeState = type,
                issuerState = issuer,
                accountState = account,
                counterState = counter,
                secretState = secret,
                periodState = period,
                digitsState = digits,
                scanner = if (onScanQr != null) remember { QrScanner(context) } else null,
                showPreview = valid,
                algorithmState = algorithm,
                onTrailingIconClick = { clipboard.getText()?.let { secret.value = it.text } },
                type = type.value,
                expandedState = expanded,
                showScannerState = showScanner,
                data = if (valid) data else null,
                codeState = code,
                progressState = progress,
                remainingState = remaining,
            )
            OutlinedTextField(
                value = account.value,
                onValueChange = { account.value = it },
                label = { Text(stringResource(R.string.totpnotes_account)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            // The counter field is shown only for HOTP, but a value kept from an earlier HOTP
            // choice still goes into data.
            if (type.value == OtpType.HOTP) {
                OutlinedTextField(
                    value = counter.value,
                    onValueChange = { counter.value = it },
                    label = { Text(stringResource(R.string.totpnotes_counter)) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            ExposedDropdownMenuBox(expanded = bindingExpanded.value, onExpandedChange = { bindingExpanded.value = it }) {
                TotpBindingPickerField(boundId, bindingOptions.value.toMap(), bindingExpanded, bindingOptions).drawPickerBox(this)
            }
            OutlinedTextField(
                value = notes.value,
                onValueChange = { notes.value = it },
                label = { Text(stringResource(R.string.notes)) },
                modifier = Modifier.fillMaxWidth(),
            )
            if (error.value) {
                Text(stringResource(R.string.totpnotes_invalid_secret), color = MaterialTheme.colorScheme.error)
            }
            Button(
                onClick = {
                    if (!valid) {
                        error.value = true
                    } else {
                        error.value = false
                        // The saved name falls back from title to issuer to account name, so an
                        // empty title with issuer "Bank" saves as "Bank"; if all three are blank,
                        // the name is empty.
                        val name = title.value.ifBlank { data.issuer.ifBlank { data.accountName } }
                        // An edit in the entry's own MDBX database keeps the folder it is in.
                        val mdbxFolderId = viewModel.totpItems.value.firstOrNull { it.id == totpId && it.mdbxDatabaseId == mdbxDatabaseId }?.mdbxFolderId
                        val target = storageTargetOf(categoryId, keepassDatabaseId, keepassGroupPath, mdbxDatabaseId, mdbxFolderId, miveraVaultId, miveraFolderId)
                        // The target goes in a one-item list, and the completion callback is
                        // ignored here.
                        onSave(name, notes.value, data, favorite.value, listOf(target)) {}
                    }
                },
                modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
            ) { Text(stringResource(R.string.save)) }
        }
    }
}

/** Fills the preview's code, progress and seconds left from the shared one-second ticker. */
@Composable
private fun TotpPreviewTicker(data: TotpData?, period: Int, code: MutableState<String>, progress: MutableState<Float>, remaining: MutableState<Int>) {
    // Each new value of now recomposes only this function, which recomputes code, progress and
    // seconds left from it.
    val now = rememberTotpTickerMillis(fast = false)
    // A null data (undecodable secret) gives an empty code, while progress and remaining still
    // advance with the period.
    code.value = data?.let { TotpGenerator.generateOtp(it, now) }.orEmpty()
    progress.value = TotpGenerator.getProgress(period, now)
    remaining.value = TotpGenerator.getRemainingSeconds(period, now)
}
