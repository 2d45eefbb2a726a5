/*
 * Holds one immutable record of page-layout, colour, bottom-navigation, card, authenticator, icon
 * and password-field preferences, built in a single constructor call. No property has a default,
 * and none is nullable, so every value must be supplied up front. Because the type is a data
 * class, Kotlin derives equals, hashCode, copy and the componentN functions from every constructor
 * property. Only toString is written by hand, and it renders all of those properties into one line
 * of text.
 */
package database

import raltatix.ru.monica.data.PasswordFieldVisibility

/**
 * Equality is structural, so two snapshots are equal only when every property matches. List
 * properties such as bottomNavOrder compare element by element in order, so listOf("a", "b") and
 * listOf("b", "a") make the snapshots unequal. Mode and style properties are plain Strings, and
 * the three version properties and the five colour Longs are plain numbers. The class checks none
 * of these values, so any string or number is stored exactly as given. A change made through copy
 * replaces only the named properties and carries the rest over. PasswordFieldVisibility takes part
 * in equals and hashCode through its own implementations.
 */
data class PageAdjustmentSettingsSnapshot(
    val passwordListQuickFiltersEnabled: Boolean,
    val passwordListQuickFilterItems: List<String>,
    val passwordListCategoryQuickFiltersEnabled: Boolean,
    val passwordListQuickFoldersEnabled: Boolean,
    val passwordListQuickFolderStyle: String,
    val passwordListQuickFolderPathBannerEnabled: Boolean,
    val passwordListSystemBackToParentFolderEnabled: Boolean,
    val addButtonBehaviorMode: String,
    val addButtonMenuOrder: List<String>,
    val addButtonMenuEnabledActions: List<String>,
    val passwordPageAggregateEnabled: Boolean,
    val passwordPageVisibleContentTypes: List<String>,
    val categorySelectionUiMode: String,
    val colorSettingsVersion: Int,
    val oledPureBlackEnabled: Boolean,
    val colorScheme: String,
    val customPrimaryColor: Long,
    val customSecondaryColor: Long,
    val customTertiaryColor: Long,
    val customNeutralColor: Long,
    val customNeutralVariantColor: Long,
    val bottomNavSettingsVersion: Int,
    val bottomNavOrder: List<String>,
    val bottomNavVisibilityVaultV2: Boolean,
    val bottomNavVisibilityPasswords: Boolean,
    val bottomNavVisibilityAuthenticator: Boolean,
    val bottomNavVisibilityCardWallet: Boolean,
    val bottomNavVisibilityGenerator: Boolean,
    val bottomNavVisibilityNotes: Boolean,
    val bottomNavVisibilitySend: Boolean,
    val bottomNavVisibilityPasskey: Boolean,
    val useDraggableBottomNav: Boolean,
    val autoHideBottomNavWhenSingleTab: Boolean,
    val passwordListQuickAccessEnabled: Boolean,
    val passwordListTopModulesOrder: List<String>,
    val passwordCardDisplayMode: String,
    val passwordCardDisplayFields: List<String>,
    val passwordCardShowAuthenticator: Boolean,
    val passwordCardHideOtherContentWhenAuthenticator: Boolean,
    val stackCardMode: String,
    val passwordGroupMode: String,
    val passwordWebsiteStackMatchMode: String,
    val authenticatorCardDisplayFields: List<String>,
    val authenticatorCardHideCodeByDefault: Boolean,
    val validatorProgressBarStyle: String,
    val validatorUnifiedProgressBar: String,
    val validatorSmoothProgress: Boolean,
    val validatorVibrationEnabled: Boolean,
    val copyNextCodeWhenExpiring: Boolean,
    val securityAnalysisAutoEnabled: Boolean,
    val passwordDetailSecurityAnalysisEnabled: Boolean,
    val autofillAuthRequired: Boolean,
    val iconCardsEnabled: Boolean,
    val appLauncherIcon: String,
    val appLauncherLabel: String,
    val passwordPageIconEnabled: Boolean,
    val authenticatorPageIconEnabled: Boolean,
    val passkeyPageIconEnabled: Boolean,
    val unmatchedIconHandlingStrategy: String,
    val passwordFieldSettingsVersion: Int,
    val separateUsernameAccountEnabled: Boolean,
    val presetCustomFieldsJson: String,
    val passwordFieldVisibility: PasswordFieldVisibility
) {
    // Builds the text by concatenating "name=value" pairs in the same order as the constructor,
    // separated by ", ", inside "PageAdjustmentSettingsSnapshot(...)". Each value goes through
    // string templates, so lists print in the standard "[x, y]" form and colour Longs print as
    // plain decimal numbers. For example, passwordListQuickFilterItems = listOf("a", "b") appears
    // as "passwordListQuickFilterItems=[a, b]". presetCustomFieldsJson and appLauncherLabel are
    // inserted verbatim with no quoting or escaping. A value that itself contains ", " or "="
    // therefore cannot be told apart from the separators, so this text is for display and logging,
    // not for parsing back. The final property is rendered by PasswordFieldVisibility's own
    // toString. Adding or renaming a constructor property does not update this method, so it has
    // to be edited by hand to keep the output complete.
    override fun toString(): String =
        "PageAdjustmentSettingsSnapshot(" +
            "passwordListQuickFiltersEnabled=$passwordListQuickFiltersEnabled, " +
            "passwordListQuickFilterItems=$passwordListQuickFilterItems, " +
            "passwordListCategoryQuickFiltersEnabled=$passwordListCategoryQuickFiltersEnabled, " +
            "passwordListQuickFoldersEnabled=$passwordListQuickFoldersEnabled, " +
            "passwordListQuickFolderStyle=$passwordListQuickFolderStyle, " +
            "passwordListQuickFolderPathBannerEnabled=$passwordListQuickFolderPathBannerEnabled, " +
            "passwordListSystemBackToParentFolderEnabled=$passwordListSystemBackToParentFolderEnabled, " +
            "addButtonBehaviorMode=$addButtonBehaviorMode, " +
            "addButtonMenuOrder=$addButtonMenuOrder, " +
            "addButtonMenuEnabledActions=$addButtonMenuEnabledActions, " +
            "passwordPageAggregateEnabled=$passwordPageAggregateEnabled, " +
            "passwordPageVisibleContentTypes=$passwordPageVisibleContentTypes, " +
            "categorySelectionUiMode=$categorySelectionUiMode, " +
            "colorSettingsVersion=$colorSettingsVersion, " +
            "oledPureBlackEnabled=$oledPureBlackEnabled, " +
            "colorScheme=$colorScheme, " +
            "customPrimaryColor=$customPrimaryColor, " +
            "customSecondaryColor=$customSecondaryColor, " +
            "customTertiaryColor=$customTertiaryColor, " +
            "customNeutralColor=$customNeutralColor, " +
            "customNeutralVariantColor=$customNeutralVariantColor, " +
            "bottomNavSettingsVersion=$bottomNavSettingsVersion, " +
            "bottomNavOrder=$bottomNavOrder, " +
            "bottomNavVisibilityVaultV2=$bottomNavVisibilityVaultV2, " +
            "bottomNavVisibilityPasswords=$bottomNavVisibilityPasswords, " +
            "bottomNavVisibilityAuthenticator=$bottomNavVisibilityAuthenticator, " +
            "bottomNavVisibilityCardWallet=$bottomNavVisibilityCardWallet, " +
            "bottomNavVisibilityGenerator=$bottomNavVisibilityGenerator, " +
            "bottomNavVisibilityNotes=$bottomNavVisibilityNotes, " +
            "bottomNavVisibilitySend=$bottomNavVisibilitySend, " +
            "bottomNavVisibilityPasskey=$bottomNavVisibilityPasskey, " +
            "useDraggableBottomNav=$useDraggableBottomNav, " +
            "autoHideBottomNavWhenSingleTab=$autoHideBottomNavWhenSingleTab, " +
            "passwordListQuickAccessEnabled=$passwordListQuickAccessEnabled, " +
            "passwordListTopModulesOrder=$passwordListTopModulesOrder, " +
            "passwordCardDisplayMode=$passwordCardDisplayMode, " +
            "passwordCardDisplayFields=$passwordCardDisplayFields, " +
            "passwordCardShowAuthenticator=$passwordCardShowAuthenticator, " +
            "passwordCardHideOtherContentWhenAuthenticator=$passwordCardHideOtherContentWhenAuthenticator, " +
            "stackCardMode=$stackCardMode, " +
            "passwordGroupMode=$passwordGroupMode, " +
            "passwordWebsiteStackMatchMode=$passwordWebsiteStackMatchMode, " +
            "authenticatorCardDisplayFields=$authenticatorCardDisplayFields, " +
            "authenticatorCardHideCodeByDefault=$authenticatorCardHideCodeByDefault, " +
            "validatorProgressBarStyle=$validatorProgressBarStyle, " +
            "validatorUnifiedProgressBar=$validatorUnifiedProgressBar, " +
            "validatorSmoothProgress=$validatorSmoothProgress, " +
            "validatorVibrationEnabled=$validatorVibrationEnabled, " +
            "copyNextCodeWhenExpiring=$copyNextCodeWhenExpiring, " +
            "securityAnalysisAutoEnabled=$securityAnalysisAutoEnabled, " +
            "passwordDetailSecurityAnalysisEnabled=$passwordDetailSecurityAnalysisEnabled, " +
            "autofillAuthRequired=$autofillAuthRequired, " +
            "iconCardsEnabled=$iconCardsEnabled, " +
            "appLauncherIcon=$appLauncherIcon, " +
            "appLauncherLabel=$appLauncherLabel, " +
            "passwordPageIconEnabled=$passwordPageIconEnabled, " +
            "authenticatorPageIconEnabled=$authenticatorPageIconEnabled, " +
            "passkeyPageIconEnabled=$passkeyPageIconEnabled, " +
            "unmatchedIconHandlingStrategy=$unmatchedIconHandlingStrategy, " +
            "passwordFieldSettingsVersion=$passwordFieldSettingsVersion, " +
            "separateUsernameAccountEnabled=$separateUsernameAccountEnabled, " +
            "presetCustomFieldsJson=$presetCustomFieldsJson, " +
            "passwordFieldVisibility=$passwordFieldVisibility)"
}
