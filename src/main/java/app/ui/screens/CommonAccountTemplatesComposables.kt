package app.ui.screens

import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

/**
 * 通用账户模板界面中复用的可组合 lambda
 */
object CommonAccountTemplatesComposables {

    // 标题文本
    val accountTitleLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(ResourceIds.account),
            style = MaterialTheme.typography.titleLarge
        )
    }
    
    // 带描述的图标
    val accountIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = stringResource(ResourceIds.credit_card)
        )
    }
    
    // 标题文本
    val titleTextLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(ResourceIds.loading_104)
        )
    }
    
    // 无描述的图标
    val progressIndicatorLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = null
        )
    }
    
    // 主要按钮文本
    val primaryButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.loading_104))
    }
    
    // 卡片内的说明文本
    val cardTitleLambda: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(ResourceIds.hidden_card),
            modifier = Modifier.padding(16.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
    }
    
    // 列表项: 包含说明文本的卡片
    val listItemLambda: @Composable LazyItemScope.() -> Unit = {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(MaterialTheme.colorScheme.surfaceContainerHigh),
            content = cardTitleLambda
        )
    }
    
    // 底部弹窗拖动手柄
    @OptIn(ExperimentalMaterial3Api::class)
    val spacerLambda: @Composable () -> Unit = { BottomSheetDefaults.DragHandle() }
    
    // 文本标签
    val tokenTextLambda: @Composable () -> Unit = {
        Text(text = stringResource(ResourceIds.cvv))
    }

    // 文本按钮内容
    val textButtonCancelLambda: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(ResourceIds.cancel))
    }
    
    // 按钮内容
    val buttonConfirmLambda: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(ResourceIds.confirm))
    }
    
    // 文本按钮内容
    val textButtonAddLambda: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(ResourceIds.add))
    }

    // 文本按钮内容
    val textButtonSkipLambda : @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.cancel))
    }
    
    // 文本标签
    val labelTextLambda: @Composable () -> Unit = {
        Text(text = stringResource(ResourceIds.expiration_date))
    }

    // 文本按钮内容
    val textButtonEditLambda : @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.edit))
    }

    // 文本按钮内容
    val buttonDeleteLambda: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(ResourceIds.confirm))
    }


    // 文本按钮内容
    val textButtonSaveLambda : @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.cancel))
    }
    
    // 文本标签
    val textLabelALambda: @Composable () -> Unit = {
        Text(text = stringResource(ResourceIds.text_label_a))
    }

    // 文本标签
    val textLabelBLambda: @Composable () -> Unit = {
        Text(text = stringResource(ResourceIds.text_label_b))
    }
    
    // 文本标签
    val textLabelCLambda: @Composable () -> Unit = {
        Text(text = stringResource(ResourceIds.text_label_c))
    }
    
    // 文本标签
    val textLabelDLambda: @Composable () -> Unit = {
        Text(text = stringResource(ResourceIds.text_label_d))
    }
    
    // 文本标签
    val textLabelELambda: @Composable () -> Unit = {
        Text(text = stringResource(ResourceIds.text_label_e))
    }
    
    // 文本标签
    val textLabelFLambda: @Composable () -> Unit = {
        Text(text = stringResource(ResourceIds.text_label_f))
    }
    
    // 文本标签
    val textLabelGLambda: @Composable () -> Unit = {
        Text(text = stringResource(ResourceIds.text_label_g))
    }
    
    // 20dp 带着色的图标
    val iconRowLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Edit,
            contentDescription = stringResource(ResourceIds.icon_row_description),
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
    
    // 20dp 带着色的图标
    val iconRowTintedLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = stringResource(ResourceIds.add),
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.error
        )
    }

}
