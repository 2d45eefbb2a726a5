package raltatix.ru.monica.data.model

/** A custom field as an editor holds it before it is saved. */
data class CustomFieldDraft(val title: String = "", val value: String = "")
