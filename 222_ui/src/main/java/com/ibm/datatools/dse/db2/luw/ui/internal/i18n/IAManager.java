/*
 * Supplies translated UI text for the plug-in as public static String fields that the Eclipse NLS
 * class fills in from a properties bundle when this class is first initialized. Other code reads a
 * field such as IAManager.ListView_type directly; there are no getters. A field is linked to its
 * text only by name: each field receives the value whose key spells the field name exactly, so
 * fields and bundle keys must be changed together.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.i18n;

import org.eclipse.osgi.util.NLS;

/**
 * This is NL Enabler Helper for com.ibm.datatools.dse.db2.luw.ui plugin
 */
@SuppressWarnings("nls")
public class IAManager extends NLS  {

	/**
	 * Base name of the bundle, resolved as messages.properties in the i18n package; NLS picks
	 * locale variants such as messages_fr.properties for the running locale.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.dse.db2.luw.ui.internal.i18n.messages";

	static {
		// Runs once, when the class is initialized and therefore before any field can be read. NLS
		// uses reflection to assign each public static field from the bundle; a field with no
		// matching key gets a placeholder message rather than null, so a missing key shows up as
		// odd text in the UI rather than as an exception.
		NLS.initializeMessages(BUNDLE_NAME, IAManager.class);
	}

	/**
	 * Field names double as bundle keys: FlatFolder_aliases is filled from the bundle line whose
	 * key is FlatFolder_aliases. The fields must stay public, static and non-final, or NLS cannot
	 * assign them.
	 */
	public static String FlatFolder_aliases;
	public static String FlatFolder_cache_objects;
	public static String FlatFolder_cache_tables;
	public static String FlatFolder_constraints;
	public static String FlatFolder_distinct_types;
	public static String FlatFolder_federated_db_objects;
	public static String FlatFolder_federated_sps;
	public static String FlatFolder_mqts;
	public static String FlatFolder_nicknames;
	public static String FlatFolder_packages;
	public static String FlatFolder_remote_servers;
	public static String FlatFolder_structured_types;
	public static String FlatFolder_xml_schema_repositories;
	public static String FlatFolder_wrappers;
	public static String FlatFolder_usermappings;
	
	/**
	 * Blank lines and grouping here only aid reading; lookup ignores field order, so a new field
	 * may be placed anywhere as long as its key exists in the bundle.
	 */
	public static String FlatFolder_pureScaleHosts;
	public static String FlatFolder_plsqlPackages;
	public static String FlatFolder_column_masks;
	public static String FlatFolder_row_permissions;
	public static String FlatFolder_fine_grained_access_controls;
	
	
	/**
	 * The Create entries are separate keys from the plain folder names above, so
	 * FlatFolder_Create_Alias and FlatFolder_aliases each need their own bundle line.
	 */
	public static String FlatFolder_Create_Alias;
	public static String FlatFolder_Create_Distinct_UDT;
	public static String FlatFolder_Create_Structured_UDT;
	public static String FlatFolder_Create_Array_Data_Type;
	public static String FlatFolder_Create_Row_Data_Type;
	public static String FlatFolder_Create_Check_Constraint;
	public static String FlatFolder_Create_Unique_Constraint;
	public static String FlatFolder_Create_Foreign_Key;
	public static String FlatFolder_Create_Federated_SPS;
	public static String FlatFolder_Create_Column_Mask;
	public static String FlatFolder_Create_Index;
	public static String FlatFolder_Create_Row_Permissions;
	public static String FlatFolder_Create_Schema;
	public static String FlatFolder_Create_Trigger;
	public static String FlatFolder_Create_View;
	public static String FlatFolder_Create_MQT;
	public static String FlatFolder_Create_Nickname;
	public static String FlatFolder_Create_Remote_Server;
	public static String FlatFolder_Create_User_Mapping;
	public static String FlatFolder_Create_Wrapper;
	public static String FlatFolder_Create_Table;

