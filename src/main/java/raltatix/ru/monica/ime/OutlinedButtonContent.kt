package raltatix.ru.monica.ime

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.ime.MonicaImeCardWalletField

internal class OutlinedButtonContent(private val field: MonicaImeCardWalletField) :
    Function3<RowScope, Composer?, Int, Unit> {

    /**
     * Shows only the field's label; the scope, composer and flags are unused.
     */
    fun drawContent(scope: RowScope, composer: Composer?, flags: Int) {
        Text(field.label)
    }

    override fun invoke(p1: RowScope, p2: Composer?, p3: Int) {
        drawContent(p1, p2, p3)
    }
}
