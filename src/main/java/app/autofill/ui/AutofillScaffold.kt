/*
 * Builds the Compose pieces for the autofill screens: a scaffold, a header card and the rows
 * inside it. autofillScaffold puts a top bar slot above a rounded content panel. autofillHeader
 * places appInfo beside a close button and, when given text, adds label/value rows drawn by
 * twoColumnRow. appInfo takes an icon and label from the caller's overrides, or else reads them
 * from the package manager on an IO thread, then picks its title, subtitle and letter placeholder
 * from whatever it got. colorizePassword turns the password into per-character colored spans,
 * which twoColumnRow shows as an AnnotatedString.
 */
package app.autofill.ui

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import raltatix.ru.monica.R
import app.autofill.AutofillLogger
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shared UI scaffolding for the autofill flow.
 * Composables for the scaffold, header card and detail rows.
 */

/**
 * App/site identity row: icon (or letter) + title + subtitle.
 * Title: webDomain > appName > packageName-derived > fallback string
 * Subtitle: formatted app name/package when a webDomain is shown,
 * otherwise the package name when it differs from the app name.
 */
@Composable
fun appInfo(
    packageName: String? = null,
    webDomain: String? = null,
    providedIcon: Drawable? = null,
    providedAppName: String? = null,
) {
    val context = LocalContext.current
    val application = context.applicationContext
    // Provided values win; otherwise the package is looked up off the main thread.
    val androidAppInfo by produceState(
        providedIcon to providedAppName,
        application,
        packageName,
        providedIcon,
        providedAppName,
    ) {
        // A single override is enough to skip the lookup entirely, so an override icon with no
        // name leaves the name null rather than filling it from the package manager.
        if (providedIcon != null || providedAppName != null) {
            value = providedIcon to providedAppName
        } else if (packageName == null) {
            value = null to null
        } else {
            // The package manager calls run on Dispatchers.IO so they stay off the main thread.
            value = withContext(Dispatchers.IO) {
                // getApplicationInfo throws when the package is not installed; runCatching turns
                // that, or any other failure, into (null, null) so the row falls back to letters
                // and derived names.
                runCatching {
                    val packageManager = application.packageManager
                    @Suppress("DEPRECATION")
                    val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
                    packageManager.getApplicationIcon(applicationInfo) to
                        packageManager.getApplicationLabel(applicationInfo).toString()
                }.getOrDefault(null to null)
            }
        }
    }
    val (resolvedIcon, appNameResolved) = androidAppInfo

    // The title is chosen in this order: the web domain, then the resolved label, then a name
    // built from the package. For example, "com.example.notes" with no label gives "Notes".
    val mainTitle = if (webDomain != null) {
        webDomain
    } else if (appNameResolved != null) {
        appNameResolved
    } else {
        // When the package name is also null, the title comes from the fallback string resource.
        packageName?.substringAfterLast('.')?.let { it.replaceFirstChar { ch -> ch.uppercaseChar() } }
            ?: context.getString(R.string.autofill_app_name_fallback)
    }

    // Runs again whenever any key changes. The async lookup finishing changes appNameResolved and
    // resolvedIcon, so one header usually logs a second time with the resolved values.
    LaunchedEffect(packageName, webDomain, providedAppName, appNameResolved, resolvedIcon, mainTitle) {
        AutofillLogger.log(
            "PICKER" + "_UI",
            "Header app info diagnostics",
            mapOf(
                "packageName" to (packageName ?: "none"),
                "webDomain" to (webDomain ?: "none"),
                "providedAppName" to (providedAppName ?: "none"),
                "resolvedAppName" to (appNameResolved ?: "none"),
                "hasResolvedIcon" to (resolvedIcon != null),
                "resolvedMainTitle" to mainTitle,
            )
        )
    }

    Row(verticalAlignment = Alignment.CenterVertically) {
        if (resolvedIcon != null) {
            Image(
                painter = rememberDrawablePainter(resolvedIcon),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(8.dp)),
            )
        } else {
            // Letter fallback
            val letterSource = when {
                webDomain != null -> webDomain
                appNameResolved != null -> appNameResolved
                packageName != null -> packageName.substringAfterLast('.')
                else -> stringResource(R.string.autofill_app_name_fallback)
            }
            // If the cleaned source comes back empty, the placeholder shows 'M'.
            val char = stripControlChars(letterSource).firstOrNull()?.uppercaseChar() ?: 'M'
            Surface(
                modifier = Modifier.size(40.dp),
                shape = RoundedCornerShape(8.dp),
                color = MaterialTheme.colorScheme.primary.copy(alpha = 0.2f),
            ) {
                Box(contentAlignment = Alignment.Center) {
                    Text(
                        text = char.toString(),
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
            }
        }

        Spacer(modifier = Modifier.width(12.dp))

        Column {
            Text(
                text = stringResource(R.string.autofill_header_label),
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
            )
            Text(
                text = stripControlChars(mainTitle),
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // With a web domain as the title, the app is named underneath in the formatted string,
            // using its label or else the package name.
            if (webDomain != null) {
                val appSource = appNameResolved ?: packageName
                if (appSource != null) {
                    Text(
                        text = stringResource(R.string.autofill_header_app_format, stripControlChars(appSource)),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            } else if (packageName != null && appNameResolved != null && packageName != appNameResolved) {
                Text(
                    text = stripControlChars(packageName),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * Card header with app info, close button,
 * and optional authority and password rows.
 */
@Composable
fun autofillHeader(
    title: String,
    headerAuthorityText: String? = null,
    headerDetailText: String? = null,
    routingPackageName: String? = null,
    routingWebDomain: String? = null,
    iconOverride: Drawable? = null,
    nameOverride: String? = null,
    onClose: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
    ) {
        // App info + close
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the app info all the width the close button and spacer leave free,
            // so a long title ellipsizes instead of pushing the button off the row.
            Column(modifier = Modifier.weight(1f)) {
                appInfo(
                    packageName = routingPackageName,
                    webDomain = routingWebDomain,
                    providedIcon = iconOverride,
                    providedAppName = nameOverride,
                )
            }
            Spacer(
                modifier = Modifier.width(16.dp),
            )
            // The close icon has no content description, so the button carries no spoken label.
            TextButton(onClick = onClose) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }

        // Optional authority + password rows
        if (!headerAuthorityText.isNullOrEmpty() || !headerDetailText.isNullOrEmpty()) {
            Spacer(
                modifier = Modifier.height(12.dp),
            )
            HorizontalDivider(color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f))
            Spacer(
                modifier = Modifier.height(8.dp),
            )

            if (!headerAuthorityText.isNullOrEmpty()) {
                twoColumnRow(
                    label = stringResource(R.string.autofill_header_authority_label),
                    value = stripControlChars(headerAuthorityText),
                )
            }

            if (!headerDetailText.isNullOrEmpty()) {
                twoColumnRow(
                    label = stringResource(R.string.autofill_header_password_label),
                    value = colorizePassword(
                        stripControlChars(headerDetailText),
                    ),
                )
            }
        }
    }
}

/**
 * Full-screen wrapper: padded top bar area above a content
 * panel with rounded top corners.
 */
@Composable
fun autofillScaffold(
    topBar: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    // statusBarsPadding on the outer column keeps the top bar below the status bar, while the
    // surface color still fills the area behind it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface)
            .statusBarsPadding(),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        ) {
            topBar()
        }
        // clip comes before background so the background takes the rounded top shape, with the
        // outer surface color showing at the corners. navigationBarsPadding comes after background
        // and fillMaxSize, so the panel color reaches under the navigation bar while only the
        // content is inset.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
                .background(MaterialTheme.colorScheme.background)
                .fillMaxSize()
                .navigationBarsPadding(),
        ) {
            content()
        }
    }
}

/**
 * Two-column row: label + value.
 * Supports both String and AnnotatedString values.
 */
@Composable
private fun twoColumnRow(
    label: String,
    value: CharSequence,
    primary: Boolean = false,
) {
    // With primary set, the row uses a dimmer color and the smaller body style; by default it uses
    // full onSurface and bodyMedium.
    val textColor = if (primary) {
        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f)
    } else {
        MaterialTheme.colorScheme.onSurface
    }
    val textStyle = if (primary) {
        MaterialTheme.typography.bodySmall
    } else {
        MaterialTheme.typography.bodyMedium
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 2.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The label is capped at 80dp wide and may wrap. The value takes the remaining width and
        // stays on one ellipsized line.
        Text(
            text = label,
            modifier = Modifier.widthIn(max = 80.dp),
            color = textColor,
            fontWeight = FontWeight.Medium,
            style = textStyle,
        )
        Spacer(
            modifier = Modifier.width(16.dp),
        )
        // String is checked first and gets the row's text color. An AnnotatedString gets no text
        // color here, so its colors come from its spans and the style. Any other CharSequence
        // draws nothing next to the label.
        when (value) {
            is String -> Text(
                text = stripControlChars(value),
                modifier = Modifier.weight(1f),
                color = textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textStyle,
            )

            is AnnotatedString -> Text(
                text = value,
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textStyle,
            )

            else -> { /* no-op for other CharSequence types */ }
        }
    }
}

/**
 * Returns AnnotatedString with characters colorized
 * by type: digits → primary, symbols → error,
 * letters → onSurface.
 */
@Composable
fun colorizePassword(password: String): AnnotatedString {
    val digitColor = MaterialTheme.colorScheme.primary
    val symbolColor = MaterialTheme.colorScheme.error
    val letterColor = MaterialTheme.colorScheme.onSurface
    return buildAnnotatedString {
        for (char in password) {
            // Digits are tested first. Everything that is neither letter nor digit, including
            // spaces, takes the error color. Only letters reach the else branch. For example,
            // "a1!" yields onSurface, primary and error spans.
            val color = when {
                char.isDigit() -> digitColor
                !char.isLetterOrDigit() -> symbolColor
                else -> letterColor
            }
            // Each character gets its own span, so the result has one span per character of the
            // input.
            withStyle(SpanStyle(color = color)) {
                append(char)
            }
        }
    }
}

/**
 * Same as [colorizePassword].
 */
@Composable
fun colorizePasswordString(password: String): AnnotatedString {
    // Delegates directly, so both names give identical output for the same input and theme.
    return colorizePassword(password)
}
