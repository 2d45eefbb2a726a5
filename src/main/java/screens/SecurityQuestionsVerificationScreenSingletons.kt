package screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Help
import androidx.compose.material.icons.filled.Security
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

object SecurityQuestionsVerificationScreenSingletons {
  /**
   * Each lambda is built once with the object, so the screen passes the same instance on every
   * recomposition.
   */
  @JvmField
  var lambda1: @Composable () -> Unit = { ButtonTextLambda() }

  @JvmField
  var lambda2: @Composable () -> Unit = { IconLabelLambda() }

  @JvmField
  var lambda3: @Composable RowScope.() -> Unit = { OutlinedButtonLambda(this) }

  @JvmField
  var lambda4: @Composable () -> Unit = { InfoColumnLambda() }

  @JvmField
  var lambda5: @Composable () -> Unit = { PlainTextLambda() }

  @JvmField
  var lambda6: @Composable () -> Unit = { CaptionTextLambda() }

  @JvmField
  var lambda7: @Composable () -> Unit = { IconOnlyLambda() }

  fun getLambda1(): @Composable () -> Unit {
    return lambda1
  }

  fun getLambda2(): @Composable () -> Unit {
    return lambda2
  }

  fun getLambda3(): @Composable RowScope.() -> Unit {
    return lambda3
  }

  fun getLambda4(): @Composable () -> Unit {
    return lambda4
  }

  fun getLambda5(): @Composable () -> Unit {
    return lambda5
  }

  fun getLambda6(): @Composable () -> Unit {
    return lambda6
  }

  fun getLambda7(): @Composable () -> Unit {
    return lambda7
  }

  internal object ButtonTextLambda {
    @Composable
    operator fun invoke() {
      // Only the text is given; every other argument keeps its default.
      Text(stringResource(ResourceIds.buttonText))
    }
  }

  internal object IconLabelLambda {
    @Composable
    operator fun invoke() {
      Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(ResourceIds.iconLabel))
    }
  }

  internal object OutlinedButtonLambda {
    @Composable
    operator fun invoke(outlinedButtonScope: RowScope) {
      Text(stringResource(ResourceIds.outlinedButtonText))
    }
  }

  internal object InfoColumnLambda {
    @Composable
    operator fun invoke() {
      // Column node: padded, spaced children
      Column(
        modifier = Modifier.padding(18.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
      ) {
        // Box node: clipped, tinted background holding the icon
        Box(
          modifier = Modifier.size(44.dp).clip(CircleShape)
            .background(MaterialTheme.colorScheme.onSecondaryContainer.copy(alpha = 0.1f)),
          contentAlignment = Alignment.Center
        ) {
          // The theme colour given here is used for the icon.
          Icon(Icons.Default.Security, null, tint = MaterialTheme.colorScheme.onSecondaryContainer)
        }
        // The box ends with the icon, so the title and description that follow are not part of it.
        // The text, colour, weight and style are used.
        Text(
          stringResource(ResourceIds.infoTitle),
          color = MaterialTheme.colorScheme.onSecondaryContainer,
          fontWeight = FontWeight.Bold,
          style = MaterialTheme.typography.headlineSmall
        )
        // Only the text and the faded colour are used, along with the style.
        Text(
          stringResource(ResourceIds.infoDescription),
          color = MaterialTheme.colorScheme.onSecondaryContainer.copy(alpha = 0.88f),
          style = MaterialTheme.typography.bodyMedium
        )
      }
    }
  }

  internal object PlainTextLambda {
    @Composable
    operator fun invoke() {
      Text(stringResource(ResourceIds.plainText))
    }
  }

  internal object CaptionTextLambda {
    @Composable
    operator fun invoke() {
      Text(stringResource(ResourceIds.captionText))
    }
  }

  internal object IconOnlyLambda {
    @Composable
    operator fun invoke() {
      // No colour is given, so this icon uses the default colour.
      Icon(Icons.Default.Help, null)
    }
  }
}
