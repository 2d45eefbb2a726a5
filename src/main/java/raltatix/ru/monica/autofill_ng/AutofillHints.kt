/*
 * Flattens every window's view tree into one list in depth-first order, takes the first non-blank
 * web domain it finds, and builds the identifiers used to match blocked fields. Each node with an
 * autofill id is then classified by hintOf and wrapped as a username, a password or a generic
 * field. hintOf tries stronger signals first and falls back to substring matching of the field's
 * id, hint text and name attribute.
 */
package raltatix.ru.monica.autofill_ng

import android.app.assist.AssistStructure
import android.text.InputType
import android.view.View
import app.autofill.compose.AutofillInteractionContext
import app.autofill.model.AutofillEntry

/**
 * Field classifier: reads a form's structure and names each text field it recognises.
 */
internal object AutofillHints {

    enum class Hint { USERNAME, EMAIL, PASSWORD, NEW_PASSWORD, OTP, PHONE }

    /** The app, the web page and the recognised fields of one form. */
    data class ParsedStructure(
        val packageName: String,
        val webDomain: String?,
        val entries: List<AutofillEntry>,
    )

    /**
     * Matched as substrings of a lowercased, space-joined string, and tried in the order of the
     * when block in hintOf, so a field id "otp_password" is classed as OTP, not PASSWORD.
     */
    private val PASSWORD_WORDS = listOf("password", "passwd", "pwd", "pass", "пароль", "密码")
    private val USERNAME_WORDS = listOf("user", "login", "account", "логин", "用户", "账号")
    private val EMAIL_WORDS = listOf("email", "e-mail", "mail")
    private val OTP_WORDS = listOf("otp", "totp", "2fa", "one-time", "verification", "验证码")
    private val PHONE_WORDS = listOf("phone", "tel", "mobile")

    /**
     * [blockedFields] holds "identifier:field" keys: the identifier is the web domain or the
     * package, the field its resource id or hint text. A blocked field is left out.
     */
    fun parse(structure: AssistStructure, blockedFields: Set<String> = emptySet()): ParsedStructure {
        /**
         * Parents come before their children, so webDomain and the entries follow the tree's
         * top-down order.
         */
        val nodes = mutableListOf<AssistStructure.ViewNode>()
        for (i in 0 until structure.windowNodeCount) {
            collect(structure.getWindowNodeAt(i).rootViewNode, nodes)
        }
        /**
         * Empty when the structure names no activity component.
         */
        val packageName = structure.activityComponent?.packageName.orEmpty()
        val webDomain = nodes.firstNotNullOfOrNull { it.webDomain?.takeIf(String::isNotBlank) }
        /**
         * The web domain, when present, is the main identifier and the package is added as an
         * extra one; without a web domain only the package is given.
         */
        val identifiers = AutofillInteractionContext(
            webDomain ?: packageName,
            listOfNotNull(packageName.takeIf { webDomain != null }),
        ).allIdentifiers
        val entries = nodes.mapNotNull { node ->
            val id = node.autofillId ?: return@mapNotNull null
            val name = fieldName(node)
            // Blocking runs before classification: package p and field id user_name give the key
            // "p:user_name", and a field whose id and hint text are both blank can never be
            // blocked.
            if (name != null && identifiers.any { "$it:$name" in blockedFields }) return@mapNotNull null
            val hint = hintOf(node) ?: return@mapNotNull null
            val data = AutofillEntry.Data(
                autofillId = id,
                autofillType = node.autofillType,
                isFocused = node.isFocused,
                textValue = node.autofillValue?.takeIf { it.isText }?.textValue?.toString(),
                website = webDomain,
                hint = hint,
            )
            // EMAIL counts as a username credential and NEW_PASSWORD as a password credential; OTP
            // and PHONE stay generic fields that keep their hint.
            when (hint) {
                Hint.USERNAME, Hint.EMAIL -> AutofillEntry.Credential.Username(data)
                Hint.PASSWORD, Hint.NEW_PASSWORD -> AutofillEntry.Credential.Password(data)
                else -> AutofillEntry.Field(hint, data)
            }
        }
        return ParsedStructure(packageName, webDomain, entries)
    }

