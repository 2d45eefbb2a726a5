package raltatix.ru.monica.data

/**
 * A kind of item that the add button's menu can create. The menu's chosen kinds are stored as
 * their names, comma-joined.
 */
enum class FieldType {
    PASSWORD;

    companion object {
        /**
         * Keeps the first occurrence of each kind, in the given order.
         */
        fun sanitize(values: List<FieldType>): List<FieldType> = values.distinct()
    }
}
