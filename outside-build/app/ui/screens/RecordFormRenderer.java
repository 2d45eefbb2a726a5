/*
 * Binds twenty-two values for addEditBankCardScreen into a two-argument function object, leaving
 * only the Composer and the change mask to be supplied at call time. invoke casts its first
 * argument to Composer and unboxes the second as an Integer. It appends both after the stored
 * values, in constructor order, and returns the result.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import modifier.UiModifier;

import app.vault2.BankCardViewModel;

public final class RecordFormRenderer implements Function2 {
    public final BankCardViewModel viewModel;
    /**
     * The Long fields id, folderId, parentId, categoryId and timestamp are boxed and may be null;
     * they are forwarded without any check.
     */
    public final Long id;
    public final Function0 stateK;
    public final Long folderId;
    public final Long parentId;
    public final String title;
    public final Long categoryId;
    public final String subtitle;
    public final Long timestamp;
    public final String label;
    /**
     * flagX, flagZ and flagA are plain booleans mixed in among the callbacks. Swapping two of them
     * would still compile, so their order must match addEditBankCardScreen's parameters.
     */
    public final boolean flagX;
    public final Function0 stateY;
    public final boolean flagZ;
    public final boolean flagA;
    public final Function1 stateB;
    public final Function1 stateC;
    public final Function1 stateD;
    public final Function1 stateE;
    public final UiModifier padding;
    public final int countG;
    public final int countH;
    public final int countI;

    public RecordFormRenderer(BankCardViewModel viewModel, Long id, Function0 stateK, Long folderId, Long parentId, String title, Long categoryId, String subtitle, Long timestamp, String label, boolean flagX, Function0 stateY, boolean flagZ, boolean flagA, Function1 stateB, Function1 stateC, Function1 stateD, Function1 stateE, UiModifier padding, int countG, int countH, int countI) {
        this.viewModel = viewModel;
        this.id = id;
        this.stateK = stateK;
        this.folderId = folderId;
        this.parentId = parentId;
        this.title = title;
        this.categoryId = categoryId;
        this.subtitle = subtitle;
        this.timestamp = timestamp;
        this.label = label;
        this.flagX = flagX;
        this.stateY = stateY;
        this.flagZ = flagZ;
        this.flagA = flagA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.padding = padding;
        this.countG = countG;
        this.countH = countH;
        this.countI = countI;
    }

    /**
     * A second argument that is not an Integer, a Long for example, fails the cast with
     * ClassCastException, and a null fails on unboxing, both before addEditBankCardScreen runs.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        return AddEditBankCardScreenKt.addEditBankCardScreen(this.viewModel, this.id, this.stateK, this.folderId, this.parentId, this.title, this.categoryId, this.subtitle, this.timestamp, this.label, this.flagX, this.stateY, this.flagZ, this.flagA, this.stateB, this.stateC, this.stateD, this.stateE, this.padding, this.countG, this.countH, this.countI, (Composer) composer, ((Integer) changed).intValue());
    }
}
