/*
 * Collects two security questions with their answers in one Compose form that serves both first
 * setup and later change, then passes the result to securityManager.saveSecurityQuestions. The
 * screen owns all form state. Each SecurityQuestionConfigCard gets its values as parameters and
 * reports edits back through callbacks, and each card also receives the other card's question id
 * so the same fixed question can't be chosen twice. Modify mode comes from
 * securityManager.isInitialized(); it switches the titles and triggers a one-time preload of the
 * stored selections. On click, the save button runs a fixed chain of checks, shows the first
 * failure in an error card, and calls onSetupComplete only after the save call.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.QuestionAnswer
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import raltatix.ru.monica.R
import crypto2.CryptoManager
import raltatix.ru.monica.data.SecurityQuestion
import raltatix.ru.monica.data.SecurityQuestionCatalog
import java.util.Locale

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SecurityQuestionsSetupScreen(
    securityManager: CryptoManager,
    onNavigateBack: () -> Unit,
    onSetupComplete: () -> Unit
) {
    val context = LocalContext.current
    val scrollState = rememberScrollState()
    // Only the language code is compared, so every Chinese locale variant gives true. The flag
    // picks the catalog text set for this list and for every byId lookup below.
    val isChinese = Locale.getDefault().language == "zh"
    // Rebuilt on every recomposition. Both cards receive this same list, and each one filters it
    // into a new list of its own.
    val questionList = SecurityQuestionCatalog.list(isChinese)

    // Read on each recomposition. It drives the top bar title, the hero, the button label and
    // whether the preload effect below does anything.
    val isModifyMode = securityManager.isInitialized()

    // Both selections stay null until the user picks a question or the modify-mode preload fills
    // them. While either is null, the save button stays disabled.
    var q1 by remember { mutableStateOf<SecurityQuestion?>(null) }
    var q2 by remember { mutableStateOf<SecurityQuestion?>(null) }
    var customQuestion1 by remember { mutableStateOf("") }
    var customQuestion2 by remember { mutableStateOf("") }
    var answer1 by remember { mutableStateOf("") }
    var answer2 by remember { mutableStateOf("") }
    // Open state of each dropdown lives here, not in the cards, so the cards hold no state of
    // their own.
    var expanded1 by remember { mutableStateOf(false) }
    var expanded2 by remember { mutableStateOf(false) }
    // Text of the validation error. An empty string means no error card is shown, and every edit
    // callback resets it to empty.
    var problem by remember { mutableStateOf("") }
    // While true, every input field and the save button are disabled.
    var saving by remember { mutableStateOf(false) }

    // In modify mode, preload the stored question selection and custom question texts
    LaunchedEffect(Unit) {
        // With a Unit key, the effect runs once when the screen enters composition. Later
        // recompositions therefore don't overwrite choices the user has made since.
        if (isModifyMode) {
            val idOne = securityManager.getQuestionOneId()
            val idTwo = securityManager.getQuestionTwoId()
            q1 = SecurityQuestionCatalog.byId(idOne, isChinese)
            q2 = SecurityQuestionCatalog.byId(idTwo, isChinese)
            // For a slot whose stored id is special, the field text comes from getAnswerOne or
            // getAnswerTwo, called with the same isChinese flag. A null result leaves the field
            // empty, and fixed slots keep the empty initial value.
            if (SecurityQuestionCatalog.isSpecial(idOne)) customQuestion1 = securityManager.getAnswerOne(isChinese) ?: ""
            if (SecurityQuestionCatalog.isSpecial(idTwo)) customQuestion2 = securityManager.getAnswerTwo(isChinese) ?: ""
        }
    }

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    Scaffold(
        modifier = Modifier,
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        if (isModifyMode) {
                            stringResource(R.string.account_settings_security_questions_title)
                        } else {
                            stringResource(R.string.security_questions_title)
                        }
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.navigateBack))
                    }
                }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(scrollState)
                .imePadding()
                .padding(horizontal = 20.dp, vertical = 14.dp),
            verticalArrangement = Arrangement.spacedBy(18.dp)
        ) {
            // The hero gets the same mode flag as the title, so its icon and heading match the top
            // bar.
            SecurityQuestionSetupHero(isChangeMode = isModifyMode)

            // The blocking is crossed: card one is blocked by q2's id, and card two below is
            // blocked by q1's id. Each dropdown therefore hides the fixed question the other card
            // holds.
            SecurityQuestionConfigCard(
                title = stringResource(R.string.security_question_one),
                question = q1,
                questions = questionList,
                expanded = expanded1,
                customQuestion = customQuestion1,
                answer = answer1,
                onExpandedChange = { expanded1 = it },
                onQuestionSelected = { question ->
                    q1 = question
                    if (!SecurityQuestionCatalog.isSpecial(question.id)) {
                        // Picking a fixed question discards any typed custom text, so that text
                        // can't reach the save call. Picking the special option again keeps
                        // whatever was typed.
                        customQuestion1 = ""
                    }
                    problem = ""
                },
                onCustomQuestionChange = {
                    customQuestion1 = it
                    problem = ""
                },
                onAnswerChange = {
                    answer1 = it
                    problem = ""
                },
                blockedQuestionId = q2?.id,
                enabled = !saving
            )

            // This card mirrors card one but writes only to the second slot's state, so the two
            // slots never share a value.
            SecurityQuestionConfigCard(
                title = stringResource(R.string.security_question_two),
                question = q2,
                questions = questionList,
                expanded = expanded2,
                customQuestion = customQuestion2,
                answer = answer2,
                onExpandedChange = { expanded2 = it },
                onQuestionSelected = { question ->
                    q2 = question
                    if (!SecurityQuestionCatalog.isSpecial(question.id)) {
                        customQuestion2 = ""
                    }
                    problem = ""
                },
                onCustomQuestionChange = {
                    customQuestion2 = it
                    problem = ""
                },
                onAnswerChange = {
                    answer2 = it
                    problem = ""
                },
                blockedQuestionId = q1?.id,
                enabled = !saving
            )

            // The error card appears only after a failed save attempt. It disappears on the next
            // edit, because every callback clears problem.
            if (problem.isNotEmpty()) {
                SecurityQuestionMessageCard(
                    text = problem,
                    isError = true
                )
            }

            // 保存按钮
            Button(
                onClick = {
                    val trimmedCustom1 = customQuestion1.trim()
                    val trimmedCustom2 = customQuestion2.trim()
                    when {
                        // Checks run in this order, and only the first one that fails sets
                        // problem. For example, with both questions chosen, custom text one blank
                        // and both answers empty, the user sees only the custom-question-one
                        // error.
                        q1 == null -> {
                            problem = context.getString(R.string.security_err_q1)
                        }
                        q2 == null -> {
                            problem = context.getString(R.string.security_err_q2)
                        }
                        // q1 can't be null here, because a when expression stops at its first
                        // matching branch. The custom text is checked after trimming, so text made
                        // only of spaces counts as empty.
                        SecurityQuestionCatalog.isSpecial(q1!!.id) && trimmedCustom1.isEmpty() -> {
                            problem = context.getString(R.string.security_err_custom_question1_empty)
                        }
                        SecurityQuestionCatalog.isSpecial(q2!!.id) && trimmedCustom2.isEmpty() -> {
                            problem = context.getString(R.string.security_err_custom_question2_empty)
                        }
                        // Duplicates are checked before the answers, using the trimmed custom
                        // texts. For example, two custom questions typed as " Pet name" and "pet
                        // NAME " collide.
                        isDuplicateQuestion(q1, q2, trimmedCustom1, trimmedCustom2) -> {
                            // When both slots are special, the ids alone say nothing, so this case
                            // gets its own message about matching custom texts.
                            problem = if (SecurityQuestionCatalog.isSpecial(q1!!.id) &&
                                SecurityQuestionCatalog.isSpecial(q2!!.id)
                            ) {
                                context.getString(R.string.security_err_duplicate_custom)
                            } else {
                                context.getString(R.string.security_err_duplicate)
                            }
                        }
                        // Answers are trimmed both for this check and for the save call, so
                        // leading and trailing spaces are never passed on.
                        answer1.trim().isEmpty() -> {
                            problem = context.getString(R.string.security_err_answer1_empty)
                        }
                        answer2.trim().isEmpty() -> {
                            problem = context.getString(R.string.security_err_answer2_empty)
                        }
                        else -> {
                            // saving is set before the save call and cleared before
                            // onSetupComplete, and problem is emptied so no old error stays on
                            // screen.
                            saving = true
                            problem = ""
                            // A custom text is passed only for a slot whose id is special. A slot
                            // with a fixed question passes null in that position.
                            securityManager.saveSecurityQuestions(
                                q1!!.id,
                                answer1.trim(),
                                q2!!.id,
                                answer2.trim(),
                                if (SecurityQuestionCatalog.isSpecial(q1!!.id)) trimmedCustom1 else null,
                                if (SecurityQuestionCatalog.isSpecial(q2!!.id)) trimmedCustom2 else null
                            )
                            saving = false
                            onSetupComplete()
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = !saving && q1 != null && q2 != null &&
                    answer1.trim().isNotEmpty() && answer2.trim().isNotEmpty(),
                shape = RoundedCornerShape(24.dp)
            ) {
                // While saving, the check icon is replaced by a small spinner. Both branches add
                // the same 8 dp gap before the label, so the label doesn't shift.
                if (saving) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(16.dp),
                        strokeWidth = 2.dp
                    )
                    Spacer(Modifier.width(8.dp))
                } else {
                    Icon(Icons.Default.Check, contentDescription = null)
                    Spacer(Modifier.width(8.dp))
                }
                Text(
                    if (isModifyMode) {
                        // The label follows the same mode flag as the title, so the change flow
                        // shows the update wording.
                        stringResource(R.string.security_questions_update)
                    } else {
                        stringResource(R.string.security_save)
                    }
                )
            }
        }
    }
}

/**
 * Renders one question slot: a read-only dropdown of catalog questions, an optional
 * custom-question field and an answer field. It holds no state. Every value arrives as a parameter
 * and every change leaves through a callback, so the caller decides what each edit does.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SecurityQuestionConfigCard(
    title: String,
    question: SecurityQuestion?,
    questions: List<SecurityQuestion>,
    expanded: Boolean,
    customQuestion: String,
    answer: String,
    onExpandedChange: (Boolean) -> Unit,
    onQuestionSelected: (SecurityQuestion) -> Unit,
    onCustomQuestionChange: (String) -> Unit,
    onAnswerChange: (String) -> Unit,
    blockedQuestionId: Int?,
    enabled: Boolean
) {
    // In the filter below, a candidate is dropped only if it has the blocked id and isn't this
    // card's own selection. Because such a candidate shares the blocked id, the last clause simply
    // tests whether the blocked id is special. For example, if the other card holds fixed question
    // X, X leaves this list unless this card also holds X.
    val blockedIsCustom = if (blockedQuestionId != null) {
        SecurityQuestionCatalog.isSpecial(blockedQuestionId)
    } else {
        false
    }
    // Hide the question already taken by the other card, unless it is a custom one
    val availableQuestions = questions.filter { candidate ->
        !(blockedQuestionId != null && candidate.id == blockedQuestionId &&
            (question == null || candidate.id != question.id) &&
            (!blockedIsCustom || !SecurityQuestionCatalog.isSpecial(candidate.id)))
    }
    // The custom-question field shows only while this card's own selection is special. Hiding it
    // doesn't clear its text here; the caller does that on a fixed pick.
    val showCustomField = question != null && SecurityQuestionCatalog.isSpecial(question.id)

    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(28.dp),
        color = MaterialTheme.colorScheme.surfaceContainerLow,
        tonalElevation = 1.dp
    ) {
        Column(
            modifier = Modifier.padding(18.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .size(34.dp)
                        .clip(CircleShape)
                        .background(MaterialTheme.colorScheme.primaryContainer),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Default.QuestionAnswer,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onPrimaryContainer
                    )
                }
                Text(
                    text = title,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium
                )
            }

            // The box's requested value is ignored and the current one is flipped instead, so each
            // tap on the anchor toggles the menu.
            ExposedDropdownMenuBox(
                expanded = expanded,
                onExpandedChange = { onExpandedChange(!expanded) }
            ) {
                // The field is read-only and its onValueChange does nothing, so its text changes
                // only when a menu item is chosen. menuAnchor positions the menu against this
                // field.
                OutlinedTextField(
                    value = question?.questionText ?: "",
                    onValueChange = {},
                    modifier = Modifier
                        .fillMaxWidth()
                        .menuAnchor(),
                    enabled = enabled,
                    readOnly = true,
                    label = { Text(stringResource(R.string.security_question_select)) },
                    trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
                    shape = RoundedCornerShape(22.dp),
                    colors = ExposedDropdownMenuDefaults.outlinedTextFieldColors()
                )
                // Dismissing the menu, for example by tapping outside, closes it and leaves the
                // selection unchanged.
                ExposedDropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { onExpandedChange(false) }
                ) {
                    // The menu iterates the filtered list, so a blocked fixed question never
                    // appears. The selection is reported first, and the menu is closed after.
                    availableQuestions.forEach { item ->
                        DropdownMenuItem(
                            text = { Text(item.questionText) },
                            onClick = {
                                onQuestionSelected(item)
                                onExpandedChange(false)
                            }
                        )
                    }
                }
            }

            // The custom text is single-line, and its value is owned by the caller, which trims it
            // only when saving.
            if (showCustomField) {
                OutlinedTextField(
                    value = customQuestion,
                    onValueChange = onCustomQuestionChange,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = enabled,
                    label = { Text(stringResource(R.string.security_custom_question)) },
                    placeholder = { Text(stringResource(R.string.security_custom_question_placeholder)) },
                    leadingIcon = { Icon(Icons.Default.Edit, contentDescription = null) },
                    singleLine = true,
                    shape = RoundedCornerShape(22.dp)
                )
            }

            // The answer field is always shown, whatever the selection. Its raw text is kept as
            // typed, and trimming happens only in the save handler.
            OutlinedTextField(
                value = answer,
                onValueChange = onAnswerChange,
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled,
                label = { Text(stringResource(R.string.security_answer)) },
                placeholder = { Text(stringResource(R.string.security_answer_placeholder)) },
                leadingIcon = { Icon(Icons.Default.Lock, contentDescription = null) },
                singleLine = true,
                shape = RoundedCornerShape(22.dp)
            )
        }
    }
}

/**
 * A small rounded label that pairs a caller-supplied icon with text. The 999 dp radius is larger
 * than half the pill's height, and Compose clamps it, so both ends come out fully round.
 */
