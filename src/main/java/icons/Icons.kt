package icons

/**
 * The material icon sets as the card wallet's Java lambdas reach them (`Icons.INSTANCE.getDefault()`):
 * Default is the filled set that the icon getters take.
 */
object Icons {
    val Default get() = androidx.compose.material.icons.Icons.Default
}
