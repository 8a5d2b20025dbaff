/*
 * Supplies localized display strings for this package's UI code as public static String fields
 * that other classes read directly. When the class is first used, its static initializer passes
 * the bundle name and this class to the Eclipse NLS loader. The loader reads the matching
 * properties file for the current locale and copies each value into the field whose name equals
 * the key. After that no lookup method is involved: callers read fields such as
 * ResourceLoader.SYNONYM_TABLE_LABEL, and the private constructor keeps the class from being
 * instantiated.
 */
package com.ibm.datatools.db2.zseries.internal.ui.util;

import org.eclipse.osgi.util.NLS;

/**
 * Contains the resource accessor methods for reading strings from a resource bundle.  Used by
 * the internal package modules.
 */
public final class ResourceLoader extends NLS {

	// Resource bundle name.
	private static final String BUNDLE_NAME = "com.ibm.datatools.db2.zseries.ui.l10n.db2zSeriesUI";//$NON-NLS-1$

	/**
	 * NLS fills each field below from the properties key of exactly the same name, so a field name
	 * must match its key character for character, case included. The fields stay public, static
	 * and non-final because NLS assigns them by reflection; making one final or private would stop
	 * it from being set. A field with no key receives a placeholder text naming the missing key
	 * rather than null, so a typo shows up in the UI instead of as an exception.
	 */
	public static String DATATOOLS_DB2_ZSERIES_EXPLORER_TEMP_TABLE;
	public static String DATATOOLS_DB2_ZSERIES_EXPLORER_COLUMNS;
	public static String DATATOOLS_DB2_ZSERIES_EXPLORER_TRIGGERS;
	public static String DATATOOLS_DB2_ZSERIES_EXPLORER_DEPENDENCY;
	public static String DATATOOLS_DB2_ZSERIES_EXPLORER_DESCRIPTION;
	public static String DATATOOLS_DB2_ZSERIES_ACTION_SYNONYM;
    public static String DATATOOLS_DB2_ZSERIES_EXPLORER_MQT;
    public static String DATATOOLS_DB2_ZSERIES_EXPLORER_ALIAS;	
	public static String DATATOOLS_DB2_ZSERIES_UI_COMMAND_FILTER;
	public static String DATATOOLS_DB2_ZSERIES_EXPLORER_VERSIONS;
	public static String DATATOOLS_DB2_ZSERIES_EXPLORER_PACKAGE_VERSIONS;
	/**
	 * The mixed-case suffix is part of the key. Renaming it to all upper case would require the
	 * same rename in every locale's properties file, or the field would fall back to the
	 * missing-message text.
	 */
	public static String DATATOOLS_DB2_ZSERIES_EXPLORER_VERSIONS_Active;
	public static String DATATOOLS_DB2_ZSERIES_EXPLORER_XML_SCHEMAS;
	public static String DATATOOLS_DB2_ZSERIES_RENAME_COLUMN;
    public static String UNIQUE_OBJECT_NAME_BASE_TEXT_TABLESPACE;
    public static String UNIQUE_OBJECT_NAME_BASE_TEXT_STORAGE_GROUP;
    public static String UNIQUE_OBJECT_NAME_BASE_TEXT_MQT;
    public static String UNIQUE_OBJECT_NAME_BASE_TEXT_VCAT;
    public static String UNIQUE_OBJECT_NAME_BASE_TEXT_DATABASEINSTANCE;
    public static String UNIQUE_OBJECT_NAME_BASE_TEXT_SYNONYM;
    public static String UNIQUE_OBJECT_NAME_BASE_TEXT_PARTITION;
    
    /**
     * The trailing underscore in these names belongs to the key as well, so it can't be dropped
     * from the field alone. PACKAGE_COLLID_LABEL_TEXT_UI at the end of this group has no trailing
     * underscore, and its key must match that spelling.
     */
    public static String EDIT_PROCEDURE_PROPERTY_LABEL_TEXT_UI_;
    public static String AUDIT_PROPERTY_LABEL_TEXT_UI_;
    public static String ENCODING_PROPERTY_LABEL_TEXT_UI_;
    public static String VALID_PROCEDURE_PROPERTY_LABEL_TEXT_UI_;
    public static String PACKAGE_COLLID_LABEL_TEXT_UI;
	
