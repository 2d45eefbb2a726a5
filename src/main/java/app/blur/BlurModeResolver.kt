/*
 * Decides whether blur may be drawn at all, and which theme style a requested style becomes on
 * this device.
 */
package app.blur

import raltatix.ru.monica.data.ThemeStyle

object BlurModeResolver {
    /**
     * Every disabling condition returns false. Blur is used only when allowed, supported, not
     * reduced, and not both low-power and battery saver.
     */
    fun canUseBlur(
        blurAllowed: Boolean,
        supported: Boolean,
        reduceTransparency: Boolean,
        lowPower: Boolean,
        batterySaver: Boolean
    ): Boolean {
        if (!blurAllowed || !supported) return false
        if (reduceTransparency) return false
        // Low-power blur mode only turns blur off while the battery saver is active
        if (lowPower && batterySaver) return false
        return true
    }

    fun defaultCapabilities(): MonicaBlurCapabilities {
        return MonicaBlurCapabilities(
            supportsRealtimeBlur = BlurConfig.isApi32OrAbove()
        )
    }

    /**
     * For example, on API 31 a GLASS request becomes COMPATIBLE, while on API 33 it stays GLASS.
     */
    fun resolveMode(
        requestedMode: ThemeStyle,
        capabilities: MonicaBlurCapabilities = defaultCapabilities()
    ): ThemeStyle {
        return when (requestedMode) {
            ThemeStyle.AUTOMATIC -> {
                if (capabilities.supportsRealtimeBlur) {
                    ThemeStyle.GLASS
                } else {
                    ThemeStyle.COMPATIBLE
                }
            }

            ThemeStyle.GLASS -> {
                if (capabilities.supportsRealtimeBlur) {
                    ThemeStyle.GLASS
                } else {
                    ThemeStyle.COMPATIBLE
                }
            }

            // With default capabilities supportsBitmapBlur is true, so BACKGROUND_IMAGE stays as
            // requested.
            ThemeStyle.BACKGROUND_IMAGE -> {
                if (capabilities.supportsBitmapBlur) {
                    ThemeStyle.BACKGROUND_IMAGE
                } else {
                    ThemeStyle.COMPATIBLE
                }
            }

            // These styles need no blur capability and pass through unchanged.
            ThemeStyle.LIGHTWEIGHT -> ThemeStyle.LIGHTWEIGHT
            ThemeStyle.COMPATIBLE -> ThemeStyle.COMPATIBLE
        }
    }
}
