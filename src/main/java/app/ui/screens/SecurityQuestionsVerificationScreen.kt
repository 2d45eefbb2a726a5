/*
 * Lets the user prove they know the answers to the two stored security questions. The screen asks
 * cryptoManager whether questions exist and, if they do, for each question's id. Ids the catalog
 * marks as special take their text from cryptoManager. All other ids take it from the catalog, in
 * Chinese or in the other language. The two answers live in local state and reach
 * verifySecurityAnswers only when the button is pressed. A false result raises a flag that shows
 * an error until either answer is edited again. The top bar's arrow and the bottom button both
 * call onNavigateBack.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import crypto2.CryptoManager
import raltatix.ru.monica.R
import raltatix.ru.monica.data.SecurityQuestionCatalog
import screens.SecurityQuestionsVerificationScreenSingletons
import java.util.Locale

/**
 * Recovering the master password: both saved security questions must be answered before
 * [onVerificationSuccess] opens the reset. Without saved questions only the way back is offered.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SecurityQuestionsVerificationScreen(
    cryptoManager: CryptoManager,
    onNavigateBack: () -> Unit,
    onVerificationSuccess: () -> Unit
) {
    // Any default locale with the language code zh, such as zh_CN or zh_TW, selects the Chinese
    // question texts; every other language gets the other set.
    val isChinese = Locale.getDefault().language == "zh"
    // Read once when the screen enters composition and then kept by remember. Questions saved
    // while the screen stays open therefore do not switch it to the answer form.
    val questionsSet = remember { cryptoManager.isInitialized() }
    var answer1 by remember { mutableStateOf("") }
    var answer2 by remember { mutableStateOf("") }
    // Set only by a failed verification and reset by any edit, so the error line never outlives
    // the answers it refers to.
    var failed by remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.security_questions_title)) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack, content = SecurityQuestionsVerificationScreenSingletons.lambda2)
                }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp, vertical = 14.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer)
            ) {
                SecurityQuestionsVerificationScreenSingletons.lambda4()
            }
            // With no questions saved there is nothing to check. Three fixed composables replace
            // the form: the second is drawn in titleMedium text and the third in the
            // onSurfaceVariant content color. Only the back button below remains as an action.
            if (!questionsSet) {
                SecurityQuestionsVerificationScreenSingletons.lambda7()
                ProvideTextStyle(MaterialTheme.typography.titleMedium, SecurityQuestionsVerificationScreenSingletons.lambda5)
                CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onSurfaceVariant, content = SecurityQuestionsVerificationScreenSingletons.lambda6)
            } else {
                // A question the user wrote is shown as its stored text.
                val questionOne = cryptoManager.getQuestionOneId().let { id ->
                    if (SecurityQuestionCatalog.isSpecial(id)) cryptoManager.getAnswerOne(isChinese) else SecurityQuestionCatalog.byId(id, isChinese)?.questionText
                }.orEmpty()
                // Resolved exactly like the first question. A null from either branch, such as an
                // id the catalog does not know, becomes an empty heading through orEmpty.
                val questionTwo = cryptoManager.getQuestionTwoId().let { id ->
                    if (SecurityQuestionCatalog.isSpecial(id)) cryptoManager.getAnswerTwo(isChinese) else SecurityQuestionCatalog.byId(id, isChinese)?.questionText
                }.orEmpty()
                Text(questionOne, style = MaterialTheme.typography.titleSmall)
                // Each change stores the text exactly as typed, with no trimming, and clears the
                // failure flag.
                OutlinedTextField(
                    value = answer1,
                    onValueChange = { answer1 = it; failed = false },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.security_answer)) },
                    singleLine = true
                )
                Text(questionTwo, style = MaterialTheme.typography.titleSmall)
                OutlinedTextField(
                    value = answer2,
                    onValueChange = { answer2 = it; failed = false },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.security_answer)) },
                    singleLine = true
                )
                if (failed) {
                    Text(stringResource(R.string.security_answers_incorrect), color = MaterialTheme.colorScheme.error)
                }
                // Enabled only when both answers hold at least one non-whitespace character. The
                // answers are passed as typed, so any trimming or case folding is left to
                // verifySecurityAnswers. Success calls onVerificationSuccess and leaves the fields
                // unchanged; failure only sets the flag.
                Button(
                    onClick = {
                        if (cryptoManager.verifySecurityAnswers(answer1, answer2)) onVerificationSuccess() else failed = true
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = answer1.isNotBlank() && answer2.isNotBlank()
                ) { SecurityQuestionsVerificationScreenSingletons.lambda1() }
            }
            // Shown in both branches, below the form or the notice, as a second way back beside
            // the top bar's arrow.
            OutlinedButton(onClick = onNavigateBack, modifier = Modifier.fillMaxWidth(), content = SecurityQuestionsVerificationScreenSingletons.lambda3)
        }
    }
}