	/**
	 * Property labels and set-command labels come in pairs here and further down. Each member of a
	 * pair is its own key and must be present in the bundle separately.
	 */
	public static String AUDIT_SET_COMMAND_LABEL;
	public static String EDIT_PROCEDURE_SET_COMMAND_LABEL;
	public static String ENCODING_SET_COMMAND_LABEL;
	public static String VALID_PROCEDURE_SET_COMMAND_LABEL;
    
	public static String DATATOOLS_DB2_ZSERIES_UI_COMMAND_ADD_SYNONYM;

	public static String SYNONYM_TABLE_LABEL;
	public static String SYNONYM_TABLE_SELECTION_DIALOG_TITLE;
	public static String SYNONYM_TABLE_CHANGE;

	public static String VOLATILE_PROPERTY_LABEL_TEXT;
	public static String VOLATILE_SET_COMMAND_LABEL;
	public static String APPEND_PROPERTY_LABEL_TEXT;
	public static String APPEND_SET_COMMAND_LABEL;
	public static String WITH_RESTRICT_ON_DROP_PROPERTY_LABEL_TEXT;
	public static String WITH_RESTRICT_ON_DROP_SET_COMMAND_LABEL;
	public static String OBID_PROPERTY_LABEL_TEXT;
	public static String OBID_SET_COMMAND_LABEL;
	
	/**
	 * The partition strings repeat one pattern for each attribute: a plain label, a DEFAULT_ label
	 * and a CHANGE_ label. All of them are independent keys, so a missing DEFAULT_ or CHANGE_
	 * entry affects only that one string.
	 */
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_INDEX;	
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_STORAGEGROUP;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_PRIMARY;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_SECONDARY;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_ERASE;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_FREEPAGE;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_PCTFREE;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_COMPRESS;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_TRACKMOD;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_GBPCACHE;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_USENOPARTITIONS;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_USEPARTITIONS;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_USESTORAGEGROUP;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_USEVCAT;
	/**
	 * This is a separate key from the STORAGEGROUP field above, so the two can hold different
	 * texts.
	 */
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_STORAGEGROUP2;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_VCAT;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHOOSER_TITLE;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_DEFAULT_STORAGEGROUP;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_DEFAULT_PRIMARY;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_DEFAULT_SECONDARY;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_DEFAULT_ERASE;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_DEFAULT_FREEPAGE;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_DEFAULT_PCTFREE;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_DEFAULT_GBPCACHE;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_ADDPARTITION;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_DELETEPARTITION;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_USEPARTITION;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_USENOPARTITION;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_NUMBER;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_STORAGEGROUP_VCAT;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_PRIMARY;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_SECONDARY;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_ERASE;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_FREEPAGE;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_PCTFREE;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_COMPRESS;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_TRACKMOD;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_GBPCACHE;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_PARTITION_PROPERTIES;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_MOVEUP;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_MOVEDOWN;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_APPLY_TO_ALL_PARTITIONS;

	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_DISTINCT_UDT_WITH_COMPARISONS;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_DISTINCT_UDT_CHANGE_WITH_COMPARISONS;
	
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_COLUMN_HIDDEN;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_COLUMN_CHANGE_HIDDEN;

	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_COLUMN_AS_SECURITY_LABEL;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_COLUMN_CHANGE_AS_SECURITY_LABEL;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_COLUMN_FIELD_PROC;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_COLUMN_CHANGE_FIELD_PROC;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_COLUMN_FIELD_PROC_PARAMETER;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_COLUMN_CHANGE_FIELD_PROC_PARAMETER;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_COLUMN_FIELD_PROC_PARAMETER_DIALOG_TITLE;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_COLUMN_FIELD_PROC_PARAMETER_MESSAGE;

	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_CHARSET_SUBTYPE;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_CHARSET_CHANGE_SUBTYPE;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_CHARSET_ENCODING;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_CHARSET_CHANGE_ENCODING;

