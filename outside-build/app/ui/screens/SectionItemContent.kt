/*
 * Places the one-time-password fields inside a titled section of a lazy list item. Every state
 * holder, the scanner, the callback and the preview values go unchanged to TotpFieldsContent, so
 * all reads and writes of that state happen there or in the caller that owns it.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds
import app.scan.QrScanner
import raltatix.ru.monica.data.model.OtpType
import raltatix.ru.monica.data.model.TotpData

/**
 * Declared on LazyItemScope, so it can only be called from inside a lazy list item; the receiver
 * itself is never used in the body.
 */
@Composable
fun LazyItemScope.SectionItemContent(
    typeState: MutableState<OtpType>,
    issuerState: MutableState<String>,
    accountState: MutableState<String>,
    counterState: MutableState<String>,
    secretState: MutableState<String>,
    periodState: MutableState<String>,
    digitsState: MutableState<String>,
    scanner: QrScanner?,
    showPreview: Boolean,
    algorithmState: MutableState<String>,
    onTrailingIconClick: () -> Unit,
    type: OtpType,
    expandedState: MutableState<Boolean>,
    showScannerState: MutableState<Boolean>,
    data: TotpData?,
    codeState: State<String>,
    progressState: State<Float>,
    remainingState: State<Int>
) {
    // The title comes from the OTP section string resource, and the nested call supplies the whole
    // field layout.
    AddEditSection(title = stringResource(ResourceIds.otp_section_title)) {
        TotpFieldsContent(
            typeState = typeState,
            issuerState = issuerState,
            accountState = accountState,
            counterState = counterState,
            secretState = secretState,
            periodState = periodState,
            digitsState = digitsState,
            scanner = scanner,
            showPreview = showPreview,
            algorithmState = algorithmState,
            onTrailingIconClick = onTrailingIconClick,
            type = type,
            expandedState = expandedState,
            showScannerState = showScannerState,
            data = data,
            codeState = codeState,
            progressState = progressState,
            remainingState = remainingState
        )
    }
}
