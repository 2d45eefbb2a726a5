/*
 * Lists the four modes an unlock assessment can report.
 */
package uniffi.mdbx_ffi

enum class MdbxTigaMode {
    
    SKY,
    MULTI,
    POWER,
    GLITTER;
    companion object
}