	public static String ListView_aliasTable;
	public static String ListView_constraint_check;
	public static String ListView_constraint_foreignKey;
	public static String ListView_constraint_primaryKey;
	public static String ListView_constraint_unique;
	public static String ListView_referenceTable;
	public static String ListView_type;
	public static String ListView_isolation;
	/**
	 * ListView_lastbind_ts here and ListView_last_bind_ts further down are two distinct keys; each
	 * is filled independently and both must be present in the bundle.
	 */
	public static String ListView_lastbind_ts;
	public static String ListView_unique_id;
	/**
	 * Likewise ListView_isvalid and ListView_valid, and ListView_fenced and ListView_isFenced, are
	 * different keys; matching is case-sensitive, so the key casing must match the field exactly.
	 */
	public static String ListView_isvalid;
	public static String ListView_version;
	public static String ListView_table;
	public static String ListView_s_table_name;
	public static String ListView_udt;
	public static String ListView_is_insertable;
	public static String ListView_is_updatable;
	public static String ListView_base_table;
	public static String ListView_is_deferrable;
	public static String ListView_is_initially_deferred;
	public static String ListView_is_enforced;
	public static String ListView_match;
	public static String ListView_on_delete;
	public static String ListView_on_update;
	public static String ListView_unique_constraint;
	public static String ListView_unique_index;
	public static String ListView_row_count;
	public static String ListView_language;
	public static String ListView_cardinality;
	public static String ListView_authorization_id;
	public static String ListView_change_state;
	public static String ListView_creation_ts;
	public static String ListView_external_name;
	public static String ListView_fenced;
	public static String ListView_function_type;
	public static String ListView_last_altered_ts;
	public static String ListView_luw_function_type;
	public static String ListView_specific_name;
	public static String ListView_thread_safe;
	public static String ListView_last_bind_ts;
	public static String ListView_valid;
	public static String ListView_status;
	public static String ListView_is_system_object;
	
	public static String ListView_supertable;
	public static String ListView_percent_free;
	public static String ListView_log_mode;

	public static String ListView_partition_mode;
	public static String ListView_regular_tablespace;
	public static String ListView_index_tablespace;
	public static String ListView_lob_tablespace;
	
	public static String ListView_primary_key;
	public static String ListView_data_capture;
	public static String ListView_data_partition_key;
	public static String ListView_partition_key;
	public static String ListView_is_federated;
	public static String ListView_is_operative;
	
	public static String ListView_library;
	public static String ListView_isFenced;
	public static String ListView_server;
	public static String ListView_localid;
	public static String ListView_remoteid;
	public static String ListView_fillfactor;
	public static String ListView_clustered;
	
	public static String ListView_system_generated;
	public static String ListView_parameter_style;
	public static String ListView_is_deterministic;
	public static String ListView_is_mutator;
	
	public static String ListView_is_null_call;
	public static String ListView_is_static;
	public static String ListView_is_type_preserving;
	
	public static String ListView_trigger_when;
	public static String ListView_granularity;
	
	public static String ListView_clean;
	public static String ListView_dirty_ddl;
	public static String ListView_dirty;
	
	public static String ListView_package_cursor_all_block;
	public static String ListView_package_cursor_block_unambiguous;
	public static String ListView_package_cursor_no_block;

	public static String FilterDialog_filterDialogAlias;
	public static String FilterDialog_filterDialogNickname;
	public static String FilterDialog_filterDialogMQT;
	public static String FilterDialog_filterDialogUDT;
	public static String FilterDialog_filterDialogXMLSchema;
	public static String ShowAction_AliasesLabel;
	public static String ShowAction_ConstraintsLabel;
	public static String ShowAction_DependentTables;
	public static String ShowLUWSchemaSubsetAction_Schema;
	
	public static String ShowMQTSubsetAction_MQTs;
	public static String ShowNicknameSubsetAction_Nicknames;
	public static String ShowRemoteServerSubsetAction_ServerNames;
	public static String ShowUserMappingsSubsetAction_UserMapping;
	public static String ShowPackageSubsetAction_Packages;
	public static String ShowParentLUWTablesAction_RequiredTables;
	public static String ShowUDTSubsetAction_UDTs;
	
	public static String ShowAction_PermissionsLabel;
	public static String ShowAction_MasksLabel;
	
	public static String LUWPropertiesProvider_yes;
	public static String LUWPropertiesProvider_no;
	
	/**
	 * The bundle key is spelled exactly as this field name, Hierachical included; renaming only
	 * one side would leave the field with placeholder text.
	 */
	public static String AdditionalHierachical_Wrappers;
	
	public static String TableOrientation_Default;
	public static String TableOrientation_Row;
	public static String TableOrientation_Column;
	
	/**
	 * Returns a fixed notice; every piece is a literal, so the compiler joins them into one
	 * constant string, and the NON-NLS markers keep these literals out of externalization checks.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Examplesoft 5724-X85 " + //$NON-NLS-1$
			   "\ufffd Copyright Examplesoft 2005, 2012. All Rights Reserved. " +   //$NON-NLS-1$
			   "US Government Users Restricted Rights - Use, duplication or disclosure " + //$NON-NLS-1$
			   "restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$
	}
	

}
