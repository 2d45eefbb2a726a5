package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal object Lambda37 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        Content(composer, changed)
    }

    @Composable
    fun Content(
        composer: Composer,
        changed: Int,
    ) {
        // This literal bypasses string resources, so it is shown unchanged in every language.
        Text(text = "SWIFT / BIC")
    }
}