	/**
	 * The loader stores every value as raw text. If a value in this group carries {0}-style
	 * placeholders, the caller has to fill them with NLS.bind.
	 */
	public static String CUI_NEWCW_LOCATION_LBL_UI_;
	public static String CUI_NEWCW_DATABASE_LBL_UI_;	
	public static String CUI_NEWCW_HOST_LBL_UI_;
	public static String CUI_NEWCW_PORT_LBL_UI_;    	
	public static String CUI_NEWCW_JDBCDRIVERCLS_LBL_UI_;
    public static String CUI_NEWCW_JDBCCLSLOCATION_LBL_UI_;
    public static String CUI_NEWCW_JARBROWSE_BTN_UI_;
    public static String CUI_NEWCW_CONNECTIONURL_LBL_UI_;
    public static String CUI_NEWCW_USERNAME_LBL_UI_;
    public static String CUI_NEWCW_PASSWORD_LBL_UI_;
    public static String CUI_NEWCW_SAVE_PASSWORD_LBL_UI_;
    public static String CUI_NEWCW_DEFDBNAME_VAL_UI_;
    public static String CUI_NEWCW_TBCREATOR_LBL_UI;
    public static String CUI_NEWCW_ENTER_SERVER_PRINCIPAL_MESSAGE_UI_;
    public static String CUI_NEWCW_ENTER_DELEGATED_PRINCIPAL_MESSAGE_UI_;
    public static String CUI_NEWCW_SERVER_PRINCIPAL_LBL_UI_;
    public static String CUI_NEWCW_USE_DELEGATED_CREDENTIAL_LBL_UI_;
    public static String CUI_NEWCW_DELEGATED_CREDENTIAL_LBL_UI_;
    public static String CUI_NEWCW_ENTER_BASE_DN_MESSAGE_UI_;
    public static String CUI_NEWCW_USE_BASE_DN_BTN_UI_;
    public static String CUI_NEWCW_BASE_DN_LBL_UI_;    
    public static String CUI_NEWCW_SERVER_PRINCIPAL_SUMMARY_DATA_TEXT_;
    public static String CUI_NEWCW_DELEGATED_CREDENTIAL_SUMMARY_DATA_TEXT_;
    public static String CUI_NEWCW_DATABASE_SUMMARY_DATA_TEXT_;
    public static String CUI_NEWCW_HOST_SUMMARY_DATA_TEXT_;
    public static String CUI_NEWCW_PORT_SUMMARY_DATA_TEXT_;
    public static String CUI_NEWCW_RETRIEVE_OBJECTS_RESTRICTION_SUMMARY_DATA_TEXT_;
    public static String CUI_NEWCW_URL_SUMMARY_DATA_TEXT_;
    public static String CUI_NEWCW_BASEDN_SUMMARY_DATA_TEXT_;
    public static String CUI_NEWCW_USERNAME_SUMMARY_DATA_TEXT_;
    public static String CUI_NEWCW_SAVE_PASSWORD_SUMMARY_DATA_TEXT_;
    public static String CUI_NEWCW_TRUE_SUMMARY_DATA_TEXT_;
    public static String CUI_NEWCW_FALSE_SUMMARY_DATA_TEXT_;

    /**
     * These validation texts are separate keys from the matching labels above, so changing a
     * label's wording does not change its error message.
     */
    public static String CUI_NEWCW_VALIDATE_DATABASE_REQ_UI_;
    public static String CUI_NEWCW_VALIDATE_HOST_REQ_UI_;
    public static String CUI_NEWCW_VALIDATE_PORT_REQ_UI_;
    public static String CUI_NEWCW_VALIDATE_USERID_REQ_UI_;
    public static String CUI_NEWCW_VALIDATE_PASSWORD_REQ_UI_;
    public static String CUI_NEWCW_DEFAULT_SCHEMA_LBL_UI_;
    public static String CUI_NEWCW_DEFAULT_SCHEMA_SUMMARY_DATA_TEXT_;
    public static String CUI_NEWCW_KERBOROS_KINIT_AUTHENTICATION;

    public static String CUI_NEWCW_DRIVER_OPTIONS_TAB_UI_;
    public static String CUI_NEWCW_TRACING_OPTIONS_TAB_UI_;
    public static String CUI_NEWCW_SINGLE_SIGN_ON_TEXT_;
    public static String CUI_NEWCW_REMOTE_SYSTEMS_TEXT_;    
    
