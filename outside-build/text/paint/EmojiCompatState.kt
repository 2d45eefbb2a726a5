/*
 * Supplies a state that reports whether EmojiCompat has finished loading. The state is cached once
 * created. While loading is still under way, a mutableStateOf(false) is returned, and the init
 * callback later flips it to true and replaces the cache.
 */
package text.paint

import androidx.emoji2.text.EmojiCompat
import runtime.CardSettingsState
import runtime.SnapshotStateKt

internal class EmojiCompatState : CompatStateProvider {
    private var compatState: CardSettingsState?
    init {
        this.compatState = if (EmojiCompat.isConfigured()) createCompatState() else null as CardSettingsState?
    }

    private fun setCompatState(state: CardSettingsState) {
        this.compatState = state
    }

    private fun createCompatState(): CardSettingsState {
        val emojiCompat = EmojiCompat.get()
        // 1 means loading has already succeeded.
        if (emojiCompat.loadState == 1) {
            return LoadedState(true)
        }
        val loadedState = SnapshotStateKt.mutableStateOf(false)
        emojiCompat.registerInitCallback(object : EmojiCompat.InitCallback() {
            // On failure only the cache is replaced; the state already handed out stays false.
            override fun onFailed(throwable: Throwable?) {
                setCompatState(EmptyMap.state())
            }

            override fun onInitialized() {
                loadedState.value = true
                setCompatState(LoadedState(true))
            }
        })
        return loadedState
    }

    override fun provide(): CardSettingsState {
        if (this.compatState != null) {
            return this.compatState as CardSettingsState
        }
        if (EmojiCompat.isConfigured()) {
            return createCompatState().also { this.compatState = it }
        }
        // This fallback is not cached, so a later call can still create a real state once
        // EmojiCompat is configured.
        return EmptyMap.state()
    }
}
