/*
 * Orders custom fields by the given comparator, and breaks ties by id so equal fields still get a
 * fixed order.
 */
package app.vault2

import raltatix.ru.monica.data.CustomField

class CustomFieldOrderComparator(
    private val delegate: Comparator<CustomField>
) : Comparator<CustomField> {
    override fun compare(a: CustomField, b: CustomField): Int {
        val result1 = delegate.compare(a, b)
        if (result1 == 0) return compareValues(a.id, b.id)
        return result1
    }
}