    public static String SCHEMA_MANAGEMENT_CREATE_MQT;
    public static String SCHEMA_MANAGEMENT_CREATE_SYNONYM;

	public static String STATEMENT_NUMBER_COLUMN_TEXT;
	public static String SECTION_NUMBER_COLUMN_TEXT;
	public static String QUERY_TEXT_COLUMN_TEXT;
	public static String ACTIVE_STRING;
	
	/**
	 * Each package option has a heading field followed by one field per value suffix, including
	 * the _blank variants. The suffixes are part of the key names and must stay exactly as
	 * written.
	 */
	public static String ZSeries_Package_Options_Create_time;
	public static String ZSeries_Package_Options_Qualifier;
	public static String ZSeries_Package_Options_Package_size;
	public static String ZSeries_Package_Options_Validate;
	public static String ZSeries_Package_Options_Validate_B;
	public static String ZSeries_Package_Options_Validate_R;
	public static String ZSeries_Package_Options_Release;
	public static String ZSeries_Package_Options_Release_C;
	public static String ZSeries_Package_Options_Release_D;
	public static String ZSeries_Package_Options_Release_Blank;
	public static String ZSeries_Package_Options_EXPLAIN;
	public static String ZSeries_Package_Options_EXPLAIN_N;
	public static String ZSeries_Package_Options_EXPLAIN_Y;
	public static String ZSeries_Package_Options_DEFERPREP;
	public static String ZSeries_Package_Options_DEFERPREP_A;
	public static String ZSeries_Package_Options_DEFERPREP_B;
	public static String ZSeries_Package_Options_DEFERPREP_C;
	public static String ZSeries_Package_Options_DEFERPREP_blank;
	public static String ZSeries_Package_Options_Degree;
	public static String ZSeries_Package_Options_Degree_A;
	public static String ZSeries_Package_Options_Degree_1;
	public static String ZSeries_Package_Options_Degree_blank;
	public static String ZSeries_Package_Options_DYNAMICRULES;
	public static String ZSeries_Package_Options_DYNAMICRULES_B;
	public static String ZSeries_Package_Options_DYNAMICRULES_D;
	public static String ZSeries_Package_Options_DYNAMICRULES_E;
	public static String ZSeries_Package_Options_DYNAMICRULES_H;
	public static String ZSeries_Package_Options_DYNAMICRULES_I;
	public static String ZSeries_Package_Options_DYNAMICRULES_R;
	public static String ZSeries_Package_Options_DYNAMICRULES_blank;
	public static String ZSeries_Package_Options_REOPTVAR;
	public static String ZSeries_Package_Options_REOPTVAR_A;
	public static String ZSeries_Package_Options_REOPTVAR_N;
	public static String ZSeries_Package_Options_REOPTVAR_Y;
	public static String ZSeries_Package_Options_REOPTVAR_1;
	public static String ZSeries_Package_Options_KEEPDYNAMIC;
	public static String ZSeries_Package_Options_KEEPDYNAMIC_N;
	public static String ZSeries_Package_Options_KEEPDYNAMIC_Y;
	public static String ZSeries_Package_Options_Group_member;	
	public static String ZSeries_Package_Options_Host_language;
	public static String ZSeries_Package_Options_Host_language_B;
	public static String ZSeries_Package_Options_Host_language_C;
	public static String ZSeries_Package_Options_Host_language_D;
	public static String ZSeries_Package_Options_Host_language_F;
	public static String ZSeries_Package_Options_Host_language_P;
	public static String ZSeries_Package_Options_Host_language_2;
	public static String ZSeries_Package_Options_Host_language_3;
	public static String ZSeries_Package_Options_Host_language_4;
	public static String ZSeries_Package_Options_Host_language_blank;
	public static String ZSeries_Package_Options_Remote;
	public static String ZSeries_Package_Options_Remote_C;
	public static String ZSeries_Package_Options_Remote_D;
	public static String ZSeries_Package_Options_Remote_K;
	public static String ZSeries_Package_Options_Remote_L;	
	public static String ZSeries_Package_Options_Remote_N;
	public static String ZSeries_Package_Options_Remote_Y;
	public static String ZSeries_Package_Options_Type;
	public static String ZSeries_Package_Options_Type_T;
	public static String ZSeries_Package_Options_Type_N;
	public static String ZSeries_Package_Options_Type_blank;

