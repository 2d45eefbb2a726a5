/*
 * Defines the sign-in states, the server choices, shared label lambdas, thin getters and setters
 * over Compose state, and the MiveraLoginScreen composable. The screen keeps each form field in
 * its own remembered state and follows vm.loginState. While it is shown, it feeds vm.events to an
 * event collector that is handed onDone and several of those states so events can change them. The
 * current LoginState decides what is on screen: the fields are locked and a code field appears in
 * TwoFactor, a response field appears in Captcha, and an error card appears in Error. The main
 * button calls vm.submitCode in TwoFactor and vm.login in every other state.
 */
package app.mivera.settings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.ui.components.OutlinedTextField
import mivera.MiveraSyncEntry

/**
 * Where a sign-in stands.
 */
sealed class LoginState {
    /**
     * The singleton states carry no data, so compare them with == or is.
     */
    object Idle : LoginState()
    object Loading : LoginState()
    /**
     * The screen shows this state in its error card, apart from the errorMessage text that the
     * event collector is given.
     */
    data class Error(val message: String) : LoginState()

    /** newDevice: the code confirms this device rather than a two-step provider. */
    data class TwoFactor(val providers: List<String>, val newDevice: Boolean) : LoginState()
    /**
     * siteKey is nullable; the screen itself only shows message and a field for the typed
     * response.
     */
    data class Captcha(val message: String, val siteKey: String?) : LoginState()
    object Success : LoginState()
}

/**
 * The server kinds the sign-in offers.
 */
enum class DropdownOption(val displayName: String) {
    /**
     * displayName is the text shown for an option. The entry's name, such as "OFFICIAL", is what
     * the serverType state holds and is matched against.
     */
    OFFICIAL("Mivera 官方服务器"),
    SELF_HOSTED("自托管服务器"),
}

/**
 * Labels and icons the sign-in pieces share, built once.
 */
internal class MiveraLoginLambdas private constructor() {
    /**
     * Each property is a composable lambda that shows one fixed icon or text.
     */
    val backButtonIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回") }
    val clientCertificateLabel: @Composable () -> Unit = { Text("客户端证书 PKCS#12（Base64）") }
    val certPasswordLabel: @Composable () -> Unit = { Text("证书密码") }
    val certAliasLabel: @Composable () -> Unit = { Text("证书别名") }
    val certPemLabel: @Composable () -> Unit = { Text("CA 证书（PEM）") }
    val certPemPlaceholder: @Composable () -> Unit = { Text("-----BEGIN CERTIFICATE-----") }

    /**
     * Because the only instance is created once here, every caller gets the same lambda objects on
     * every recomposition.
     */
    companion object {
        val instance = MiveraLoginLambdas()
    }
}

internal const val serverLabel = "服务器"

/**
 * Trailing slashes are removed from the saved URL before it is compared with DEFAULT_SERVER_URL.
 * Any other URL counts as self-hosted. The result is an enum name, not a displayName.
 */
internal fun labelFor(url: String): String =
    if (url.trimEnd('/') == MiveraSyncEntry.DEFAULT_SERVER_URL) DropdownOption.OFFICIAL.name else DropdownOption.SELF_HOSTED.name

internal fun getLoginState(state: State<LoginState>): LoginState = state.value
internal fun isAuthMenuExpanded(state: MutableState<Boolean>): Boolean = state.value
internal fun setAuthMenuExpanded(state: MutableState<Boolean>, expanded: Boolean) { state.value = expanded }
internal fun setAuthTypeName(state: MutableState<String>, name: String) { state.value = name }
internal fun isCertificateSectionVisible(state: MutableState<Boolean>): Boolean = state.value
/**
 * The extension getter on MutableState<Boolean> below compiles to the same JVM signature as this
 * function, and the extension setter clashes with its partner the same way. Giving the top-level
 * functions distinct JVM names lets both pairs exist.
 */
@JvmName("isPasswordVisibleOf")
internal fun isPasswordVisible(state: MutableState<Boolean>): Boolean = state.value
@JvmName("setPasswordVisibleOf")
internal fun setPasswordVisible(state: MutableState<Boolean>, visible: Boolean) { state.value = visible }

/**
 * Every extension below reads or writes the same value of any state of a matching type. The names
 * only say what the caller uses that state for, so for example primary and certPem are
 * interchangeable on a MutableState<String>.
 */
