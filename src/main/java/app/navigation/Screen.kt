/*
 * Maps every app destination to a route string: the route is the pattern a destination registers,
 * and most parameterised objects add createRoute overloads that fill its placeholders with real
 * values. Many objects take another object's route, so several names resolve to the same pattern
 * and the same destination. The base createRoute cuts off the query part, so an optional argument
 * left out falls back to whatever default that destination declares. Path arguments (after '/')
 * must always be filled, while query arguments (after '?') may be omitted.
 */
package app.navigation

/**
 * The app's navigation routes. [route] is the pattern a destination registers (argument keys in
 * braces); createRoute builds the path to navigate to. Callers that name a route differently
 * (Routes, Route, AppNavigation, ScreenRoutes, the settings *Target objects) import this class.
 */
sealed class Screen(val route: String) {
    /**
     * Keeps everything before the first '?', so "add_edit_totp?totpId={totpId}" gives
     * "add_edit_totp". A route with no '?', such as "lock", comes back whole. A path placeholder
     * like "password_detail/{passwordId}" also comes back unchanged, braces included.
     */
    open fun createRoute(): String = route.substringBefore('?')

    /**
     * The tab is a query argument: createRoute() gives "main" and leaves the tab to the
     * destination's default, while createRoute(2) gives "main?tab=2".
     */
    object Main : Screen("main?tab={tab}") {
        fun createRoute(tab: Int) = "main?tab=$tab"
    }
    /**
     * Home and StartupRoute carry Main's exact pattern, so navigating by either name reaches the
     * Main destination.
     */
    object Home : Screen(Main.route)
    object StartupRoute : Screen(Main.route)
    object Lock : Screen("lock")
    object ForgotPassword : Screen("forgot_password")
    object SecurityQuestionsVerification : Screen("security_questions_verification")
    object SecurityQuestionsSetup : Screen("security_questions_setup")
    /**
     * Unlock delegates to this route builder, so createRoute(true) on either object yields
     * "reset_password?skipCurrentPassword=true".
     */
    object VerificationTarget : Screen("reset_password?skipCurrentPassword={skipCurrentPassword}") {
        fun createRoute(skipCurrentPassword: Boolean) = "reset_password?skipCurrentPassword=$skipCurrentPassword"
    }
    object Unlock : Screen(VerificationTarget.route) {
        fun createRoute(skipCurrentPassword: Boolean) = VerificationTarget.createRoute(skipCurrentPassword)
    }

    /**
     * A null id falls through to the base createRoute, giving "add_edit_password" with both query
     * arguments at their defaults; createRoute(5) gives "add_edit_password?passwordId=5" and
     * leaves initialType unset.
     */
    object AddEditPassword : Screen("add_edit_password?passwordId={passwordId}&initialType={initialType}") {
        fun createRoute(passwordId: Long?) = if (passwordId == null) createRoute() else "add_edit_password?passwordId=$passwordId"
    }
    object ItemEdit : Screen(AddEditPassword.route) {
        fun createRoute(passwordId: Long) = AddEditPassword.createRoute(passwordId)
    }
    /**
     * ItemEdit and EditPassword share AddEditPassword's pattern and builder, so editing by any of
     * these names opens the same form.
     */
    object EditPassword : Screen(AddEditPassword.route) {
        fun createRoute(passwordId: Long) = AddEditPassword.createRoute(passwordId)
    }
    object CreateItem : Screen(AddEditPassword.route) {
        /**
         * Fills only initialType, so a new item opens with a preset type and no passwordId; for
         * example createRoute("note") gives "add_edit_password?initialType=note".
         */
        fun createRoute(initialType: String) = "add_edit_password?initialType=$initialType"
    }
    /**
     * passwordId sits in the path, not the query, so it has no default and must be supplied
     * through createRoute(id).
     */
    object PasswordDetail : Screen("password_detail/{passwordId}") {
        fun createRoute(passwordId: Long) = "password_detail/$passwordId"
    }
    object ItemDetail : Screen(PasswordDetail.route) {
        fun createRoute(passwordId: Long) = PasswordDetail.createRoute(passwordId)
    }
    /**
     * This is a separate pattern from AddEditPassword, so it is a different destination even
     * though it also edits by password id.
     */
    object PasswordEdit : Screen("password_edit/{passwordId}") {
        fun createRoute(passwordId: Long) = "password_edit/$passwordId"
    }