	/**
	 * The associative array index labels for datatype, precision, length, scale, length qualifier
	 * and trailing precision are separate keys. Each one is looked up on its own, so a missing key
	 * shows the placeholder text only for that label.
	 */
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_ASSOCIATIVEARRAY_INDEX_DATATYPE_LABEL_TEXT;		
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_ASSOCIATIVEARRAY_INDEX_DATATYPE_CHANGE;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_ASSOCIATIVEARRAY_INDEX_PRECISION_LABEL_TEXT;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_ASSOCIATIVEARRAY_INDEX_LENGTH_LABEL_TEXT;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_ASSOCIATIVEARRAY_INDEX_SCALE_LABEL_TEXT;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_ASSOCIATIVEARRAY_INDEX_LENGTH_QUALIFIER_LABEL_TEXT;
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_ASSOCIATIVEARRAY_INDEX_TRAILING_PRECISION_LABEL_TEXT;	
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_ASSOCIATIVEARRAY_LABEL_TEXT;	
	public static String DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_ASSOCIATIVEARRAY_CHANGE;
	
	/**
	 * These names carry a class-name prefix in front of the shared wizard prefix. The whole
	 * string, prefix included, is the key the loader looks for.
	 */
	public static String DB2ZSeriesSSLDriverUIContributor_CUI_NEWCW_TRUST_STORE_PASSWORD;
	public static String DB2ZSeriesSSLDriverUIContributor_CUI_NEWCW_SSL_USE_SSL_CONNECTION_BUTTON;
	public static String DB2ZSeriesSSLDriverUIContributor_CUI_NEWCW_SSL_TRUST_STORE_OPTION_GROUP;
	public static String DB2ZSeriesSSLDriverUIContributor_CUI_NEWCW_SSL_USE_CLIENT_AUTHENTICATION_LABEL;
	public static String DB2ZSeriesSSLDriverUIContributor_CUI_NEWCW_SSL_TRUST_STORE_LOCATION_BROWSE;
	public static String DB2ZSeriesSSLDriverUIContributor_CUI_NEWCW_SSL_TRUST_STORE_LOCATION;
	public static String DB2ZSeriesSSLDriverUIContributor_CUI_NEWCW_SSL_BROWSE_DIALOG_TITLE;
	public static String DB2ZSeriesSSLDriverUIContributor_CUI_NEWCW_SSL_ADDITIONAL_AUTHENTICATION_BUTTON;
	
	public static String DB2ZSeriesSSLDriverUIContributor_CUI_NEWCW_TRUST_STORE_CONFIG_BUTTON;
	
	public static String DB2ZSeriesSSLDriverUIContributor_CUI_NEWCW_TRUST_STORE_LOCATION_REQ_UI_;
	public static String DB2ZSeriesSSLDriverUIContributor_CUI_NEWCW_TRUST_STORE_PASSWORD_REQ_UI_;
	
	/**
	 * These keys use mixed case throughout. The loader's match is case-sensitive, so the
	 * properties file must use the same spelling.
	 */
	public static String Accelerator_Text_Label;
	public static String ArchiveTable_Text_Label;
	public static String ArchiveEnabledTable_Text_Label;
	
	// block constructor to prevent instantiation of a resource accessor object.
	private ResourceLoader(){
		// Only code inside this class can reach this constructor, and nothing here calls it, so no
		// instance ever exists. Because the class is final, a subclass can't reach it either.
		super();
	}

	// initializing  the resource bundle
	static {
		// Runs once, when the JVM initializes the class, which happens on the first read of any
		// field above; that is why callers never see the fields unset. The loader derives the
		// properties file path from BUNDLE_NAME, also checks locale-suffixed variants for the
		// default locale and takes the most specific value found. Passing this class tells it
		// which fields to assign and which class loader to search.
		NLS.initializeMessages(BUNDLE_NAME, ResourceLoader.class);
	}
}
