package raltatix.ru.monica.data;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Each Object return holds either the declared result or the coroutine suspension marker.
 */
public interface CategoryDao {
    Object deleteCategory(Category category, Continuation<? super Unit> continuation);

    Object deleteCategoryById(long categoryId, Continuation<? super Unit> continuation);

    Object getCategoryById(long categoryId, Continuation<? super Category> continuation);

    Object insertCategory(Category category, Continuation<? super Long> continuation);

    Flow<List<Category>> observeCategories();

    Object updateCategory(Category category, Continuation<? super Unit> continuation);
}