    /**
     * Follows the same null-or-id rule as AddEditPassword: null opens "add_edit_totp" and an id
     * appends "?totpId=id".
     */
    object AddEditTotp : Screen("add_edit_totp?totpId={totpId}") {
        fun createRoute(totpId: Long?) = if (totpId == null) createRoute() else "add_edit_totp?totpId=$totpId"
    }
    /**
     * TotpDetail reuses the add/edit TOTP pattern, so a detail request lands on the same form as
     * an edit.
     */
    object TotpDetail : Screen(AddEditTotp.route) {
        fun createRoute(totpId: Long) = AddEditTotp.createRoute(totpId)
    }
    object TotpPicker : Screen("totp_picker")
    object TargetSelection : Screen("totp_target_selection")

    object BankCardDetail : Screen("bank_card_detail/{cardId}") {
        fun createRoute(cardId: Long) = "bank_card_detail/$cardId"
    }
    /**
     * Passing null builds the bare "add_edit_bank_card" path for a new card, while an id is put
     * into the query.
     */
    object AddEditBankCard : Screen("add_edit_bank_card?cardId={cardId}") {
        fun createRoute(cardId: Long?) = if (cardId == null) createRoute() else "add_edit_bank_card?cardId=$cardId"
    }
    object DocumentDetail : Screen("document_detail/{documentId}") {
        fun createRoute(documentId: Long) = "document_detail/$documentId"
    }
    object AddEditDocument : Screen("add_edit_document?documentId={documentId}") {
        fun createRoute(documentId: Long?) = if (documentId == null) createRoute() else "add_edit_document?documentId=$documentId"
    }
    /**
     * DocumentBoundTarget shares AddEditDocument's pattern, and its builder accepts only a
     * non-null id.
     */
    object DocumentBoundTarget : Screen(AddEditDocument.route) {
        fun createRoute(documentId: Long) = AddEditDocument.createRoute(documentId)
    }
    object BillingAddressDetail : Screen("billing_address_detail/{addressId}") {
        fun createRoute(addressId: Long) = "billing_address_detail/$addressId"
    }
    object AddEditBillingAddress : Screen("add_edit_billing_address?addressId={addressId}") {
        fun createRoute(addressId: Long?) = if (addressId == null) createRoute() else "add_edit_billing_address?addressId=$addressId"
    }
    /**
     * BillingAddressBoundTarget shares AddEditBillingAddress's pattern and delegates to its
     * builder.
     */
    object BillingAddressBoundTarget : Screen(AddEditBillingAddress.route) {
        fun createRoute(addressId: Long) = AddEditBillingAddress.createRoute(addressId)
    }
    /**
     * The pattern has noteId in the path and highlight as an optional query argument. This
     * object's builder never sets highlight; EntryDetail's two-argument overload is the one that
     * does.
     */
    object NoteDetail : Screen("note_detail/{noteId}?highlight={highlight}") {
        fun createRoute(noteId: Long) = "note_detail/$noteId"
    }
    object EntryDetail : Screen(NoteDetail.route) {
        fun createRoute(noteId: Long) = NoteDetail.createRoute(noteId)
        /**
         * The highlight text is percent-encoded so that characters such as '&', '?' or spaces
         * can't split the query; for example "a&b" becomes "a%26b".
         */
        fun createRoute(noteId: Long, highlight: String) = "note_detail/$noteId?highlight=" + android.net.Uri.encode(highlight)
    }
    object AddEditNote : Screen("add_edit_note?noteId={noteId}") {
        fun createRoute(noteId: Long?) = if (noteId == null) createRoute() else "add_edit_note?noteId=$noteId"
    }
    object NoteEdit : Screen(AddEditNote.route) {
        fun createRoute(noteId: Long) = AddEditNote.createRoute(noteId)
    }
    /**
     * AddEntry has no builder of its own, so its createRoute() is the base one, giving
     * "add_edit_note" with no noteId.
     */
    object AddEntry : Screen(AddEditNote.route)
    object AddEditPasskey : Screen("add_edit_passkey?passkeyId={passkeyId}") {
        fun createRoute(passkeyId: Long?) = if (passkeyId == null) createRoute() else "add_edit_passkey?passkeyId=$passkeyId"
    }
    object PasskeyDetail : Screen("passkey_detail/{passkeyId}") {
        fun createRoute(passkeyId: Long) = "passkey_detail/$passkeyId"
    }
    /**
     * Send, Message and TextDraftEditor all take this argument-free route, so they open the same
     * destination.
     */
    object AddEditSend : Screen("add_edit_send")
    object Send : Screen(AddEditSend.route)
    object Message : Screen(AddEditSend.route)
    object TextDraftEditor : Screen(AddEditSend.route)

