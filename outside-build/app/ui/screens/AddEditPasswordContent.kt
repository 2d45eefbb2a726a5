/*
 * Builds the body of the add/edit item form: a full-size Box holding a LazyColumn of form sections
 * and, when showBarcode is true, an ItemTypeTopBar laid over the top of the list. The constructor
 * only stores Compose state holders, view models and callbacks. On each composition they are
 * handed down to the section composables, so edits made inside a section flow back through the
 * same MutableState and SnapshotStateList objects that other sections read. showBarcode decides
 * the padding scheme, the extra list modifier and whether the top bar exists, while isBarcodeMode
 * decides which sections are added and which item type the bar shows. Picking another type in the
 * bar either calls a navigation callback or rewrites selectedFormat.
 */
package app.ui.screens

import F6.g_2
import F6.j_2
import F6.k_2
import Q.a_2
import T0.O0_2
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.form.FormController
import app.passwords.ui.UsernameSuggestionState
import app.ui.components.ItemType
import app.ui.components.ItemTypeTopBar
import app.vault2.BankCardViewModel
import app.vault2.NoteViewModel
import app.vault2.PasswordViewModel
import app.vault2.TotpViewModel
import database.PasswordGenerator
import raltatix.ru.monica.data.AppSettings
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.PasswordFieldVisibility
import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.model.OtpType
import raltatix.ru.monica.data.model.TotpData

/**
 * Scaffold body of the add/edit password screen: the form list and, when the
 * floating top bar is used, the item type selector laid over it.
 */
