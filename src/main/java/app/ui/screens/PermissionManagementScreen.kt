/*
 * Shows this app's permissions as a scrollable list fed by three state flows from the view model,
 * and sends a tapped permission to a system settings page. The composable collects entries, errors
 * and loading. Each entry becomes a category section, a non-null errors value is passed to the
 * stats card, and loading both disables refresh and overlays a spinner. Two local flags show the
 * onboarding card and the help dialog. A tap goes to openPermissionSettings, which picks the
 * settings intent from the permission id.
 */
package app.ui.screens

import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Help
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.components.PermissionCategorySection
import app.ui.components.PermissionHelpDialog
import app.ui.components.PermissionInfoCard
import app.ui.components.showPermissionStatsCard
import app.vault2.VaultViewModel
import app.monica.content.ResourceIds
import raltatix.ru.monica.data.model.PermissionInfo
import raltatix.ru.monica.data.model.PermissionStatus

/**
 * 权限管理主界面
 * 构建总体界面布局、处理用户交互和权限跳转逻辑
 * 
 * @param onNavigateBack 返回上一层的回调
 * @param viewModel 权限ViewModel实例
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PermissionManagementScreen(
    onNavigateBack: () -> Unit,
    viewModel: VaultViewModel = viewModel()
) {
    val context = LocalContext.current
    // Each emission recomposes the list, and each element destructures into a category and its
    // permission list, one section per element in emission order.
    val permissionsByCategory = viewModel.entries.collectAsState()
    // The value of the errors flow is what the stats card receives, and the card is skipped while
    // it is null.
    val stats = viewModel.errors.collectAsState()
    // One loading value drives both the refresh button's enabled state and the spinner overlay, so
    // refresh cannot be triggered again until loading clears.
    val isLoading = viewModel.loading.collectAsState()
    // Both flags use remember, not rememberSaveable, so they reset when the screen leaves
    // composition or the configuration changes, and the onboarding card reappears then.
    val showHelpDialog = remember { mutableStateOf(false) }
    val showOnboarding = remember { mutableStateOf(true) }
    
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(ResourceIds.permission_management_title)) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = stringResource(ResourceIds.back)
                        )
                    }
                },
                actions = {
                    // 刷新按钮
                    IconButton(
                        onClick = viewModel::refresh,
                        enabled = !isLoading.value
                    ) {
                        Icon(
                            imageVector = Icons.Default.Refresh,
                            contentDescription = stringResource(ResourceIds.refresh)
                        )
                    }
                    
                    // 帮助按钮
                    IconButton(onClick = { showHelpDialog.value = true }) {
                        Icon(
                            imageVector = Icons.Default.Help,
                            contentDescription = stringResource(ResourceIds.help)
                        )
                    }
                }
            )
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.Center
        ) {
            // 主内容区域
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                // 首次使用引导卡片
                if (showOnboarding.value) {
                    PermissionInfoCard(
                        onDismiss = { showOnboarding.value = false }
                    )
                }
                
                // 权限统计卡片
                stats.value?.let { permissionStats ->
                    showPermissionStatsCard(permissionStats)
                }
                
                // 按分类显示权限列表
                permissionsByCategory.value.forEach { (category, permissions) ->
                    PermissionCategorySection(
                        category = category,
                        permissions = permissions,
                        onPermissionClick = { permission ->
                            openPermissionSettings(context, permission)
                        }
                    )
                }
                
                // 底部间距
                Spacer(modifier = Modifier.height(32.dp))
            }
            
            // 加载指示器
            if (isLoading.value) {
                // Drawn after the Column in a centered Box, so the spinner sits over the middle of
                // the list while the list stays visible and scrollable.
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(16.dp)
                        .size(48.dp)
                )
            }
        }
    }
    
    // 帮助对话框
    if (showHelpDialog.value) {
        // Placed outside the Scaffold and driven only by the flag, so dismissing resets it and the
        // help button can open it again.
        PermissionHelpDialog(
            onDismiss = { showHelpDialog.value = false }
        )
    }
}

/**
 * 打开对应权限的系统设置页面
 */
private fun openPermissionSettings(context: android.content.Context, permission: PermissionInfo) {
    // Unavailable permissions return silently, so tapping them opens nothing and shows no toast.
    if (permission.status == PermissionStatus.UNAVAILABLE) {
        // 不可用的权限不做处理
        return
    }
    
    // Only ActivityNotFoundException is caught, and any other exception from startActivity
    // propagates to the click handler.
    try {
        // The id chooses the page. "ACCESSIBILITY" opens the device-wide accessibility list, not
        // an app-specific page. Any other id, such as a camera entry, opens this app's details
        // page, where the user finds its permissions.
        val intent = when (permission.id) {
            "ACCESSIBILITY" -> {
                Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
            }
            else -> {
                // 跳转到应用详情页，用户可以在那里管理权限
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // The application details action needs a package URI to know which app to
                    // show; fromParts builds "package:" followed by this app's package name.
                    data = android.net.Uri.fromParts("package", context.packageName, null)
                }
            }
        }
        
        // The result is not awaited, so the list reflects any changed permission only after the
        // view model refreshes, for example through the refresh button.
        context.startActivity(intent)
        
    } catch (e: ActivityNotFoundException) {
        // 如果找不到设置页面，显示一个提示
        android.widget.Toast.makeText(
            context,
            context.getString(ResourceIds.open_settings_failed),
            android.widget.Toast.LENGTH_SHORT
        ).show()
    }
}