    /**
     * The resource id takes precedence over the hint text when both are set.
     */
    private fun fieldName(node: AssistStructure.ViewNode): String? =
        node.idEntry?.takeIf(String::isNotBlank) ?: node.hint?.takeIf(String::isNotBlank)

    private fun collect(node: AssistStructure.ViewNode, out: MutableList<AssistStructure.ViewNode>) {
        out += node
        for (i in 0 until node.childCount) collect(node.getChildAt(i), out)
    }

    /**
     * Autofill hints first, then HTML attributes, then the input type, then the id and hint
     * text; non-text fields are never classified.
     */
    fun hintOf(node: AssistStructure.ViewNode): Hint? {
        if (node.autofillType != View.AUTOFILL_TYPE_TEXT) return null
        // The first hint in the array that maps to a known name wins; unknown names are skipped.
        node.autofillHints?.firstNotNullOfOrNull(::hintOfName)?.let { return it }
        node.htmlInfo?.attributes?.let { attributes ->
            for (attribute in attributes) {
                // Attributes are read in order, and the first decisive one returns, so a "type"
                // attribute before "autocomplete" decides the hint.
                val value = attribute.second?.lowercase() ?: continue
                when (attribute.first) {
                    "type" -> when (value) {
                        "password" -> return Hint.PASSWORD
                        "email" -> return Hint.EMAIL
                        "tel" -> return Hint.PHONE
                    }
                    "autocomplete" -> hintOfName(value)?.let { return it }
                }
            }
        }
        hintOfInputType(node.inputType)?.let { return it }
        // Example: id "login_pwd" with no hint text gives "login_pwd", which contains "pwd" and is
        // classed PASSWORD, because passwords are tested before usernames.
        val words = listOfNotNull(node.idEntry, node.hint, node.htmlInfo?.attributes
            ?.firstOrNull { it.first == "name" || it.first == "id" }?.second)
            .joinToString(" ").lowercase()
        return when {
            words.isBlank() -> null
            OTP_WORDS.any { it in words } -> Hint.OTP
            PASSWORD_WORDS.any { it in words } -> Hint.PASSWORD
            EMAIL_WORDS.any { it in words } -> Hint.EMAIL
            USERNAME_WORDS.any { it in words } -> Hint.USERNAME
            PHONE_WORDS.any { it in words } -> Hint.PHONE
            else -> null
        }
    }

    /**
     * Names must match exactly after lowercasing, unlike the substring matching of the word lists.
     */
    private fun hintOfName(name: String): Hint? = when (name.lowercase()) {
        "username", "newusername", "new-username" -> Hint.USERNAME
        "emailaddress", "email" -> Hint.EMAIL
        "password", "current-password" -> Hint.PASSWORD
        "newpassword", "new-password" -> Hint.NEW_PASSWORD
        "smsotpcode", "one-time-code", "2faappotpcode" -> Hint.OTP
        "phone", "phonenumber", "tel" -> Hint.PHONE
        else -> null
    }

    private fun hintOfInputType(inputType: Int): Hint? {
        // The class and variation bits are separated with the InputType masks, so TYPE_CLASS_TEXT
        // or'ed with TYPE_TEXT_VARIATION_PASSWORD yields PASSWORD.
        val variation = inputType and InputType.TYPE_MASK_VARIATION
        return when (inputType and InputType.TYPE_MASK_CLASS) {
            InputType.TYPE_CLASS_TEXT -> when (variation) {
                InputType.TYPE_TEXT_VARIATION_PASSWORD,
                InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD,
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD -> Hint.PASSWORD
                InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS -> Hint.EMAIL
                else -> null
            }
            // A numeric password variation, as used for PIN fields, is also classed PASSWORD.
            InputType.TYPE_CLASS_NUMBER ->
                if (variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD) Hint.PASSWORD else null
            InputType.TYPE_CLASS_PHONE -> Hint.PHONE
            else -> null
        }
    }
}
