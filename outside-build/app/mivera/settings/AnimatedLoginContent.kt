/*
 * Renders the server-address field followed by a fading certificate and mTLS section, inside an
 * AnimatedVisibilityScope supplied by the caller. All eight MutableStates come from the
 * constructor and are read and written through helper functions, so the caller owns them and sees
 * every edit. sectionVisibleState is also read by CertificateButtonContent, which keeps this
 * section and that button's label in step, and the six certificate states pass unchanged to
 * TlsAnimatedContent.
 */
package app.mivera.settings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.components.OutlinedTextField

/**
 * 服务器地址输入框与可展开的证书设置区域。
 */
internal class AnimatedLoginContent(
    private val valueState: MutableState<String>,
    private val sectionVisibleState: MutableState<Boolean>,
    private val authTypeState: MutableState<String>,
    private val pemState: MutableState<String>,
    private val pkcs12State: MutableState<String>,
    private val passwordState: MutableState<String>,
    private val aliasState: MutableState<String>,
    private val tlsState: MutableState<String>,
) {
    /**
     * Extension on AnimatedVisibilityScope, so it must be called with such a scope as its
     * receiver, for example from inside an enclosing AnimatedVisibility content lambda.
     */
    @Composable
    fun AnimatedVisibilityScope.content() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(8.dp))

            OutlinedTextField(
                value = fieldValue(valueState),
                onValueChange = {
                    setTrimmedValue(valueState, it.trim())
                },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(selfHostedUrlLabel) },
                placeholder = { Text(exampleUrlText) },
                leadingIcon = serverUrlLeadingIcon,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Uri,
                    imeAction = ImeAction.Next
                ),
                singleLine = true
            )

            // 证书与 mTLS 设置，展开/收起时淡入淡出
            AnimatedVisibility(
                visible = isCertificateSectionVisible(sectionVisibleState),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // Receives the state objects themselves rather than their values, so edits made
                // inside the section write straight back into the caller's state and are kept when
                // the section is hidden.
                TlsAnimatedContent(
                    authType = authTypeState,
                    pemUri = pemState,
                    pkcs12Uri = pkcs12State,
                    pkcs12Password = passwordState,
                    keyPairAlias = aliasState,
                    tlsKeyStoreType = tlsState
                )
            }
        }
    }
}
