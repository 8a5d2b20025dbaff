/*
 * Holds the translatable strings as public static fields, which Eclipse NLS fills in when the
 * class is first loaded. The static initializer passes BUNDLE_NAME and this class to
 * NLS.initializeMessages. That call matches each field name to a key of the same spelling in the
 * bundle and stores the text there. Adding a string means adding both a public static non-final
 * String field and a key with the identical name to the bundle.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.i18n;

import org.eclipse.osgi.util.NLS;

public class IAManager extends NLS {
	/**
	 * Base name of the properties bundle that is loaded, given without the .properties suffix.
	 * Moving or renaming the bundle file means changing this value to match, or every field will
	 * lack its text.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.dse.db2.zseries.ui.internal.i18n.messages"; //$NON-NLS-1$

    /**
     * Keys with the FlatFolder_ prefix are ordinary bundle keys. The prefix is only part of the
     * name, and NLS gives it no special meaning.
     */
    public static String FlatFolder_aliases ;
    public static String FlatFolder_cache_objects ;
    public static String FlatFolder_cache_tables ;
    public static String FlatFolder_constraints ;
    public static String FlatFolder_distinct_types ;
    public static String FlatFolder_federated_db_objects ;
    public static String FlatFolder_federated_sps ;
    public static String FlatFolder_mqts ;
    public static String FlatFolder_new ;
    public static String FlatFolder_nicknames ;
    public static String FlatFolder_packages ;
    public static String FlatFolder_remote_servers ;
    public static String FlatFolder_structured_types ;
    public static String FlatFolder_xml_schema_repositories ;
    public static String FlatFolder_synonyms ;
    public static String FlatFolder_column_masks ;
    public static String FlatFolder_row_permissions ;
    public static String FlatFolder_jars ;
    public static String FlatFolder_fine_grained_access_controls ;
    
    /**
     * Each key must appear in the bundle exactly as spelled here, including capitals such as MQT
     * and XML. A field whose key is absent gets NLS's missing-message text instead of a
     * translation.
     */
    public static String FlatFolder_Create_Alias ;
    public static String FlatFolder_Create_Check_Constraint ;
    public static String FlatFolder_Create_Unique_Constraint ;
    public static String FlatFolder_Create_Foreign_Key ;
    public static String FlatFolder_Create_Column_Mask ;
    public static String FlatFolder_Create_Index ;
    public static String FlatFolder_Create_Synonym ;
    public static String FlatFolder_Create_Row_Permission ;
    public static String FlatFolder_Create_Trigger ;
    public static String FlatFolder_Create_View ;
    public static String FlatFolder_Create_MQT ;
    public static String FlatFolder_Create_XML_Index ;
    public static String FlatFolder_Create_Table ;
    public static String FlatFolder_Create_System_Period_Temporal_Table ;
    public static String FlatFolder_Create_Application_Period_Temporal_Table ;
    public static String FlatFolder_Create_Bitemporal_Table ;

    /**
     * These values depend only on the bundle, not on the order of the fields. Reordering the
     * declarations changes nothing at run time.
     */
    public static String OLE_show_schema ;
    public static String OLE_show_indexes ;
    public static String OLE_show_aliased_table_view ;
    public static String OLE_show_synonymed_table ;
    /**
     * Field names in this group mix capitalisation. For example, ListView_type and
     * ListView_Check_Type are separate keys, and the bundle has to spell each one the same way.
     */
    public static String ListView_aliasTable ;
    public static String ListView_constraint_check ;
    public static String ListView_constraint_foreignKey ;
    public static String ListView_constraint_primaryKey ;
    public static String ListView_constraint_unique ;
    public static String ListView_referenceTable ;
    public static String ListView_type ;
    // common attribute for package and procedure
    public static String ListView_isolation ;
    /**
     * ListView_lastbind_ts here and ListView_last_bind_ts below are two distinct keys, so the
     * bundle needs an entry for each. Removing either field would leave its key unused rather than
     * merge the two.
     */
    public static String ListView_lastbind_ts ;
    public static String ListView_unique_id ;
    /**
     * ListView_isvalid and ListView_valid are also two separate keys with their own entries.
     */
    public static String ListView_isvalid ;
    public static String ListView_version ;
    // common attribute for synonym and alias
    public static String ListView_table ;
    public static String ListView_s_table_name ;
    public static String ListView_udt ;
    public static String ListView_is_insertable ;
    public static String ListView_is_updatable ;
    public static String ListView_base_table ;
    public static String ListView_is_deferrable ;
    public static String ListView_is_initially_deferred ;
    public static String ListView_is_enforced ;
    public static String ListView_match ;
    public static String ListView_on_delete ;
    public static String ListView_on_update ;
    public static String ListView_unique_constraint ;
    public static String ListView_unique_index ;
    public static String ListView_row_count ;
    public static String ListView_language ;
    public static String ListView_cardinality ;
    public static String ListView_authorization_id ;
    public static String ListView_change_state ;
    public static String ListView_creation_ts ;
    public static String ListView_external_name ;
    public static String ListView_fenced ;
    public static String ListView_function_type ;
    public static String ListView_last_altered_ts ;
    public static String ListView_zSeries_function_type ;
    public static String ListView_specific_name ;
    public static String ListView_thread_safe ;
    public static String ListView_last_bind_ts ;
    public static String ListView_valid ;
     
    //attributes for procedures
    public static String ListView_status ;

    //attributes for tables
    public static String ListView_is_system_object ;
    public static String ListView_regular_tablespace ;
    public static String ListView_primary_key ;
    public static String ListView_data_capture ;
    public static String ListView_data_partition_key ;
    public static String ListView_partition_key ;
    public static String ListView_is_federated ;
    public static String ListView_is_operative ;
    //attributes for the distinct type
    public static String ListView_Database_name ;
    public static String ListView_Encoding ;
    //attributes for the SP
    public static String ListView_Edit_Proc ;
    public static String ListView_Valid_Proc ;
    // attributes for the audit and triggers.
    public static String ListView_Audit_Type ;
    public static String ListView_Query_Expr ;
    public static String ListView_partition ;
    // The attribute for MQT
    public static String ListView_mqt_maintained_by ;
    public static String ListView_is_optimize_query ;
    public static String ListView_refresh ;
    // The attribute for constraints
    public static String ListView_Check_Type ;
    //The attribute for synonym
    public static String ListView_SYNONYM_TBL_SCHEMA ;
    public static String ListView_SYNONYM_TBL_NAME ;

    // The attribute for MQT
    public static String ListView_MQT_MAINTAINEDBY_USER ;
    public static String ListView_MQT_MAINTAINEDBY_SYSTEM ;
    public static String ListView_fillfactor ;
    public static String ListView_clustered ;
    public static String ListView_system_generated ;
    public static String ListView_trigger_when ;
    public static String ListView_granularity ;

    /**
     * Fields must keep no initializer of their own. An initializer written after the static block
     * would run later and replace the loaded text.
     */
    public static String SELECT_DATABASE_INSTANCE_ERROR ;
    public static String SELECT_DATABASE_INSTANCE_TITLE ;  
       
    /**
     * A single pair of yes and no strings shared by whatever reads these fields.
     */
    public static String ZSeriesPropertiesProvider_yes;
    public static String ZSeriesPropertiesProvider_no;
    
    public static String ListView_location;
    /**
     * Keys in this group are in mixed case, such as ShowAliasSubsetAction_ShowAlias, so the bundle
     * must copy that exact case.
     */
    public static String ShowAliasSubsetAction_ShowAlias;
    public static String ShowConstraintSubsetAction_ShowConstraintsObjectList;
    public static String ShowMQTSubsetAction_MQTLabel;
    public static String ShowAction_PermissionsLabel;
    public static String ShowAction_MasksLabel;
    
    static {NLS.initializeMessages(BUNDLE_NAME, IAManager.class);}
   
    /**
     * Returns a fixed notice string and has no effect on message loading.
     */
    public static String copyright() {
	
    	return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }	
}
