package app.ui.screens

// Ignores its argument and always yields null
object NullLambda : (Any?) -> Void? {
    /**
     * Void can never be instantiated, so null is the only possible result.
     */
    override fun invoke(p1: Any?): Void? = null
}
