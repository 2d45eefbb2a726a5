/*
 * Wraps the history list as a two-argument composable: the constructor captures an enabled flag,
 * confirm and cancel callbacks, the items, the history repository, a scope, a context, the
 * password view model and a change mask, and each invoke forwards them with the Composer and
 * Integer to GeneratorFieldUtils.renderHistoryList.
 */
package app.ui.screens;

import android.content.Context;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import raltatix.ru.monica.data.HistoryRepository;

import app.vault2.PasswordViewModel;

import w7.M_2;

public final class ListContent implements Function2 {
    public final boolean enabled;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final List items;
    public final HistoryRepository historyRepository;
    public final M_2 scope;
    public final Context context;
    public final PasswordViewModel passwordViewModel;
    public final int changed;

    public ListContent(boolean enabled, Function0 onConfirm, Function0 onCancel, List items, HistoryRepository historyRepository, M_2 scope, Context context, PasswordViewModel passwordViewModel, int changed) {
        this.enabled = enabled;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.items = items;
        this.historyRepository = historyRepository;
        this.scope = scope;
        this.context = context;
        this.passwordViewModel = passwordViewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // Both invoke arguments are cast before the call, so anything other than a Composer and an
        // Integer fails with ClassCastException; the renderer's return value is passed back as is.
        return GeneratorFieldUtils.renderHistoryList(enabled, onConfirm, onCancel, items, historyRepository, scope, context, passwordViewModel, changed, (Composer) a, (Integer) b);
    }
}
