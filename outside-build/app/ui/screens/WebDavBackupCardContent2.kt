/*
 * Emits the WebDAV backup card as a function of (G_2, r_2, Int): a padded column with a styled
 * heading, then a row holding a text column (heading and description) and a control bound to the
 * auto-backup flag, then an optional last-backup row with an icon and relative time, then the
 * element that receives the backup click. Every layout node is emitted the same way: a policy, key
 * hash, locals and materialized modifier are computed, the composer gets the node factory through
 * E when n() is true or M() otherwise, and five values are written through an updater. The toggle
 * and click callbacks are kept in the composer and forward to the companion handlers.
 */
package app.ui.screens

import I1.h_2
import L.D_2
import L.G_2
import L.H_2
import L.c1_2
import L.o1_2
import L.r1_2
import L.s1_2
import L.u1_2
import L.x1_2
import L0.c_2
import L0.j_2
import L0.m_2
import app.monica.content.ResourceIds
import android.content.Context
import android.text.format.DateUtils
import android.widget.Toast
import database.WebDavConfig
import database.WebDavHelper
import k0.X1_2
import m1.g_2
import n0.J4_2
import n0.X3_2
import n0.f0_2
import n0.jc
import r1.f_2
import s0.M2_2
import s0.a1_2
import s0.r_2
import s0.t_2
import w7.M_2
import w7.i_2

/**
 * Holds the scope, WebDAV config, context, helper and the holders that the card reads or writes;
 * the class is itself the three-argument function that emits the content, so an instance can be
 * passed wherever such a lambda is expected.
 */