class AddEditPasswordContent(
    private val showBarcode: Boolean,
    private val topPadding: LayoutDirection,
    private val extraHeight: Dp,
    private val hazeState: j_2,
    private val hazeStyle: k_2,
    private val categoryOptions: State<*>,
    private val storageOptions: State<*>,
    private val vaultOptions: State<*>,
    private val folderOptions: State<*>,
    private val viewModel: PasswordViewModel,
    private val isEditing: Boolean,
    private val titleInput: MutableState<*>,
    private val websiteInput: MutableState<*>,
    private val usernameInput: MutableState<*>,
    private val passwordInput: MutableState<*>,
    private val notesInput: MutableState<*>,
    private val categoryInput: MutableState<*>,
    private val favoriteInput: MutableState<*>,
    private val isBarcodeMode: Boolean,
    private val settingsState: State<AppSettings>,
    private val titleFieldFocus: O0_2,
    private val usernameFieldFocus: O0_2,
    private val formController: FormController,
    private val passwordFieldFocus: O0_2,
    private val authenticatorKeyInput: MutableState<*>,
    private val onScanQrCode: () -> Unit,
    private val passwordVisible: MutableState<*>,
    private val suggestionList: List<*>,
    private val emailInput: MutableState<*>,
    private val phoneInput: MutableState<*>,
    private val selectedApps: SnapshotStateList<*>,
    private val appPackageInput: MutableState<*>,
    private val appNameInput: MutableState<*>,
    private val showAppBinding: Boolean,
    private val context: Context,
    private val showAdvancedOptions: Boolean,
    private val usernameSuggestionState: UsernameSuggestionState,
    private val attachments: SnapshotStateList<*>,
    private val passkeys: SnapshotStateList<*>,
    private val customTags: SnapshotStateList<*>,
    private val usernameViewRequester: a_2,
    private val addressInput: MutableState<*>,
    private val showAddressFields: Boolean,
    private val emailSuggestionState: UsernameSuggestionState,
    private val passwordViewRequester: a_2,
    private val selectedFormat: MutableState<String>,
    private val barcodeValueInput: MutableState<*>,
    private val barcodeFormatInput: MutableState<*>,
    private val generatorSettingsState: State<*>,
    private val notesViewRequester: a_2,
    private val fieldVisibility: PasswordFieldVisibility,
    private val otpEnabled: MutableState<*>,
    private val otpSecretInput: MutableState<*>,
    private val otpIssuerInput: MutableState<*>,
    private val otpAccountInput: MutableState<*>,
    private val otpPeriodInput: MutableState<*>,
    private val otpType: OtpType,
    private val totpViewModel: TotpViewModel,
    private val isOtpLinked: Boolean,
    private val totpData: TotpData?,
    private val otpCodeState: State<*>,
    private val otpProgressState: State<*>,
    private val secureItemIdInput: MutableState<*>,
    private val secureItemExpanded: MutableState<*>,
    private val noteViewModel: NoteViewModel,
    private val secureItem: SecureItem?,
    private val customFieldsExpanded: MutableState<*>,
    private val passwordId: Long?,
    private val canAddAttachment: Boolean,
    private val canAddPasskey: Boolean,
    private val documentNumberInput: MutableState<*>,
    private val documentNameInput: MutableState<*>,
    private val documentIssueDateInput: MutableState<*>,
    private val documentExpiryDateInput: MutableState<*>,
    private val documentIssuerInput: MutableState<*>,
    private val documentTypeState: State<*>,
    private val cardNumberInput: MutableState<*>,
    private val cardHolderInput: MutableState<*>,
    private val cardExpiryInput: MutableState<*>,
    private val cardCvvInput: MutableState<*>,
    private val bankCardViewModel: BankCardViewModel,
    private val onNavigateBack: () -> Unit,
    private val state: MutableState<Boolean>,
    private val onNavigateToWifi: ((Long?) -> Unit)?,
    private val onNavigateToSshKey: ((Long?) -> Unit)?,
    private val customFields: SnapshotStateList<*>,
    private val databaseList: SnapshotStateList<*>,
    private val database: PasswordDatabase,
    private val databaseSelection: MutableState<*>,
    private val vaultSelection: MutableState<*>,
    private val showNotice: MutableState<Boolean>,
    private val websiteMenuExpanded: MutableState<*>,
    private val appMenuExpanded: MutableState<*>,
    private val appSearchInput: MutableState<*>,
    private val attachmentDialogVisible: MutableState<*>,
    private val passkeyDialogVisible: MutableState<*>,
    private val pendingAttachment: MutableState<*>,
    private val emailMenuExpanded: MutableState<*>,
    private val fieldErrors: SnapshotStateMap<*, *>,
    private val generatorDialogVisible: MutableState<*>,
    private val generatedPasswordInput: MutableState<*>,
    private val fieldWarnings: SnapshotStateMap<*, *>,
    private val passwordStrength: MutableState<*>,
    private val passwordGenerator: PasswordGenerator,
    private val duplicateWarningVisible: MutableState<*>,
    private val breachCheckResult: MutableState<*>,
    private val otpAdvancedExpanded: MutableState<*>,
    private val otpDigitsInput: MutableState<*>,
    private val otpAlgorithmInput: MutableState<*>,
    private val secureItemDialogVisible: MutableState<*>,
    private val customFieldDrafts: SnapshotStateList<*>,
    private val attachmentsExpanded: MutableState<*>,
    private val documentSectionExpanded: MutableState<*>,
    private val bankCardSectionExpanded: MutableState<*>
) {

    // Lets an instance be passed where a composable taking the scaffold's PaddingValues is
    // expected, so a caller can write content(padding).
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        renderContent(paddingValues)
    }

    // Works out the Box and list paddings first, then composes the Box. Box children are drawn in
    // order, so the top bar added after the LazyColumn is drawn on top of the list.
    @Composable
    private fun renderContent(paddingValues: PaddingValues) {
        // With the floating top bar the list draws under it, so only the side and bottom insets apply here
        val boxPadding = if (showBarcode) {
            // Start and end are resolved with topPadding as the LayoutDirection, so under a
            // right-to-left direction the scaffold's left and right insets swap sides. The
            // scaffold's top inset is dropped here on purpose.
            PaddingValues(
                start = paddingValues.calculateStartPadding(topPadding),
                end = paddingValues.calculateEndPadding(topPadding),
                bottom = paddingValues.calculateBottomPadding()
            )
        } else {
            paddingValues
        }
        // With the bar overlaid, the list's first item starts extraHeight + 10.dp down. For
        // example, an extraHeight of 64.dp gives a 74.dp top content padding, yet content can
        // still scroll up under the bar. Both branches leave 120.dp of empty space after the last
        // item.
        val listPadding = if (showBarcode) {
            PaddingValues(top = extraHeight + 10.dp, bottom = 120.dp)
        } else {
            PaddingValues(bottom = 120.dp)
        }

        // imePadding is applied after the scaffold padding, so the form area shrinks further while
        // the on-screen keyboard is open and focused fields are not hidden behind it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(boxPadding)
                .imePadding()
        ) {
            // Horizontal padding applies to the list as a whole, not to each item. The g_2.b
            // modifier is only chained when the bar is shown, and it receives the same hazeState
            // and hazeStyle that are passed to ItemTypeTopBar below, which ties the list and the
            // bar to one shared state.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
                    .then(if (showBarcode) g_2.b(Modifier, hazeState, hazeStyle) else Modifier),
                contentPadding = listPadding,
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The basic info block is always the first entry, in every mode, and it is the
                // only section given the database list and the vault and folder selections.
                item {
                    BasicInfoItem(
                        databaseList, database, viewModel, isEditing,
                        titleInput, websiteInput, usernameInput, passwordInput, notesInput, categoryInput,
                        favoriteInput, databaseSelection,
                        categoryOptions, storageOptions, vaultOptions, folderOptions,
                        vaultSelection
                    )
                }
                // getShowNotice reads the shared showNotice state during composition, so a change
                // to that state recomposes the list and adds or removes this entry. The item's
                // content is a lambda held in AddEditPasswordSingletons, so the same instance is
                // reused on each pass instead of being built again.
                if (getShowNotice(showNotice)) {
                    item(content = AddEditPasswordSingletons.noticeItem)
                }
                // Always present. It receives showNotice itself, the state that gates the notice
                // entry above, along with the flags for the attachment, passkey and generator
                // dialogs. Any of those dialogs can therefore be opened from this item.
                item {
                    CredentialFieldsItem(
                        isBarcodeMode, authenticatorKeyInput, showAdvancedOptions, selectedFormat,
                        barcodeValueInput, barcodeFormatInput, settingsState, websiteMenuExpanded,
                        titleFieldFocus, usernameFieldFocus, formController, passwordFieldFocus, onScanQrCode,
                        passwordVisible, suggestionList, emailInput, phoneInput, appMenuExpanded, selectedApps,
                        appPackageInput, appNameInput, appSearchInput, showAppBinding, context,
                        attachmentDialogVisible, passkeyDialogVisible, pendingAttachment, usernameSuggestionState,
                        attachments, passkeys, customTags, usernameViewRequester, addressInput, showAddressFields,
                        emailMenuExpanded, emailSuggestionState, passwordViewRequester, generatorSettingsState,
                        isEditing, fieldErrors, generatorDialogVisible, generatedPasswordInput, fieldWarnings,
                        passwordStrength, passwordGenerator, showNotice, duplicateWarningVisible,
                        breachCheckResult, notesViewRequester
                    )
                }
                // The OTP section is gated on the barcode mode, the field visibility settings and
                // the otpEnabled state. It shares authenticatorKeyInput, appNameInput and
                // onScanQrCode with the credential fields, so both sections read and write the
                // same values.
                if (shouldShowOtpItem(isBarcodeMode, fieldVisibility, otpEnabled)) {
                    item {
                        OtpItem(
                            otpSecretInput, otpIssuerInput, authenticatorKeyInput, appNameInput, otpEnabled,
                            otpAccountInput, otpPeriodInput, totpViewModel, isOtpLinked, otpAdvancedExpanded,
                            onScanQrCode, otpType, otpDigitsInput, otpAlgorithmInput, totpData, otpCodeState,
                            otpProgressState, settingsState
                        )
                    }
                }
                // Whether the linked secure item block appears depends on the note view model and
                // on the current id and expanded states, not only on fieldVisibility.
                if (shouldShowSecureItem(fieldVisibility, noteViewModel, secureItemIdInput, secureItemExpanded)) {
                    item {
                        SecureItemLinkItem(secureItem, secureItemIdInput, secureItemExpanded, secureItemDialogVisible)
                    }
                }
                // In barcode mode the whole custom field group is left out: header, rows and
                // footer.
                if (!isBarcodeMode) {
                    item {
                        CustomFieldsHeaderItem(customFields)
                    }
                    // One lazy entry per custom field, keyed only by position. Each row gets the
                    // whole list plus its index, so a row reads its own entry from the shared
                    // list. Removing an entry shifts the index of every row after it.
                    items(customFields.size) { index ->
                        CustomFieldItem(customFields, index)
                    }
                    // The footer works with customFieldDrafts, a separate list from customFields.
                    // It also gets passwordId and websiteInput, so it can act for an existing
                    // entry when editing.
                    item {
                        CustomFieldsFooterItem(
                            isEditing, passwordId, customFieldDrafts, websiteInput, customFieldsExpanded,
                            settingsState
                        )
                    }
                }
                // The attachment gate also receives the current attachment and passkey lists, so
                // their contents can affect whether the section is shown.
                if (shouldShowAttachments(isBarcodeMode, fieldVisibility, attachments, passkeys)) {
                    item {
                        AttachmentsItem(
                            attachmentsExpanded, attachments, passkeys, canAddAttachment,
                            attachmentDialogVisible, passkeyDialogVisible, pendingAttachment, canAddPasskey
                        )
                    }
                }
                // The document section's gate is given every document input as well as the mode
                // and visibility flags, so current input values can take part in whether the
                // section is shown.
                if (shouldShowDocumentItem(
                        isBarcodeMode, fieldVisibility, documentNumberInput, documentNameInput,
                        documentIssueDateInput, documentExpiryDateInput, documentIssuerInput
                    )
                ) {
                    item {
                        DocumentItem(
                            documentSectionExpanded, documentNumberInput, documentNameInput,
                            documentIssueDateInput, documentExpiryDateInput, documentIssuerInput,
                            documentTypeState, context
                        )
                    }
                }
                // The same gating pattern as the document section, applied to the four card
                // inputs. The card section is the last entry in the list.
                if (shouldShowBankCardItem(
                        isBarcodeMode, fieldVisibility, cardNumberInput, cardHolderInput, cardExpiryInput,
                        cardCvvInput
                    )
                ) {
                    item {
                        BankCardItem(
                            bankCardSectionExpanded, bankCardViewModel, cardNumberInput, cardHolderInput,
                            cardCvvInput, cardExpiryInput, context
                        )
                    }
                }
            }

            // The bar only exists with showBarcode. It is aligned to the top center of the Box,
            // and the list's top content padding leaves room for it. Its current type comes from
            // isBarcodeMode, so only BARCODE or PASSWORD can appear as selected here. It receives
            // !isEditing as an argument. The boolean state is read through getPasswordState and
            // written back through updatePasswordState.
            if (showBarcode) {
                ItemTypeTopBar(
                    getAppSettings(settingsState),
                    hazeState,
                    hazeStyle,
                    if (isBarcodeMode) ItemType.BARCODE else ItemType.PASSWORD,
                    Modifier.align(Alignment.TopCenter),
                    !isEditing,
                    getPasswordState(state),
                    onNavigateBack,
                    { value: Boolean -> updatePasswordState(state, value) },
                    { option: ItemType ->
                        handleOptionClick(
                            onNavigateToWifi,
                            onNavigateToSshKey,
                            isEditing,
                            passwordId,
                            selectedFormat,
                            option
                        )
                    }
                )
            }
        }
    }

    // Forwards to setPasswordState so that the lambda handed to the bar writes to the same
    // MutableState it was read from.
    private fun updatePasswordState(state: MutableState<Boolean>, value: Boolean) {
        setPasswordState(state, value)
    }

    // Maps a type picked in the bar to an action. Wi-Fi and SSH key leave this form through their
    // callbacks, while barcode and password stay on this form and only change selectedFormat. A
    // null callback makes that choice do nothing.
    private fun handleOptionClick(
        onWifi: ((Long?) -> Unit)?,
        onSsh: ((Long?) -> Unit)?,
        isEditing: Boolean,
        editingId: Long?,
        selectedFormat: MutableState<String>,
        option: ItemType
    ) {
        when (option) {
            // The id is passed only when editing. For example, editing entry 42 calls onWifi(42),
            // while creating a new entry calls onWifi(null) even if editingId is set.
            ItemType.WIFI -> {
                onWifi?.invoke(if (isEditing) editingId else null)
            }
            ItemType.SSH_KEY -> {
                onSsh?.invoke(if (isEditing) editingId else null)
            }
            // Writes the literal "BARCODE" to selectedFormat. Composables that read that state
            // recompose, and no navigation happens.
            ItemType.BARCODE -> {
                setSelectedFormat(selectedFormat, "BARCODE")
            }
            ItemType.PASSWORD -> {
                setSelectedFormat(selectedFormat, "PASSWORD")
            }
        }
    }
}
