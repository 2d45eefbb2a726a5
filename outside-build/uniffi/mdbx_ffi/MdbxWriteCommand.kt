/*
 * Defines a closed set of write requests as immutable value types, each holding the identifiers
 * and payload fields that one change needs. Because the class is sealed, a `when` over
 * MdbxWriteCommand can be exhaustive, so adding a case makes every such match fail to compile
 * until the new case is handled. Data classes base equals, hashCode, copy and toString on their
 * fields, so two commands with equal values compare equal.
 */
package uniffi.mdbx_ffi

sealed class MdbxWriteCommand {
    data class CreateProject(
        val `projectId`: String, val `title`: String) : MdbxWriteCommand() {
        companion object
    }
    
    data class RenameProject(
        val `projectId`: String, val `title`: String) : MdbxWriteCommand() {
        companion object
    }
    
    data class DeleteProject(
        val `projectId`: String) : MdbxWriteCommand() {
        companion object
    }
    
    /**
     * parentProjectId is nullable, so a restore can be requested without naming a parent.
     */
    data class RestoreProject(
        val `projectId`: String, val `parentProjectId`: String?) : MdbxWriteCommand() {
        companion object
    }
    
    data class MoveProject(
        val `projectId`: String, val `parentProjectId`: String?) : MdbxWriteCommand() {
        companion object
    }
    
    data class CreateProjectWithParent(
        val `projectId`: String, val `title`: String, val `parentProjectId`: String?) : MdbxWriteCommand() {
        companion object
    }
    
    /**
     * Carries both the current projectId and targetProjectId, so a move names its source as well
     * as its destination.
     */
    data class MoveEntry(
        val `entryId`: String, val `projectId`: String, val `targetProjectId`: String) : MdbxWriteCommand() {
        companion object
    }
    
    data class UpdateEntry(
        val `entryId`: String, val `projectId`: String, val `entryType`: String, val `title`: String, val `payloadJson`: String) : MdbxWriteCommand() {
        companion object
    }
    
    data class DeleteEntry(
        val `entryId`: String, val `projectId`: String) : MdbxWriteCommand() {
        companion object
    }
    
    data class RestoreEntry(
        val `entryId`: String, val `projectId`: String) : MdbxWriteCommand() {
        companion object
    }
    
    data class CreateEntry(
        val `entryId`: String, val `projectId`: String, val `entryType`: String, val `title`: String, val `payloadJson`: String) : MdbxWriteCommand() {
        companion object
    }
    
    /**
     * payloadJson is an unparsed string that is not checked here, and the UInt schema version
     * rules out negative values.
     */
    data class CreateObjectLabel(
        val `labelId`: String, val `collectionId`: String, val `name`: String, val `payloadJson`: String, val `payloadSchemaVersion`: UInt) : MdbxWriteCommand() {
        companion object
    }
    
    /**
     * Unlike CreateObjectLabel it has no collectionId, so this command cannot move a label to
     * another collection.
     */
    data class UpdateObjectLabel(
        val `labelId`: String, val `name`: String, val `payloadJson`: String, val `payloadSchemaVersion`: UInt) : MdbxWriteCommand() {
        companion object
    }
    
    data class DeleteObjectLabel(
        val `labelId`: String) : MdbxWriteCommand() {
        companion object
    }
    
    data class AssignObjectLabel(
        val `assignmentId`: String, val `objectId`: String, val `labelId`: String) : MdbxWriteCommand() {
        companion object
    }
    
    data class RemoveObjectLabelAssignment(
        val `assignmentId`: String) : MdbxWriteCommand() {
        companion object
    }
    
    data class CreateObjectRelation(
        val `relationId`: String, val `sourceObjectId`: String, val `targetObjectId`: String, val `relationKind`: String, val `payloadJson`: String, val `payloadSchemaVersion`: UInt) : MdbxWriteCommand() {
        companion object
    }
    
    /**
     * Source and target object ids are absent, so an update can change only the kind and payload
     * of a relation.
     */
    data class UpdateObjectRelation(
        val `relationId`: String, val `relationKind`: String, val `payloadJson`: String, val `payloadSchemaVersion`: UInt) : MdbxWriteCommand() {
        companion object
    }
    
    data class DeleteObjectRelation(
        val `relationId`: String) : MdbxWriteCommand() {
        companion object
    }
    
    /**
     * This empty companion gives callers a receiver for extension functions declared on
     * MdbxWriteCommand.Companion.
     */
    companion object
}
