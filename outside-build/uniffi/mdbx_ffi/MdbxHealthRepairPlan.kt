/*
 * Holds a repair plan: a token, automatic items, conflicting items, blockers, and a flag saying
 * whether the plan can be applied.
 */
package uniffi.mdbx_ffi

data class MdbxHealthRepairPlan(
    var `token`: kotlin.String, 
    var `automaticItems`: List<MdbxHealthRepairItem>, 
    var `conflictItems`: List<MdbxHealthRepairItem>, 
    var `blockers`: List<MdbxHealthRepairBlocker>, 
    var `canApply`: kotlin.Boolean
) {
    companion object
}