    object QrScanner : Screen("qr_scanner")
    object PasswordGenerator : Screen("password_generator")
    object GeneratorHistory : Screen("generator_history")
    object ImportData : Screen("import_data")
    object ExportData : Screen("export_data")
    object Trash : Screen("trash")
    object PlusActivation : Screen("plus_activation")
    object Settings : Screen("settings")
    object SubSettings : Screen("sub_settings")
    object About : Screen("about")
    /**
     * Theme is declared further down, but it is a separate object whose route is read when
     * AppearanceSettings is first used, so declaration order inside the class doesn't matter.
     */
    object AppearanceSettings : Screen(Theme.route)
    object ColorSchemes : Screen("color_schemes")
    object PageAdjustment : Screen("page_adjustment")
    object IconSettings : Screen("icon_settings")
    object Theme : Screen("theme")
    object AutofillSettings : Screen("autofill_settings")
    /**
     * Autofill is another name for the AutofillSettings destination.
     */
    object Autofill : Screen(AutofillSettings.route)
    object AccessibilitySettings : Screen("accessibility_settings")
    object UsageAccessSettings : Screen("usage_access_settings")
    object PermissionSettings : Screen("permission_settings")
    object Extensions : Screen("extensions")
    object NotificationSettings : Screen("notification_settings")
    object SecuritySettings : Screen("security_settings")
    /**
     * Built from a filled-in path rather than a pattern, so this route already carries
     * skipCurrentPassword=false. Its base createRoute() still strips the query and yields
     * "reset_password".
     */
    object ChangeMasterPassword : Screen(VerificationTarget.createRoute(false))
    object SecurityAnalysis : Screen("security_analysis")
    object DuplicateFinder : Screen("duplicate_finder")
    object BackupSettings : Screen("backup_settings")
    /**
     * BackupRestore, WebDav and WebDavBackup take their targets' exact routes, so they navigate to
     * those settings screens.
     */
    object BackupRestore : Screen(BackupSettings.route)
    object SyncSettings : Screen("sync_settings")
    object KeePassSettings : Screen("keepass_settings")
    object WebDavSettings : Screen("webdav_settings")
    object WebDav : Screen(WebDavSettings.route)
    object WebDavBackup : Screen(WebDavSettings.route)
    object WebDavPreview : Screen("webdav_preview")
    object StackCardWebDavEntry : Screen("stack_card_webdav")
    object ExternalBackup : Screen("external_backup")
    object SignatureVerification : Screen("signature_verification")
    object MiveraSettings : Screen("mivera_settings")
    object MiveraVault : Screen("mivera_vault")
    object Vault : Screen("mivera_login")
    object Timeline : Screen("timeline")
    object PasskeyManagement : Screen("passkey_management")
    object PinsLinks : Screen("pins_links")
    object CardWallet : Screen("card_wallet")
    object LogDebug : Screen("log_debug")
    /**
     * LocalKeychain shares MdbxManager's route; as with AppearanceSettings, referring to an object
     * declared later is fine.
     */
    object LocalKeychain : Screen(MdbxManager.route)
    object MdbxManager : Screen("mdbx_manager")
    object MdbxWebDavOpen : Screen("mdbx_webdav_open")
    object MdbxOneDriveCreate : Screen("mdbx_onedrive_create")
    object MdbxOneDriveOpen : Screen("mdbx_onedrive_open")
    /**
     * Repositories resolves to the KeePass settings destination.
     */
    object Repositories : Screen(KeePassSettings.route)
    object CategoryManagement : Screen("category_management")
    object Workspace : Screen("workspace")
    object MdbxLocalCreate : Screen("mdbx_local_create")
    object MdbxWebDavCreate : Screen("mdbx_webdav_create")
    object PrimaryAction : Screen("folder_primary_action")
    object SecondaryAction : Screen("folder_secondary_action")

    // Quick setup (onboarding) targets
    object General : Screen("setup_general")
    /**
     * Each onboarding target has its own flat route with no arguments, so its createRoute()
     * returns the route unchanged.
     */
    object VaultHome : Screen("setup_vault_home")
    object Passkeys : Screen("setup_passkeys")
    object PasswordSync : Screen("setup_password_sync")
    object PasswordBackup : Screen("setup_password_backup")
    object Security : Screen("setup_security")
    object PasswordList : Screen("setup_password_list")
    object LegacyBackup : Screen("setup_legacy_backup")

    // Settings group screen (SettingsNavContent)
    object LibraryTarget : Screen("settings_library")
    /**
     * These settings-group routes are plain strings and take no arguments.
     */
    object KnownTarget : Screen("settings_known")
    object ProtectTarget : Screen("settings_protect")
    object RecentTarget : Screen("settings_recent")
    object BackupTarget : Screen("settings_backup")
    object CompressionTarget : Screen("settings_compression")
}
