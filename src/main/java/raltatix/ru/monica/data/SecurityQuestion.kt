/*
 * Holds a security question's numeric id and its question text.
 */
package raltatix.ru.monica.data

data class SecurityQuestion(
    val id: Int,
    val questionText: String
)
