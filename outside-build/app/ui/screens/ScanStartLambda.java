/*
 * Binds ten values at construction so that a later no-argument call can run
 * OneDriveConnectionCard.startLogin with them: an Activity, a OneDriveUploader, a
 * LocalVaultManager and seven others. It has no logic of its own. invoke only forwards the fields
 * in constructor order and returns whatever startLogin returns.
 */
package app.ui.screens;

import android.app.Activity;

import database.OneDriveUploader;

import app.vault2.LocalVaultManager;

import l7.Function0;

import s0.a1_2;

import w7.M_2;

public final class ScanStartLambda implements Function0 {
    /**
     * The Activity stays reachable for as long as this instance is referenced.
     */
    public final Activity activity;
    public final M_2 viewModel;
    public final a1_2 loadingState;
    public final a1_2 errorState;
    public final OneDriveUploader repository;
    public final a1_2 settingsState;
    public final LocalVaultManager navigator;
    public final a1_2 itemsState;
    public final a1_2 filterState;
    public final a1_2 selectionState;

    public ScanStartLambda(Activity activity, M_2 viewModel, a1_2 loadingState, a1_2 errorState, OneDriveUploader repository, a1_2 settingsState, LocalVaultManager navigator, a1_2 itemsState, a1_2 filterState, a1_2 selectionState) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.repository = repository;
        this.settingsState = settingsState;
        this.navigator = navigator;
        this.itemsState = itemsState;
        this.filterState = filterState;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke() {
        // The argument order must match startLogin's parameters exactly. Five of them share the
        // type a1_2, so swapping two would still compile but would pass the wrong state.
        return OneDriveConnectionCard.startLogin(this.activity, this.viewModel, this.loadingState, this.errorState, this.repository, this.settingsState, this.navigator, this.itemsState, this.filterState, this.selectionState);
    }
}
