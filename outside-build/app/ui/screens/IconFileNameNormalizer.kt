/*
 * Wraps normalizedIconFileName as a function object, passing each file name straight through.
 */
package app.ui.screens

internal object IconFileNameNormalizer : (String) -> (String) {
    override fun invoke(fileName: String): (String) {
        return normalizedIconFileName(fileName)
    }
}