class WebDavBackupCardContent2(
    private val scope: M_2,
    private val presetFieldState: WebDavConfig,
    private val context: Context,
    private val settings: WebDavHelper,
    private val autoBackup: a1_2<Boolean>,
    private val lastBackup: a1_2<Long>,
    private val testResult: a1_2<Boolean>,
    private val testing: a1_2<Boolean>,
    private val hasError: a1_2<Boolean>,
    private val canTest: a1_2<Boolean>
) : (G_2, r_2, Int) -> Unit {

    override fun invoke(cardScope: G_2, composer: r_2, changed: Int) {
        // Drawing is skipped only when bit 4 of changed is set, bit 0 is clear and w() also
        // returns true: changed = 0x10 masks to 16 and checks w(), while 0x11 masks to 17 and
        // always draws.
        if ((changed and 0x11) == 16 && composer.w()) {
            composer.F()
        } else {
            // The t_2.o call here and the t_2.n call at the end are each guarded by t_2.k().
            if (t_2.k()) {
                t_2.o(341618708, changed, -1, "raltatix.ru.monica.ui.screens.WebDavBackupScreen.<anonymous>.<anonymous>.<anonymous> (WebDavBackupScreen.kt:609)")
            }
            val modifierCompanion = m_2.a_5
            // The same 16 value feeds the column's c1_2.n modifier and the size modifier of the
            // last-backup icon.
            val standardSize = 16f
            val columnModifier = c1_2.n(modifierCompanion, h_2.j(standardSize))
            val arrangement = L.h_2.a
            // Children of the column get a gap of 12 through arrangement.p.
            val columnSpacing = arrangement.p(h_2.j(12f))
            val alignment = c_2.a
            val columnPolicy = D_2.a(columnSpacing, alignment.k(), composer, 6)
            val columnKeyHash = s0.m_2.b(composer, 0).hashCode()
            val columnLocals = composer.K()
            val columnMaterialized = j_2.e(composer, columnModifier)
            val uiNode = g_2.j
            val columnFactory = uiNode.b()
            // When z() returns null, s0.m_2.d() runs before the node is emitted; the same guard is
            // repeated before every node below.
            if (composer.z() == null) {
                s0.m_2.d()
            }
            composer.v()
            if (composer.n()) {
                composer.E(columnFactory)
            } else {
                composer.M()
            }
            // The writes attach the policy, locals, key hash, a uiNode.a() step and the
            // materialized modifier; the row, text column and last-backup row repeat this exact
            // order, so a change to one sequence must be mirrored in the others.
            val columnUpdater = M2_2.b(composer)
            M2_2.f(columnUpdater, columnPolicy, uiNode.d())
            M2_2.f(columnUpdater, columnLocals, uiNode.f())
            M2_2.f(columnUpdater, columnKeyHash, uiNode.c())
            M2_2.d(columnUpdater, uiNode.a())
            M2_2.f(columnUpdater, columnMaterialized, uiNode.e())
            val columnScope = H_2.a
            val title = f_2.a(ResourceIds.backup_title, composer, 0)
            val theme = J4_2.a
            val themeKey = J4_2.b
            val titleStyle = theme.e(composer, themeKey).A()
            jc.j(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 131070)

            val rowModifier = u1_2.h(modifierCompanion, 0f, 1, null)
            // The row uses arrangement.f() and alignment.i(), the same alignment the last-backup
            // row names centerVertically.
            val rowPolicy = o1_2.b(arrangement.f(), alignment.i(), composer, 54)
            val rowKeyHash = s0.m_2.b(composer, 0).hashCode()
            val rowLocals = composer.K()
            val rowMaterialized = j_2.e(composer, rowModifier)
            val rowFactory = uiNode.b()
            if (composer.z() == null) {
                s0.m_2.d()
            }
            composer.v()
            if (composer.n()) {
                composer.E(rowFactory)
            } else {
                composer.M()
            }
            val rowUpdater = M2_2.b(composer)
            M2_2.f(rowUpdater, rowPolicy, uiNode.d())
            M2_2.f(rowUpdater, rowLocals, uiNode.f())
            M2_2.f(rowUpdater, rowKeyHash, uiNode.c())
            M2_2.d(rowUpdater, uiNode.a())
            M2_2.f(rowUpdater, rowMaterialized, uiNode.e())

            val textColumnModifier = r1_2.b(s1_2.a, modifierCompanion, 1.0f, false, 2, null)
            val textColumnPolicy = D_2.a(arrangement.i(), alignment.k(), composer, 0)
            val textColumnKeyHash = s0.m_2.b(composer, 0).hashCode()
            val textColumnLocals = composer.K()
            val textColumnMaterialized = j_2.e(composer, textColumnModifier)
            val textColumnFactory = uiNode.b()
            if (composer.z() == null) {
                s0.m_2.d()
            }
            composer.v()
            if (composer.n()) {
                composer.E(textColumnFactory)
            } else {
                composer.M()
            }
            val textColumnUpdater = M2_2.b(composer)
            M2_2.f(textColumnUpdater, textColumnPolicy, uiNode.d())
            M2_2.f(textColumnUpdater, textColumnLocals, uiNode.f())
            M2_2.f(textColumnUpdater, textColumnKeyHash, uiNode.c())
            M2_2.d(textColumnUpdater, uiNode.a())
            M2_2.f(textColumnUpdater, textColumnMaterialized, uiNode.e())
            jc.j(f_2.a(ResourceIds.backup_title, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.e(composer, themeKey).c(), composer, 0, 0, 131070)
            val description = f_2.a(ResourceIds.backup_description, composer, 0)
            val descriptionStyle = theme.e(composer, themeKey).e()
            // The description is drawn with theme color V(), the same color later used for the
            // last-backup icon and text.
            jc.j(description, null, theme.a(composer, themeKey).V(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 0, 0, 131066)
            composer.U()

            // The flag is read on every run of invoke, so the control shows whatever value the
            // holder has at that moment.
            val autoBackupEnabled = isAutoBackupEnabled(autoBackup)
            // X(665716422) and N() bracket the kept toggle callback; the same bracket with other
            // keys wraps the last-backup block and the click callback.
            composer.X(665716422)
            // The remembered callback is recreated only when its captured inputs change.
            val toggleInputsChanged = composer.l(settings) or composer.l(context)
            var toggleCallback = composer.g()
            // When g() returns the r_2.a.a() value instead of a stored lambda, a new callback is
            // built and stored with O as well.
            if (toggleInputsChanged || toggleCallback == r_2.a.a()) {
                toggleCallback = { enabled: Boolean -> onAutoBackupToggled(settings, context, autoBackup, enabled) }
                composer.O(toggleCallback)
            }
            val onToggle = toggleCallback as (Boolean) -> Unit
            composer.N()
            // The control receives the current flag and onToggle, so each change goes through
            // onAutoBackupToggled.
            n0.yb.c(autoBackupEnabled, onToggle, null, null, false, null, null, composer, 0, 124)
            composer.U()

            composer.X(1112289438)
            // A stored time of 0 or less hides the whole last-backup row.
            if (getLastBackupTime(lastBackup) > 0L) {
                // With now as the reference and a minimum resolution of 60000 ms, the span is
                // given in minutes or larger units, so a backup 30 seconds ago is not reported in
                // seconds.
                val relativeTimeSpanString = DateUtils.getRelativeTimeSpanString(getLastBackupTime(lastBackup), System.currentTimeMillis(), 60000L, 262144)
                val lastBackupModifier = u1_2.h(modifierCompanion, 0f, 1, null)
                val centerVertically = alignment.i()
                val lastBackupPolicy = o1_2.b(arrangement.h(), centerVertically, composer, 48)
                val lastBackupKeyHash = s0.m_2.b(composer, 0).hashCode()
                val lastBackupLocals = composer.K()
                val lastBackupMaterialized = j_2.e(composer, lastBackupModifier)
                val lastBackupFactory = uiNode.b()
                if (composer.z() == null) {
                    s0.m_2.d()
                }
                composer.v()
                if (composer.n()) {
                    composer.E(lastBackupFactory)
                } else {
                    composer.M()
                }
                val lastBackupUpdater = M2_2.b(composer)
                M2_2.f(lastBackupUpdater, lastBackupPolicy, uiNode.d())
                M2_2.f(lastBackupUpdater, lastBackupLocals, uiNode.f())
                M2_2.f(lastBackupUpdater, lastBackupKeyHash, uiNode.c())
                M2_2.d(lastBackupUpdater, uiNode.a())
                M2_2.f(lastBackupUpdater, lastBackupMaterialized, uiNode.e())
                X3_2.e(X1_2.a(h0.a_2.a.a()), null, u1_2.q(modifierCompanion, h_2.j(standardSize)), theme.a(composer, themeKey).V(), composer, 432, 0)
                x1_2.a(u1_2.v(modifierCompanion, h_2.j(8f)), composer, 6)
                // The label and the relative span are joined with one space, for example the
                // last_backup string followed by "5 minutes ago".
                val lastBackupText = f_2.a(ResourceIds.last_backup, composer, 0) + " " + relativeTimeSpanString
                val lastBackupStyle = theme.e(composer, themeKey).e()
                val lastBackupColor = theme.a(composer, themeKey).V()
                jc.j(lastBackupText, null, lastBackupColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, lastBackupStyle, composer, 0, 0, 131066)
                composer.U()
            }
            composer.N()

            composer.X(1112340718)
            // The click callback is rebuilt when any one of scope, presetFieldState, context or
            // settings is reported changed by l(...).
            val buttonInputsChanged = composer.l(scope) or composer.l(presetFieldState) or composer.l(context) or composer.l(settings)
            var buttonCallback = composer.g()
            if (buttonInputsChanged || buttonCallback == r_2.a.a()) {
                buttonCallback = {
                    onBackupClicked(scope, presetFieldState, context, settings, lastBackup, testResult, testing, hasError)
                }
                composer.O(buttonCallback)
            }
            val onClick = buttonCallback as () -> Unit
            composer.N()
            // Enabled only when isBackupInProgress(testResult) is false and
            // isWebDavConfigured(canTest) is true; a configured connection with a run in progress
            // therefore stays disabled.
            f0_2.o(onClick, u1_2.h(modifierCompanion, 0f, 1, null), !isBackupInProgress(testResult) && isWebDavConfigured(canTest), null, null, null, null, null, null, WebDavBackupSingletons.buttonContent(), composer, 805306416, 504)
            composer.U()
            if (t_2.k()) {
                t_2.n()
            }
        }
    }

    companion object {
        private fun onAutoBackupToggled(
            settings: WebDavHelper,
            context: Context,
            autoBackup: a1_2<Boolean>,
            enabled: Boolean
        ) {
            // The holder is set first, then the helper stores the setting, then a Toast with
            // duration 0 (short) names the new state using the enabled or disabled string.
            setAutoBackupEnabled(autoBackup, enabled)
            settings.setAutoBackup(enabled)
            Toast.makeText(context, if (enabled) context.getString(ResourceIds.auto_backup_enabled) else context.getString(ResourceIds.auto_backup_disabled), 0).show()
        }

        private fun onBackupClicked(
            scope: M_2,
            presetFieldState: WebDavConfig,
            context: Context,
            settings: WebDavHelper,
            lastBackup: a1_2<Long>,
            testResult: a1_2<Boolean>,
            testing: a1_2<Boolean>,
            hasError: a1_2<Boolean>
        ) {
            // The handler only builds a ConnectionTestAction from every input plus a trailing null
            // and passes it to i_2.d together with scope; lastBackup and the three flag holders
            // reach the action, not this method's own logic.
            i_2.d(scope, null, null, ConnectionTestAction(presetFieldState, context, settings, lastBackup, testResult, testing, hasError, null), 3, null)
        }
    }
}
