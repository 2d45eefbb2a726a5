/*
 * Gathers composable lambdas into one object so a screen can pass ready-made content to its slots
 * instead of writing each lambda at the call site. Every val wraps a single call to another
 * composable and holds no state of its own. The receiver type decides which content parameters a
 * lambda can be passed to: none, RowScope, ColumnScope or BoxScope. For instance, a Material3
 * Button takes RowScope content. The values do not depend on one another, so they can be read in
 * any order.
 */
package app.ui.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.ui.screens.RefreshButtonContent
import app.ui.screens.SyncButtonContent
import app.ui.screens.PendingUploadButtonContent
import app.ui.screens.InfoRowContent
import app.ui.screens.OpenButtonContent
import app.ui.screens.ActionButtonContent
import app.ui.screens.OutlinedActionButtonContent
import app.ui.screens.LeadingIconContent
import app.ui.screens.SyncButtonAltContent
import app.ui.screens.MdbxSlot01
import app.ui.screens.MdbxSlot05
import app.ui.screens.MdbxSlot41
import app.ui.screens.MdbxSlot42
import app.ui.screens.MdbxSlot43
import app.ui.screens.MdbxSlot44
import app.ui.screens.MdbxSlot45
import app.ui.screens.MdbxSlot46
import app.ui.screens.MdbxSlot47
import app.ui.screens.MdbxSlot48
import app.monica.content.MdbxSlot49
import app.ui.screens.MdbxSlot50
import app.ui.screens.MdbxSlot51
import app.ui.screens.MdbxSlot52
import app.ui.screens.MdbxSlot53
import app.ui.screens.MdbxSlot54
import app.ui.screens.MdbxSlot55
import app.ui.screens.MdbxSlot56