@Composable
private fun SecurityQuestionInfoPill(
    icon: @Composable () -> Unit,
    text: String
) {
    Surface(
        shape = RoundedCornerShape(999.dp),
        color = MaterialTheme.colorScheme.surface.copy(alpha = 0.8f)
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            icon()
            Text(
                text = text,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}

/**
 * A coloured notice card. isError selects the error container colours and the Error icon;
 * otherwise it uses the secondary container colours and the Info icon. Its one call in this file
 * passes isError = true.
 */
@Composable
private fun SecurityQuestionMessageCard(
    text: String,
    isError: Boolean
) {
    val containerColor = if (isError) {
        MaterialTheme.colorScheme.errorContainer
    } else {
        MaterialTheme.colorScheme.secondaryContainer
    }
    val contentColor = if (isError) {
        MaterialTheme.colorScheme.onErrorContainer
    } else {
        MaterialTheme.colorScheme.onSecondaryContainer
    }
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(24.dp),
        color = containerColor
    ) {
        // Top alignment keeps the icon level with the first line of text when a long message
        // wraps.
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                imageVector = if (isError) Icons.Default.Error else Icons.Default.Info,
                contentDescription = null,
                tint = contentColor
            )
            Text(
                text = text,
                color = contentColor,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Intro banner above the cards. The mode flag switches its icon between Edit and Info and its
 * heading between the change and setup titles.
 */
@Composable
private fun SecurityQuestionSetupHero(isChangeMode: Boolean) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(28.dp),
        color = MaterialTheme.colorScheme.tertiaryContainer.copy(alpha = 0.68f)
    ) {
        Column(
            modifier = Modifier.padding(18.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.onTertiaryContainer.copy(alpha = 0.12f)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = if (isChangeMode) Icons.Default.Edit else Icons.Default.Info,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onTertiaryContainer
                )
            }
            // Uses the same two title strings as the top bar, chosen by the same flag, so the two
            // headings always match.
            val title = if (isChangeMode) {
                stringResource(R.string.account_settings_security_questions_title)
            } else {
                stringResource(R.string.security_questions_title)
            }
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onTertiaryContainer,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall
            )
            Text(
                text = stringResource(R.string.security_questions_hint),
                color = MaterialTheme.colorScheme.onTertiaryContainer.copy(alpha = 0.9f),
                style = MaterialTheme.typography.bodyMedium
            )
            // The pill adds a fixed lock note under the hint text. Its icon is shrunk to 16 dp to
            // fit the pill's label text.
            SecurityQuestionInfoPill(
                icon = {
                    Icon(
                        imageVector = Icons.Default.Lock,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )
                },
                text = stringResource(R.string.security_questions_unlocked_by_password)
            )
        }
    }
}

// Two custom questions count as duplicates when their texts match ignoring case; otherwise the ids must match
private fun isDuplicateQuestion(q1: SecurityQuestion?, q2: SecurityQuestion?, customText1: String, customText2: String): Boolean {
    // If either side is null there is nothing to compare, so the result is false. The save handler
    // has already rejected null selections before this is called.
    if (q1 == null || q2 == null) return false
    val firstIsCustom = SecurityQuestionCatalog.isSpecial(q1.id)
    val secondIsCustom = SecurityQuestionCatalog.isSpecial(q2.id)
    // Callers pass texts that are already trimmed, so only case is ignored here. A pair with one
    // special and one fixed question falls through to the plain id comparison.
    return if (firstIsCustom && secondIsCustom) {
        customText1.equals(customText2, ignoreCase = true)
    } else {
        q1.id == q2.id
    }
}
