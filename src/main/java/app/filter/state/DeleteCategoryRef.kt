/*
 * Adapts deleteCategory on a fixed PasswordViewModel to an untyped Function1. The argument is cast
 * to Category, and the typed call returns Unit.
 */
package app.filter.state

import app.vault2.PasswordViewModel
import raltatix.ru.monica.data.Category

// Bound reference to PasswordViewModel.deleteCategory.
private class DeleteCategoryRef(private val receiver: PasswordViewModel) : Function1<Any?, Any> {
    override fun invoke(obj: Any?): Any {
        return invoke(obj as Category) as Unit
    }
    operator fun invoke(p0: Category) {
        receiver.deleteCategory(p0)
    }
}
