/*
 * Holds everything AddEditWifiScreenKt.buildImportLayout needs apart from the Composer and
 * Integer. That covers an f1_2 scope, item, option, group and folder lists, a Set of selected ids
 * and a folder DAO. It also covers an enabled flag, confirm and dismiss actions, SSID, password
 * and notes strings, a hidden flag and a WifiSecurity value. The rest is a field list, seven l_2
 * change callbacks and three int flags. invoke appends its two arguments to these twenty-six
 * values and returns the layout call's result. The List and Set references are stored as given, so
 * changes made to those collections elsewhere show up in the next invoke.
 */
package app.ui.screens;

import L.f1_2;

import java.util.List;
import java.util.Set;

import l7.Function0;
import l7.Function2;
import l7.l_2;

import s0.Composer;

import raltatix.ru.monica.data.mivera.MiveraFolderDao;
import raltatix.ru.monica.data.model.WifiSecurity;

// Restart lambda that re-invokes the Wi-Fi edit layout with its captured arguments.
public final class WifiScreenWrapper implements Function2 {
    public final f1_2 $scope;
    public final List $items;
    public final Set $selectedIds;
    public final List $options;
    public final List $groups;
    public final List $folders;
    public final MiveraFolderDao $folderDao;
    public final boolean $enabled;
    public final Function0 $onConfirm;
    public final l_2 $onSelectionChange;
    public final Function0 $onDismiss;
    public final String $ssid;
    public final l_2 $onSsidChange;
    /**
     * The password string is kept as received and forwarded unchanged in the fourteenth argument
     * slot.
     */
    public final String $password;
    public final l_2 $onPasswordChange;
    public final String $notes;
    public final l_2 $onNotesChange;
    public final boolean $hidden;
    public final l_2 $onHiddenChange;
    public final WifiSecurity $security;
    public final l_2 $onSecurityChange;
    public final List $fields;
    public final l_2 $onFieldsChange;
    public final int $changed;
    public final int $changed1;
    public final int $default;

    /**
     * Each of the twenty-six parameters is stored in its matching field without a null check.
     * Their order equals the argument order used for buildImportLayout in invoke.
     */
    public WifiScreenWrapper(f1_2 scope, List items, Set selectedIds, List options, List groups, List folders, MiveraFolderDao folderDao, boolean enabled, Function0 onConfirm, l_2 onSelectionChange, Function0 onDismiss, String ssid, l_2 onSsidChange, String password, l_2 onPasswordChange, String notes, l_2 onNotesChange, boolean hidden, l_2 onHiddenChange, WifiSecurity security, l_2 onSecurityChange, List fields, l_2 onFieldsChange, int changed, int changed1, int defaults) {
        this.$scope = scope;
        this.$items = items;
        this.$selectedIds = selectedIds;
        this.$options = options;
        this.$groups = groups;
        this.$folders = folders;
        this.$folderDao = folderDao;
        this.$enabled = enabled;
        this.$onConfirm = onConfirm;
        this.$onSelectionChange = onSelectionChange;
        this.$onDismiss = onDismiss;
        this.$ssid = ssid;
        this.$onSsidChange = onSsidChange;
        this.$password = password;
        this.$onPasswordChange = onPasswordChange;
        this.$notes = notes;
        this.$onNotesChange = onNotesChange;
        this.$hidden = hidden;
        this.$onHiddenChange = onHiddenChange;
        this.$security = security;
        this.$onSecurityChange = onSecurityChange;
        this.$fields = fields;
        this.$onFieldsChange = onFieldsChange;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$default = defaults;
    }

    @Override // l7.Function2
    public final Object invoke(Object p1, Object p2) {
        // p1 and p2 are cast without checks, so a first argument that is not a Composer, or a
        // second that is not an Integer, throws ClassCastException before the layout is built.
        return AddEditWifiScreenKt.buildImportLayout(this.$scope, this.$items, this.$selectedIds, this.$options, this.$groups, this.$folders, this.$folderDao, this.$enabled, this.$onConfirm, this.$onSelectionChange, this.$onDismiss, this.$ssid, this.$onSsidChange, this.$password, this.$onPasswordChange, this.$notes, this.$onNotesChange, this.$hidden, this.$onHiddenChange, this.$security, this.$onSecurityChange, this.$fields, this.$onFieldsChange, this.$changed, this.$changed1, this.$default, (Composer) p1, (Integer) p2);
    }
}
