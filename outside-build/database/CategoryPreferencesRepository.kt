package database

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import raltatix.ru.monica.data.EntrySortField
import raltatix.ru.monica.data.ListDisplayMode
import raltatix.ru.monica.data.PresetCustomField

@Singleton
class CategoryPreferencesRepository @Inject constructor(
    context: Context
) {
    private val preferencesStore = AppPreferencesStore.getInstance(context)
    private val preferenceFlow = preferencesStore.snapshotFlow()

    // 分类内字段持久化
    suspend fun setCategoryFields(fields: List<EntrySortField>) {
        preferencesStore.edit { editor ->
            editor[FIELD_ORDER] = fields.joinToString(",") { it.name }
            editor[DISPLAY_MODE] = displayModeFor(fields).name
        }
    }

    // Stores the mode together with the field order that belongs to it.
    suspend fun setDisplayMode(mode: ListDisplayMode) {
        preferencesStore.edit { editor ->
            editor[DISPLAY_MODE] = mode.name
            editor[FIELD_ORDER] = categoryFields(mode).joinToString(",") { it.name }
        }
    }

    private fun categoryFields(mode: ListDisplayMode): List<EntrySortField> =
        EntrySortField.entries.toList()

    /**
     * Falls back to the first declared mode when no mode's field list equals the given one.
     */
    private fun displayModeFor(fields: List<EntrySortField>): ListDisplayMode =
        ListDisplayMode.entries.firstOrNull { categoryFields(it) == fields }
            ?: ListDisplayMode.entries.first()

    // 分类字段显示开关
    suspend fun setShowCategoryField(enabled: Boolean) {
        preferencesStore.edit { editor ->
            editor[SHOW_CATEGORY_FIELD] = enabled
        }
    }

    // 分类显示分组备注开关
    suspend fun setShowCategoryNotesSection(enabled: Boolean) {
        preferencesStore.edit { editor ->
            editor[SHOW_NOTES_SECTION] = enabled
        }
    }

    // 分类显示信息卡开关
    suspend fun setShowCategoryInfoCard(enabled: Boolean) {
        preferencesStore.edit { editor ->
            editor[SHOW_INFO_CARD] = enabled
        }
    }

    suspend fun setShowCategoryIcons(enabled: Boolean) {
        preferencesStore.edit { editor ->
            editor[SHOW_CATEGORY_ICONS] = enabled
        }
    }

    suspend fun setShowCategoryCount(enabled: Boolean) {
        preferencesStore.edit { editor ->
            editor[SHOW_CATEGORY_COUNT] = enabled
        }
    }

    suspend fun setSelectedCategory(name: String) {
        preferencesStore.edit { editor ->
            editor[SELECTED_CATEGORY] = name
        }
    }

    // Section names that are not listed here are ignored.
    suspend fun setSectionExpanded(section: String, expanded: Boolean) {
        preferencesStore.edit { editor ->
            when (section) {
                "paymentInfo" -> editor[SECTION_PAYMENT_INFO] = expanded
                "addressInfo" -> editor[SECTION_ADDRESS_INFO] = expanded
                "personalInfo" -> editor[SECTION_PERSONAL_INFO] = expanded
                "categoryAndNotes" -> editor[SECTION_CATEGORY_AND_NOTES] = expanded
                "securityVerification" -> editor[SECTION_SECURITY_VERIFICATION] = expanded
                "appBinding" -> editor[SECTION_APP_BINDING] = expanded
                else -> Unit
            }
        }
    }

    fun getFilterState(scope: String): Flow<CategoryFilterState> {
        // Unset keys give a type of "all" and null ids and extra, so a scope that was never
        // written still emits a full state.
        return preferenceFlow.map { preferences ->
            CategoryFilterState(
                preferences[filterTypeKey(scope)] ?: "all",
                preferences[filterFirstIdKey(scope)],
                preferences[filterSecondIdKey(scope)],
                preferences[filterExtraKey(scope)]
            )
        }
    }

    /**
     * The scope is appended to the key, so each scope keeps its own filter; scope "notes" reads
     * "filter_type_notes".
     */
    private fun filterTypeKey(scope: String) = stringPreferencesKey("filter_type_$scope")

    private fun filterFirstIdKey(scope: String) = longPreferencesKey("filter_first_id_$scope")

    private fun filterSecondIdKey(scope: String) = longPreferencesKey("filter_second_id_$scope")

    private fun filterExtraKey(scope: String) = stringPreferencesKey("filter_extra_$scope")

    suspend fun deletePresetCustomField(fieldName: String) {
        preferencesStore.edit { editor ->
            val currentJson = editor[PRESET_CUSTOM_FIELDS_JSON] ?: "[]"
            // The read, change and write all happen inside one edit block.
            val current = PresetCustomField.parse(currentJson).toMutableList()
            // Matches on id, so every entry with that id is removed; an unknown name removes
            // nothing, but the list is still renumbered and rewritten.
            current.removeAll { it.id == fieldName }

            // Re-sequence remaining items to avoid leaving gaps in order.
            val normalized = current.mapIndexed { index, field ->
                field.copy(order = index)
            }

            editor[PRESET_CUSTOM_FIELDS_JSON] = PresetCustomField.serialize(normalized)
        }
    }

    suspend fun resetAllPresetCustomFields() {
        preferencesStore.edit { editor ->
            editor[PRESET_CUSTOM_FIELDS_JSON] = "[]"
        }
    }

    /**
     * Add a single preset custom field to the end of the list (highest order).
     *
     * @param field The custom field to add; it is stored with order set to max + 1
     */
    suspend fun addPresetCustomField(field: PresetCustomField) {
        preferencesStore.edit { editor ->
            val currentJson = editor[PRESET_CUSTOM_FIELDS_JSON] ?: "[]"
            val current = PresetCustomField.parse(currentJson).toMutableList()
            // An empty list gives -1, so the first field gets order 0; with orders 0 and 3 the new
            // field gets 4, whatever order it arrived with.
            val maxOrder = current.maxOfOrNull { it.order } ?: -1
            current.add(field.copy(order = maxOrder + 1))
            editor[PRESET_CUSTOM_FIELDS_JSON] = PresetCustomField.serialize(current)
        }
    }

    /**
     * These key strings name the values on disk; renaming one makes an already stored value
     * unreachable under the new key.
     */
    companion object {
        private val SHOW_CATEGORY_FIELD = booleanPreferencesKey("show_category_field")
        private val FIELD_ORDER = stringPreferencesKey("category_field_order")
        private val DISPLAY_MODE = stringPreferencesKey("category_display_mode")
        private val PRESET_CUSTOM_FIELDS_JSON = stringPreferencesKey("preset_custom_fields_json")
        private val SHOW_NOTES_SECTION = booleanPreferencesKey("show_notes_section")
        private val SHOW_INFO_CARD = booleanPreferencesKey("show_info_card")
        private val SHOW_CATEGORY_ICONS = booleanPreferencesKey("show_category_icons")
        private val SHOW_CATEGORY_COUNT = booleanPreferencesKey("show_category_count")
        private val SELECTED_CATEGORY = stringPreferencesKey("selected_category")
        private val SECTION_PAYMENT_INFO = booleanPreferencesKey("section_payment_info")
        private val SECTION_ADDRESS_INFO = booleanPreferencesKey("section_address_info")
        private val SECTION_PERSONAL_INFO = booleanPreferencesKey("section_personal_info")
        private val SECTION_CATEGORY_AND_NOTES = booleanPreferencesKey("section_category_and_notes")
        private val SECTION_SECURITY_VERIFICATION = booleanPreferencesKey("section_security_verification")
        private val SECTION_APP_BINDING = booleanPreferencesKey("section_app_binding")
    }
}