internal val MutableState<Boolean>.isPasswordVisible: Boolean get() = value
internal fun MutableState<Boolean>.setPasswordVisible(visible: Boolean) { value = visible }
internal val MutableState<String>.primary: String get() = value
internal fun MutableState<String>.setPrimary(text: String) { value = text }
internal val MutableState<String>.secondary: String get() = value
internal fun MutableState<String>.setSecondary(text: String) { value = text }
internal val MutableState<String>.certAlias: String get() = value
internal fun MutableState<String>.setCertAlias(text: String) { value = text }
internal val MutableState<String>.certPem: String get() = value
internal fun MutableState<String>.setCertPem(text: String) { value = text }
internal val MutableState<Boolean>.isMtlsEnabled: Boolean get() = value
internal fun MutableState<Boolean>.setMtls(enabled: Boolean) { value = enabled }
internal fun MutableState<String>.setServerUrl(url: String) { value = url }
internal fun MutableState<String>.setServerLabel(label: String) { value = label }
internal fun MutableState<String?>.setErrorMessage(message: String?) { value = message }
internal fun MutableState<Boolean>.setLoading(loading: Boolean) { value = loading }
internal val MutableState<Boolean>.isSubmitting: Boolean get() = value
internal fun MutableState<Boolean>.setSubmitting(submitting: Boolean) { value = submitting }
internal fun MutableState<String>.setCertAliasText(alias: String) { value = alias }
internal fun MutableState<String>.setCertTitle(title: String) { value = title }
internal fun MutableState<String>.setCertDetail(detail: String) { value = detail }
internal fun MutableState<Boolean>.setCertVisible(visible: Boolean) { value = visible }

