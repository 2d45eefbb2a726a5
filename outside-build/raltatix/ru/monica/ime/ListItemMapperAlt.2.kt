package raltatix.ru.monica.ime

import app.ime.ImePasswordEntry

class ListItemMapperAlt(
    private val transform: (ImePasswordEntry) -> Any?,
    private val items: List<ImePasswordEntry>
) : (Int) -> Any? {
    /**
     * The index must lie within items, or List.get throws IndexOutOfBoundsException.
     */
    fun mapItemAt(index: Int): Any? {
        return transform(items[index])
    }

    override fun invoke(index: Int): Any? {
        return mapItemAt(index)
    }
}