// Shared composable lambdas used by the MDBX manager screen.
object MdbxManagerComposables {
    /**
     * Object properties are initialized once, on first access to the object, so every read of a
     * val returns the same lambda instance. Passing one as a parameter therefore gives Compose an
     * identical argument on each recomposition.
     */
    val slot01: @Composable (() -> Unit) = { MdbxSlot01() }
    val slot02: @Composable (() -> Unit) = { OpenExistingDbText() }
    val slot03: @Composable (() -> Unit) = { TitleLambda() }
    /**
     * Has no receiver, so it fits parameters typed as plain composable lambdas, and it calls the
     * content function with no scope argument.
     */
    val leadingIcon: @Composable (() -> Unit) = { LeadingIconContent.content() }
    /**
     * The body runs with the RowScope as its implicit receiver, so the called composable can use
     * row-only modifiers if it is declared on that scope.
     */
    val slot05: @Composable (RowScope.() -> Unit) = { MdbxSlot05() }
    val slot06: @Composable (RowScope.() -> Unit) = { RollbackTextButtonLabel() }
    val slot07: @Composable (() -> Unit) = { NoContentText() }
    /**
     * A ColumnScope receiver matches the content parameter of Column and similar containers, while
     * BoxScope lambdas such as slot13 match Box.
     */
    val slot08: @Composable (ColumnScope.() -> Unit) = { MdbxInfoItem() }
    val slot09: @Composable (RowScope.() -> Unit) = { OpenButton() }
    val slot10: @Composable (RowScope.() -> Unit) = { ButtonIconLabel() }
    val slot11: @Composable (RowScope.() -> Unit) = { CreateOutlinedButtonLabel() }
    val slot12: @Composable (ColumnScope.() -> Unit) = { ListDividerItem() }
    val slot13: @Composable (BoxScope.() -> Unit) = { CardTitleText() }
    val slot14: @Composable (ColumnScope.() -> Unit) = { ListItemHeader() }
    val slot15: @Composable (RowScope.() -> Unit) = { OutlinedButtonTextLabel() }
    val slot16: @Composable (RowScope.() -> Unit) = { ButtonTextLabel() }
    val slot17: @Composable (RowScope.() -> Unit) = { TextButtonLabelAo() }
    val slot18: @Composable (ColumnScope.() -> Unit) = { DividerItem() }
    val slot19: @Composable (ColumnScope.() -> Unit) = { DividerItemAlt() }
    val slot20: @Composable (BoxScope.() -> Unit) = { NoIncrementalCommitsCard() }
    val slot21: @Composable (ColumnScope.() -> Unit) = { DividerWithSurface() }
    val slot22: @Composable (ColumnScope.() -> Unit) = { DividerItemThird() }
    val slot23: @Composable (() -> Unit) = { BaseCommitIdHint() }
    val slot24: @Composable (RowScope.() -> Unit) = { ExportButton() }
    val slot25: @Composable (RowScope.() -> Unit) = { CopyButtonLambda() }
    val slot26: @Composable (() -> Unit) = { PasteJsonImportLambda() }
    val slot27: @Composable (RowScope.() -> Unit) = { ImportBundleButtonLambda() }
    val slot28: @Composable (RowScope.() -> Unit) = { UploadPendingButtonLambda() }
    val slot29: @Composable (() -> Unit) = { CommitCountLambda() }
    val slot30: @Composable (RowScope.() -> Unit) = { BenchmarkButtonLambda() }
    val slot31: @Composable (BoxScope.() -> Unit) = { DiagnosingCardLambda() }
    val slot32: @Composable (ColumnScope.() -> Unit) = { SpacerItemLambda() }
    /**
     * `this` is the lambda's RowScope receiver, forwarded as the scope argument.
     * RefreshButtonContent then emits an 18 dp icon, a 6 dp spacer and a label, which the
     * enclosing row places side by side.
     */
    val refreshButton: @Composable (RowScope.() -> Unit) = { RefreshButtonContent.content(this) }
    /**
     * Uses the 18 dp icon variant. syncButtonAlt shows the same label with the icon at its default
     * 24 dp, so the two differ only in icon size.
     */
    val syncButton: @Composable (RowScope.() -> Unit) = { SyncButtonContent.content(this) }
    val pendingUploadButton: @Composable (RowScope.() -> Unit) = { PendingUploadButtonContent.content(this) }
    /**
     * Has no receiver because InfoRowContent.content takes no scope. It draws a single 40 dp info
     * icon centered in a Box.
     */
    val infoRow: @Composable (() -> Unit) = { InfoRowContent.content() }
    /**
     * Distinct from slot09, which calls OpenButton rather than OpenButtonContent.
     */
    val openButton: @Composable (RowScope.() -> Unit) = { OpenButtonContent.content(this) }
    val actionButton: @Composable (RowScope.() -> Unit) = { ActionButtonContent.content(this) }
    val outlinedActionButton: @Composable (RowScope.() -> Unit) = { OutlinedActionButtonContent.content(this) }
    val syncButtonAlt: @Composable (RowScope.() -> Unit) = { SyncButtonAltContent.content(this) }
    val slot41: @Composable (RowScope.() -> Unit) = { MdbxSlot41() }
    val slot42: @Composable (RowScope.() -> Unit) = { MdbxSlot42() }
    val slot43: @Composable (RowScope.() -> Unit) = { MdbxSlot43() }
    val slot44: @Composable (RowScope.() -> Unit) = { MdbxSlot44() }
    val slot45: @Composable (() -> Unit) = { MdbxSlot45() }
    val slot46: @Composable (RowScope.() -> Unit) = { MdbxSlot46() }
    val slot47: @Composable (RowScope.() -> Unit) = { MdbxSlot47() }
    val slot48: @Composable (() -> Unit) = { MdbxSlot48() }
    /**
     * MdbxSlot49 is imported from app.monica.content, unlike the other MdbxSlot functions, which
     * come from app.ui.screens.
     */
    val slot49: @Composable (RowScope.() -> Unit) = { MdbxSlot49() }
    val slot50: @Composable (RowScope.() -> Unit) = { MdbxSlot50() }
    val slot51: @Composable (() -> Unit) = { MdbxSlot51() }
    val slot52: @Composable (RowScope.() -> Unit) = { MdbxSlot52() }
    val slot53: @Composable (RowScope.() -> Unit) = { MdbxSlot53() }
    val slot54: @Composable (RowScope.() -> Unit) = { MdbxSlot54() }
    val slot55: @Composable (() -> Unit) = { MdbxSlot55() }
    val slot56: @Composable (() -> Unit) = { MdbxSlot56() }
    val slot57: @Composable (() -> Unit) = { SnapshotNameLabel() }
    /**
     * Calls the same composable as slot11 with no arguments but is a separate lambda instance, so
     * the two are not equal by reference.
     */
    val slot58: @Composable (RowScope.() -> Unit) = { CreateOutlinedButtonLabel() }
    val slot59: @Composable (RowScope.() -> Unit) = { ClearAutoOutlinedButtonLabel() }
    val slot60: @Composable (RowScope.() -> Unit) = { ViewChangesButtonLabel() }
    val slot61: @Composable (RowScope.() -> Unit) = { StructureButtonLabel() }
    val slot62: @Composable (RowScope.() -> Unit) = { RollbackButtonLabel() }
    val slot63: @Composable (RowScope.() -> Unit) = { DeleteButtonLabel() }
    val slot64: @Composable (BoxScope.() -> Unit) = { NoDisplayableChangesCard() }
    val slot65: @Composable (() -> Unit) = { FieldChangeLabel() }
    val slot66: @Composable (() -> Unit) = { FieldChangeLabelAlt() }
    /**
     * Calls ViewChangesButton, a different composable from the ViewChangesButtonLabel used by
     * slot60. Likewise slot68 calls RollbackButton, while slot62 calls RollbackButtonLabel.
     */
    val slot67: @Composable (RowScope.() -> Unit) = { ViewChangesButton() }
    val slot68: @Composable (RowScope.() -> Unit) = { RollbackButton() }
}
