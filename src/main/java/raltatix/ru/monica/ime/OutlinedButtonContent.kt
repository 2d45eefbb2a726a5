package raltatix.ru.monica.ime

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ime.MonicaImeCardWalletField

internal class OutlinedButtonContent(private val field: MonicaImeCardWalletField) {

    /**
     * Shows only the field's label; the scope is unused.
     */
    @Composable
    fun drawContent(scope: RowScope) {
        Text(field.label)
    }
}
