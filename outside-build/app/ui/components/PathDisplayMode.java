package app.ui.components;

import e7.b_2;

/**
 * entries is built once, when the class is loaded, from values().
 */
enum PathDisplayMode {
    LeafOnly,
    FullPath;

    private static final e7.a_2 entries = b_2.a(values());
}
