/*
 * Lists the onboarding pages in display order. Each page pairs a title resource id with a
 * description resource id, and the getters read them back. Code that walks the pages depends on
 * this constant order.
 */
package app.ui.screens;

import app.monica.content.ResourceIds;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum OnboardingPage {
    /**
     * Every constant takes its title resource first and its description second. Swapping the two
     * arguments would show a description as the heading.
     */
    WELCOME(ResourceIds.onboarding_welcome_title, ResourceIds.onboarding_welcome_description),
    SECURITY(ResourceIds.onboarding_security_title, ResourceIds.onboarding_security_description),
    AUTOFILL(ResourceIds.onboarding_autofill_title, ResourceIds.onboarding_autofill_description),
    APPEARANCE(ResourceIds.onboarding_appearance_title, ResourceIds.onboarding_appearance_description),
    BOTTOM_NAV(ResourceIds.onboarding_bottom_nav_title, ResourceIds.onboarding_bottom_nav_description),
    DATA_IMPORT(ResourceIds.onboarding_data_import_title, ResourceIds.onboarding_data_import_description),
    PASSWORD_LIST(ResourceIds.onboarding_password_list_title, ResourceIds.onboarding_password_list_description),
    PASSWORD_CARD(ResourceIds.onboarding_password_card_title, ResourceIds.onboarding_password_card_description),
    AUTHENTICATOR_CARD(ResourceIds.onboarding_authenticator_card_title, ResourceIds.onboarding_authenticator_card_description),
    MONICA_PLUS(ResourceIds.onboarding_monica_plus_title, ResourceIds.onboarding_monica_plus_description);

    /**
     * The entries list is built once from values(), so it follows the same order as the constants,
     * from WELCOME through MONICA_PLUS.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int titleRes;

    private final int descriptionRes;

    /**
     * The constructor only stores the two ids and does not check them.
     */
    OnboardingPage(int titleRes, int descriptionRes) {
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
    }

    public final int getDescriptionRes() {
        return this.descriptionRes;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }
}
