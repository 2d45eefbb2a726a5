package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import k0.f1_2

internal object Lambda33 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        Content(composer, changed)
    }

    @Composable
    fun Content(
        composer: Composer,
        changed: Int,
    ) {
        // No content description is passed, so accessibility services treat the icon as decorative
        // and announce nothing for it.
        Icon(
            imageVector = f1_2.a(Icons.Default),
            contentDescription = null,
        )
    }
}
