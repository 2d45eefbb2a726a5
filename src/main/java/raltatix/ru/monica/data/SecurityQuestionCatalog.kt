package raltatix.ru.monica.data

/**
 * The questions offered for recovering the master password, in Chinese or English. The special
 * id stands for a question the user writes; its text is stored with the answers.
 */
object SecurityQuestionCatalog {

    private const val CUSTOM_ID = 100

    private val english = listOf(
        SecurityQuestion(1, "What was the name of your first pet?"),
        SecurityQuestion(2, "In which city were you born?"),
        SecurityQuestion(3, "What was the name of your primary school?"),
        SecurityQuestion(4, "What is your mother's maiden name?"),
        SecurityQuestion(5, "What was the make of your first car?"),
        SecurityQuestion(6, "What is your favourite book?"),
        SecurityQuestion(CUSTOM_ID, "Write your own question"),
    )

    private val chinese = listOf(
        SecurityQuestion(1, "你的第一只宠物叫什么名字？"),
        SecurityQuestion(2, "你出生在哪个城市？"),
        SecurityQuestion(3, "你的小学叫什么名字？"),
        SecurityQuestion(4, "你母亲的姓氏是什么？"),
        SecurityQuestion(5, "你的第一辆车是什么品牌？"),
        SecurityQuestion(6, "你最喜欢的书是什么？"),
        SecurityQuestion(CUSTOM_ID, "自定义问题"),
    )

    fun list(isChinese: Boolean): List<SecurityQuestion> = if (isChinese) chinese else english

    fun byId(id: Int, isChinese: Boolean): SecurityQuestion? = list(isChinese).firstOrNull { it.id == id }

    fun isSpecial(id: Int?): Boolean = id == CUSTOM_ID
}