/**
 * Sign-in to a Mivera server: the server (official or a self-hosted URL, kept as the server URL
 * setting), email and master password, then the code of a second step when the server asks for
 * one. onDone runs once the account is signed in and synced.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MiveraLoginScreen(vm: MiveraSyncEntry, onBack: () -> Unit, onDone: () -> Unit) {
    // Starts from the vault's saved URL. The text field edits only this local copy, and it reaches
    // the view model only through vm.login.
    val serverUrl = remember { mutableStateOf(vm.serverUrl) }
    // Holds a DropdownOption name produced by labelFor, so a saved official URL opens with the
    // official option selected.
    val serverType = remember { mutableStateOf(labelFor(vm.serverUrl)) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    // loading starts true and, with submitting and the certificate states, is handed to the event
    // collector, which gets the only references besides this screen.
    val loading = remember { mutableStateOf(true) }
    val submitting = remember { mutableStateOf(false) }
    val certAlias = remember { mutableStateOf("") }
    val certTitle = remember { mutableStateOf("") }
    val certDetail = remember { mutableStateOf("") }
    val certVisible = remember { mutableStateOf(false) }
    val email = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val passwordVisible = remember { mutableStateOf(false) }
    val code = remember { mutableStateOf("") }
    val captcha = remember { mutableStateOf("") }
    val menuExpanded = remember { mutableStateOf(false) }
    val tlsVisible = remember { mutableStateOf(false) }
    val caPem = remember { mutableStateOf("") }
    val mtls = remember { mutableStateOf(false) }
    val pkcs12 = remember { mutableStateOf("") }
    val certPassword = remember { mutableStateOf("") }
    val certPasswordVisible = remember { mutableStateOf(false) }
    // collectAsState turns the view model's flow into State, so every new LoginState recomposes
    // the screen.
    val loginState = vm.loginState.collectAsState()

    // Keyed on vm, so collection starts when the screen enters composition, stops when it leaves,
    // and restarts if a different vm is passed.
    LaunchedEffect(vm) {
        vm.events.collect(
            MiveraLoginEventCollector(
                onDone, serverUrl, serverType, errorMessage, loading, submitting,
                certAlias, certTitle, certDetail, certVisible,
            )
        )
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("登录 Mivera") },
                navigationIcon = { MiveraLoginIconContent(onBack).invoke() },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // A serverType that matches no entry name falls back to OFFICIAL.
            val selected = DropdownOption.entries.firstOrNull { it.name == serverType.value } ?: DropdownOption.OFFICIAL
            ExposedDropdownMenuBox(expanded = menuExpanded.value, onExpandedChange = { menuExpanded.value = it }) {
                with(AuthTypeDropdown(selected, menuExpanded, serverType)) { content() }
            }
            // The URL field is only shown for a self-hosted server. Anything typed there stays in
            // serverUrl but is ignored at submit while OFFICIAL is selected.
            AnimatedVisibility(visible = selected == DropdownOption.SELF_HOSTED) {
                // Input is trimmed on every keystroke, so the URL can never hold leading or
                // trailing spaces.
                OutlinedTextField(
                    value = serverUrl.value,
                    onValueChange = { serverUrl.value = it.trim() },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("服务器地址") },
                    placeholder = { Text("https://vault.example.com") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri),
                    singleLine = true,
                )
            }
            // Cast once per recomposition and reused below. When it is non-null, the email and
            // password fields are locked, the code field and the cancel button appear, and the
            // main button sends the code instead of the login.
            val twoFactor = loginState.value as? LoginState.TwoFactor
            OutlinedTextField(
                value = email.value,
                onValueChange = { email.value = it },
                modifier = Modifier.fillMaxWidth(),
                enabled = twoFactor == null,
                label = { Text("邮箱") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                singleLine = true,
            )
            // The password is passed to vm.login exactly as typed, while the email is trimmed
            // first.
            OutlinedTextField(
                value = password.value,
                onValueChange = { password.value = it },
                modifier = Modifier.fillMaxWidth(),
                enabled = twoFactor == null,
                label = { Text("主密码") },
                trailingIcon = { PasswordVisibilityButton(passwordVisible).content() },
                visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                singleLine = true,
            )
            if (twoFactor != null) {
                // newDevice picks the hint, either that a device-verification code was emailed or
                // that a two-step code is needed.
                Text(if (twoFactor.newDevice) "服务器已向邮箱发送新设备验证码" else "请输入两步验证码")
                OutlinedTextField(
                    value = code.value,
                    onValueChange = { code.value = it.trim() },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("验证码") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                )
                // The "send code by email" button is only offered for a two-step prompt whose
                // providers list contains EMAIL_PROVIDER. A new-device prompt never shows it.
                if (!twoFactor.newDevice && twoFactor.providers.contains(EMAIL_PROVIDER)) {
                    // submitting is raised before the request. This screen never clears it itself;
                    // only the event collector holds the same state.
                    TextButton(onClick = { submitting.value = true; vm.sendEmailCode() }) { Text("发送验证码邮件") }
                }
            }
            (loginState.value as? LoginState.Captcha)?.let { state ->
                Text(state.message)
                // The trimmed response is always passed to vm.login, as an empty string when no
                // captcha was asked for.
                OutlinedTextField(
                    value = captcha.value,
                    onValueChange = { captcha.value = it.trim() },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Captcha response") },
                    singleLine = true,
                )
            }
            // Shows or hides the certificate section. Its fields keep their values while hidden.
            TextButton(onClick = { tlsVisible.value = !tlsVisible.value }) {
                with(CertificateButtonContent(tlsVisible)) { content() }
            }
            AnimatedVisibility(visible = isCertificateSectionVisible(tlsVisible)) {
                // The certificate states are handed over together, and this passes the
                // AnimatedVisibility scope on to the renderer.
                TlsAnimatedContent(certAlias, caPem, mtls, pkcs12, certPassword, certPasswordVisible).renderTlsContent(this)
            }
            // Only the Error state shows this card. errorMessage below is separate state that a
            // click on the main button clears.
            if (loginState.value is LoginState.Error) {
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer),
                ) {
                    with(ErrorCardContent(loginState)) { content() }
                }
            }
            errorMessage.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // The URL is chosen at click time: DEFAULT_SERVER_URL for OFFICIAL, otherwise the
            // typed serverUrl. The button needs a non-blank email and a non-empty password even in
            // TwoFactor. It is disabled only in Loading and does not check whether a code was
            // entered.
            Button(
                onClick = {
                    submitting.value = true
                    errorMessage.value = null
                    val url = if (selected == DropdownOption.OFFICIAL) MiveraSyncEntry.DEFAULT_SERVER_URL else serverUrl.value
                    if (twoFactor != null) vm.submitCode(code.value) else vm.login(url, email.value.trim(), password.value, captcha.value)
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = loginState.value != LoginState.Loading && email.value.isNotBlank() && password.value.isNotEmpty(),
            ) {
                // The button's label is derived from the current loginState.
                with(LoginButtonContent(loginState)) { content() }
            }
            // Only a pending two-step or new-device prompt can be cancelled, which hands control
            // back to vm.cancelLogin.
            if (twoFactor != null) {
                TextButton(onClick = { vm.cancelLogin() }) { Text("取消") }
            }
        }
    }
}

/**
 * The provider id, as a string, that TwoFactor.providers is searched for.
 */
private const val EMAIL_PROVIDER = "1"
