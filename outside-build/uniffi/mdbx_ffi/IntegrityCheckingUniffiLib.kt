/*
 * Binds a native library's checksum and version getters through JNA direct mapping, so the Kotlin
 * bindings can be compared with the loaded native build before any real call is made. The first
 * access to the object runs its init block. That block registers the external declarations against
 * the library found for the component name, then passes the object to two check helpers that can
 * call the getters. Each getter takes no arguments and returns a fixed value from native code: a
 * Short per exported function or method, and one Int for the contract version. Registration must
 * finish before either helper runs, and a throw anywhere in init leaves the object unusable for
 * the rest of the process.
 */
package uniffi.mdbx_ffi

import com.sun.jna.Native

// Native checksum getters, compared against the bindings' expected values when the library is loaded.
internal object IntegrityCheckingUniffiLib {
    /**
     * Runs once, on the first access to the object, under the JVM's class-initialisation lock, so
     * concurrent first callers wait instead of registering twice. If any of the three steps
     * throws, the first caller gets ExceptionInInitializerError and every later access gets
     * NoClassDefFoundError, so a failed load or mismatch is never retried within the same process.
     */
    init {
        // Links each external declaration below to the native symbol with exactly the same name in
        // the library chosen by findLibraryName for this component. Renaming a Kotlin declaration,
        // or changing its return type, changes which symbol or signature JNA expects. This step
        // has to come first, because calling an external function that has not been registered
        // throws UnsatisfiedLinkError.
        Native.register(IntegrityCheckingUniffiLib::class.java, findLibraryName(componentName = "mdbx_ffi"))
        // Receives this object so the helper can reach the Int getter at the end of the object. It
        // runs before the checksum pass, so the contract version is looked at before any
        // per-function checksum is read.
        uniffiCheckContractApiVersion(this)
        // Receives this object so the helper can reach the Short getters below. Any getter the
        // helper calls must stay declared here, and the native library must export a symbol of
        // that exact name.
        uniffiCheckApiChecksums(this)
    }
    /**
     * The getters from here through the upgrade_vault one carry func in their names and checksum
     * free functions of the library rather than methods on an object. Short is signed, so a 16-bit
     * checksum with its top bit set, for example 40000 (0x9C40), arrives here as -25536. Any
     * comparison must treat both sides as the same 16-bit pattern, not as unsigned numbers.
     */
    external fun uniffi_mdbx_ffi_checksum_func_create_blob_sync_session(
    ): Short
external fun uniffi_mdbx_ffi_checksum_func_create_integrity_root_sync_session(
    ): Short
external fun uniffi_mdbx_ffi_checksum_func_create_portable_backup(
    ): Short
external fun uniffi_mdbx_ffi_checksum_func_create_sync_wire_session(
    ): Short
/**
 * The create_vault variants are separate native symbols with separate checksums. A signature
 * change in one variant shows up only in its own getter, so each variant needs its own declaration
 * here.
 */
external fun uniffi_mdbx_ffi_checksum_func_create_vault(
    ): Short
external fun uniffi_mdbx_ffi_checksum_func_create_vault_with_password_security_key(
    ): Short
external fun uniffi_mdbx_ffi_checksum_func_create_vault_with_tiga_mode(
    ): Short
/**
 * The default_* getters each checksum one function on its own. They return the checksum value, not
 * the limit values, so reading one of them never yields a limit.
 */
external fun uniffi_mdbx_ffi_checksum_func_default_attachment_batch_limits(
    ): Short
external fun uniffi_mdbx_ffi_checksum_func_default_attachment_content_limits(
    ): Short
external fun uniffi_mdbx_ffi_checksum_func_default_attachment_presentation_limits(
    ): Short
external fun uniffi_mdbx_ffi_checksum_func_default_commit_action_limits(
    ): Short
external fun uniffi_mdbx_ffi_checksum_func_default_composite_write_operation_limits(
    ): Short
external fun uniffi_mdbx_ffi_checksum_func_default_conflict_summary_limits(
    ): Short
external fun uniffi_mdbx_ffi_checksum_func_default_object_disclosure_limits(
    ): Short
external fun uniffi_mdbx_ffi_checksum_func_default_object_metadata_disclosure_limits(
    ): Short
external fun uniffi_mdbx_ffi_checksum_func_default_presentation_metadata_limits(
    ): Short
external fun uniffi_mdbx_ffi_checksum_func_default_snapshot_lifecycle_limits(
    ): Short
external fun uniffi_mdbx_ffi_checksum_func_default_snapshot_management_limits(
    ): Short
external fun uniffi_mdbx_ffi_checksum_func_default_snapshot_summary_limits(
    ): Short
external fun uniffi_mdbx_ffi_checksum_func_default_sync_wire_payload_bytes(
    ): Short
external fun uniffi_mdbx_ffi_checksum_func_default_write_operation_limits(
    ): Short
/**
 * The two inspect_vault getters are plain functions like the ones around them. They need no vault
 * object, so they can be called as soon as registration in init has finished.
 */
external fun uniffi_mdbx_ffi_checksum_func_inspect_vault_integrity_root(
    ): Short
external fun uniffi_mdbx_ffi_checksum_func_inspect_vault_migration(
    ): Short
/**
 * The manifest getters follow the same pattern: one Short per exported function, with the name
 * copied exactly from the native export, including the mdbx_ that repeats after func_.
 */
external fun uniffi_mdbx_ffi_checksum_func_mdbx_build_capability_manifest(
    ): Short
external fun uniffi_mdbx_ffi_checksum_func_mdbx_runtime_manifest(
    ): Short
/**
 * Five open_vault variants follow, each with its own symbol. The longest,
 * with_password_security_key_and_device_context, must be spelled out in full; Kotlin allows long
 * identifiers, and a shortened name would not find the native symbol.
 */
external fun uniffi_mdbx_ffi_checksum_func_open_vault(
    ): Short
external fun uniffi_mdbx_ffi_checksum_func_open_vault_with_password_security_key(
    ): Short
external fun uniffi_mdbx_ffi_checksum_func_open_vault_with_password_security_key_and_device_context(
    ): Short
external fun uniffi_mdbx_ffi_checksum_func_open_vault_with_security_key(
    ): Short
external fun uniffi_mdbx_ffi_checksum_func_upgrade_vault(
    ): Short
/**
 * The getters from here through validate_blob_manifest_response checksum methods of the blob sync
 * session type. Their names keep the type name lower-cased and run together, mdbxblobsyncsession,
 * followed by the method name, and must match the native export character for character.
 */
external fun uniffi_mdbx_ffi_checksum_method_mdbxblobsyncsession_accept_hello(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxblobsyncsession_accept_hello_ack(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxblobsyncsession_acknowledge_blob_chunk(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxblobsyncsession_acknowledge_blob_manifest_page(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxblobsyncsession_begin_blob_sync(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxblobsyncsession_blob_chunk_request(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxblobsyncsession_blob_manifest_request(
    ): Short
/**
 * This getter checksums a method, not the value the method would return. Calling it touches no
 * session state and needs no session instance.
 */
external fun uniffi_mdbx_ffi_checksum_method_mdbxblobsyncsession_blob_replication_is_negotiated(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxblobsyncsession_blob_resume(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxblobsyncsession_blob_sync_phase(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxblobsyncsession_hello(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxblobsyncsession_restart_blob_transfer_after_abort(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxblobsyncsession_restore_blob_sync(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxblobsyncsession_validate_blob_chunk_response(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxblobsyncsession_validate_blob_manifest_response(
    ): Short
/**
 * Five getters cover the integrity root sync session type, named the same way with
 * mdbxintegrityrootsyncsession between method_ and the method name.
 */
external fun uniffi_mdbx_ffi_checksum_method_mdbxintegrityrootsyncsession_accept_hello(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxintegrityrootsyncsession_accept_hello_ack(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxintegrityrootsyncsession_hello(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxintegrityrootsyncsession_integrity_root_is_negotiated(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxintegrityrootsyncsession_remote_integrity_root_checkpoint(
    ): Short
/**
 * The getters from here through resume, twenty-one in all, checksum methods of the sync wire
 * session type. Paired names such as accept_ and encode_ for the same message are distinct
 * symbols, and each has its own checksum.
 */
external fun uniffi_mdbx_ffi_checksum_method_mdbxsyncwiresession_accept_blob_chunk_request(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxsyncwiresession_accept_blob_chunk_response(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxsyncwiresession_accept_blob_manifest_page_request(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxsyncwiresession_accept_blob_manifest_page_response(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxsyncwiresession_accept_hello(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxsyncwiresession_accept_hello_ack(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxsyncwiresession_accept_integrity_root_hello(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxsyncwiresession_accept_integrity_root_hello_ack(
    ): Short
/**
 * The inbound-handling getters sit alphabetically among the others. The order of declarations here
 * has no effect on registration, because JNA binds by name and not by position.
 */
external fun uniffi_mdbx_ffi_checksum_method_mdbxsyncwiresession_acknowledge_inbound(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxsyncwiresession_discard_inbound(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxsyncwiresession_encode_blob_chunk_request(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxsyncwiresession_encode_blob_chunk_response(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxsyncwiresession_encode_blob_manifest_page_request(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxsyncwiresession_encode_blob_manifest_page_response(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxsyncwiresession_encode_hello(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxsyncwiresession_encode_hello_ack(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxsyncwiresession_encode_integrity_root_hello(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxsyncwiresession_encode_integrity_root_hello_ack(
    ): Short
/**
 * Like every Short getter here, this one returns its value without reading any session. A stable
 * value across calls is expected, since it describes the compiled native method rather than
 * runtime data.
 */
external fun uniffi_mdbx_ffi_checksum_method_mdbxsyncwiresession_pending_inbound_sequence(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxsyncwiresession_restore_resume(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxsyncwiresession_resume(
    ): Short
/**
 * The getters from here through verify_rollback_anchor, one hundred and seventy in all, checksum
 * methods of the vault type, each prefixed with method_mdbxvault_. They make up most of the
 * object, so most symbol mismatches after a native rebuild will appear in this block.
 */
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_abort_external_blob_transfer(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_acquire_external_blob_lease(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_active_session_info(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_apply_health_repair(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_apply_incremental_sync_segment(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_apply_manual_sync_bundle(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_assess_tiga_unlock_policy(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_assign_object_label(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_authorize_tiga_operation(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_compare_integrity_root_checkpoints(
    ): Short
/**
 * The with_content and with_external_content variants are separate methods with separate
 * checksums. Declaring only one would leave the other unchecked, and would cause a failure if the
 * checksum helper calls it.
 */
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_create_attachment_with_content(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_create_attachment_with_external_content(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_create_automatic_snapshot(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_create_backup(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_create_content_manifest(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_create_entry(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_create_incremental_sync_bootstrap(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_create_integrity_root_checkpoint(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_create_manual_snapshot(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_create_object(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_create_object_label(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_create_object_relation(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_create_payload_migration_plan(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_create_payload_migration_plan_with_device_context(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_create_project(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_create_rollback_anchor(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_delete_attachment(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_delete_entry(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_delete_object_label(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_delete_object_relation(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_delete_snapshot(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_diagnostics_summary(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_enable_integrity_root(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_evaluate_tombstone_purge_eligibility(
    ): Short
/**
 * The _with_limits, _on_branch and _on_branch_with_limits forms of each execute method are four
 * distinct symbols. Their names must keep exactly the order branch-then-limits used by the native
 * exports.
 */
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_execute_attachment_batch(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_execute_attachment_batch_with_limits(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_execute_composite_write_operation(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_execute_composite_write_operation_on_branch(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_execute_composite_write_operation_on_branch_with_limits(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_execute_composite_write_operation_with_limits(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_execute_payload_migration(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_execute_payload_migration_with_device_context(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_execute_write_operation(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_execute_write_operation_on_branch(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_execute_write_operation_on_branch_with_limits(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_execute_write_operation_with_limits(
    ): Short
/**
 * The export, find and get getters that follow are read the same way as all the others. Their
 * names only select a symbol; calling one never performs the export, lookup or fetch its name
 * mentions.
 */
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_export_incremental_sync_segment(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_export_manual_sync_bundle(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_find_permanent_purge_receipt_by_target(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_find_permanent_purge_receipt_by_tombstone(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_find_tombstone_by_target(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_get_attachment(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_get_attachment_summary(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_get_collection_profile(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_get_collection_summary(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_get_commit_history(
    ): Short
/**
 * The _v2 getters sit beside their unversioned counterparts, and both have their own symbols.
 * Removing the older declaration while the checksum helper still calls it breaks compilation, and
 * removing the native export breaks the call at run time.
 */
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_get_commit_history_v2(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_get_extension_profile(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_get_object(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_get_object_label_summary(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_get_object_relation(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_get_object_relation_summary(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_get_object_summary(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_get_snapshot_lifecycle(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_get_snapshot_structure_preview(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_get_snapshot_summary(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_has_external_blob(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_health_check(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_incremental_sync_checkpoint(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_info(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_inspect_incremental_sync_segment(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_integrity_root_status(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_list_all_deleted_object_summaries(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_list_attachment_summaries(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_list_attachments(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_list_branches(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_list_collection_summaries(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_list_commit_diff(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_list_commit_history(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_list_commit_history_v2(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_list_deleted_attachment_summaries(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_list_deleted_attachments(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_list_deleted_collection_summaries(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_list_deleted_entries(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_list_deleted_object_summaries(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_list_entries(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_list_extension_profiles(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_list_external_blob_references(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_list_managed_snapshots(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_list_object_label_assignment_summaries_by_label(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_list_object_label_assignment_summaries_by_object(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_list_object_label_assignments(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_list_object_label_summaries(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_list_object_labels(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_list_object_relation_summaries_from(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_list_object_relation_summaries_to(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_list_object_relations_from(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_list_object_relations_to(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_list_object_summaries(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_list_objects(
    ): Short
/**
 * The list_security_audit_events pair repeats the _v2 pattern, with two symbols and two checksums;
 * each must stay in step with the native library on its own.
 */
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_list_security_audit_events(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_list_security_audit_events_v2(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_list_snapshot_summaries(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_list_unlock_methods(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_list_unresolved_conflict_summaries(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_list_unresolved_conflicts(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_metadata_cache_stats(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_move_entry(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_plan_automatic_snapshot_prune(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_plan_health_repair(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_prune_automatic_snapshots(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_purge_tombstone(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_read_attachment_content(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_read_external_blob_chunk(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_read_session_remaining_secs(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_rebuild_integrity_root(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_register_extension_profile(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_release_external_blob_lease(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_remove_object_label_assignment(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_remove_unlock_method(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_rename_attachment(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_renew_external_blob_lease(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_replace_attachment_content(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_replace_attachment_external_content(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_replace_extension_profiles(
    ): Short
/**
 * The three reset_master_password variants differ only by suffix. The
 * with_tiga_mode_and_device_context form is a separate symbol, not a combination of the other two.
 */
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_reset_master_password(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_reset_master_password_with_tiga_mode(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_reset_master_password_with_tiga_mode_and_device_context(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_resolve_attachment_conflict_custom(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_resolve_conflict(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_resolve_entry_conflict_custom_payload(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_resolve_object_label_assignment_conflict_custom(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_resolve_object_label_conflict_custom(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_resolve_object_relation_conflict_custom(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_resolve_project_conflict_custom(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_resolve_tiga_policy(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_restore_entry(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_restore_snapshot(
    ): Short
/**
 * The reveal_object, reveal_object_label and reveal_object_relation families each come in four
 * forms: plain, with_device_context, with_device_context_and_limits and with_limits. That makes
 * twelve declarations, and each must match its native export exactly.
 */
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_reveal_object(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_reveal_object_label(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_reveal_object_label_with_device_context(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_reveal_object_label_with_device_context_and_limits(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_reveal_object_label_with_limits(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_reveal_object_relation(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_reveal_object_relation_with_device_context(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_reveal_object_relation_with_device_context_and_limits(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_reveal_object_relation_with_limits(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_reveal_object_with_device_context(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_reveal_object_with_device_context_and_limits(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_reveal_object_with_limits(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_revert_commit(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_rotate_key_epoch(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_run_metadata_benchmark(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_schedule_tombstone_purge(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_set_collection_profile(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_set_extension_capabilities(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_set_tiga_profile(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_setup_local_security_key_unlock(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_setup_local_security_key_unlock_with_device_context(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_setup_password_security_key_unlock(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_unregister_extension_profile(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_update_entry(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_update_object(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_update_object_label(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_update_object_relation(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_verify_attachment_integrity(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_verify_content_manifest(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_verify_integrity_root(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_verify_integrity_root_checkpoint(
    ): Short
external fun uniffi_mdbx_ffi_checksum_method_mdbxvault_verify_rollback_anchor(
    ): Short
/**
 * The only getter that returns Int. It has no function or method part in its name and no uniffi_
 * prefix, so it describes the native library as a whole. Its name and its Int return type must
 * still match the native export exactly for the JNA binding to find it.
 */
external fun ffi_mdbx_ffi_uniffi_contract_version(
    ): Int

}
