/*
 * Records whether one ItemCategory is enabled by writing the Boolean to that category's own key in
 * a MutablePreferences. The keys of the other categories are left untouched.
 */
package database

import androidx.datastore.preferences.core.MutablePreferences
import raltatix.ru.monica.data.ItemCategory

internal class TypeSwitchEmitter(
            private val category: ItemCategory,
            private val enabled: Boolean
        ) {
            suspend fun runOn(editor: MutablePreferences) {
                // Each branch pairs one ItemCategory constant with its own enabled key. For
                // example, NOTES with false sets only the notes key to false. A category with no
                // branch here gets no write, so a new category needs both a branch and a key.
                when (category) {
                    ItemCategory.VAULT_V2 -> editor[CategoryPreferencesRepository.vaultV2EnabledKey()] = enabled
                    ItemCategory.PASSWORDS -> editor[CategoryPreferencesRepository.passwordsEnabledKey()] = enabled
                    ItemCategory.AUTHENTICATOR -> editor[CategoryPreferencesRepository.authenticatorEnabledKey()] = enabled
                    ItemCategory.CARD_WALLET -> editor[CategoryPreferencesRepository.cardWalletEnabledKey()] = enabled
                    ItemCategory.GENERATOR -> editor[CategoryPreferencesRepository.generatorEnabledKey()] = enabled
                    ItemCategory.NOTES -> editor[CategoryPreferencesRepository.notesEnabledKey()] = enabled
                    ItemCategory.SEND -> editor[CategoryPreferencesRepository.sendEnabledKey()] = enabled
                    ItemCategory.PASSKEY -> editor[CategoryPreferencesRepository.passkeyEnabledKey()] = enabled
                }
            }
        }
