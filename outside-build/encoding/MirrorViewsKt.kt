/*
 * Wraps the receiver and the given buffer together in a MirrorView, returned as a Mirror.
 */
package encoding

import codec.Mirror
import codec.MirrorView

fun c8.A_2.createMirrorView(mirrorBuffer: c8.d_2): Mirror {
    return MirrorView(this, mirrorBuffer)
}
