/*
 * Supplies this plug-in's translated user-interface strings as public static fields. Loading the
 * class runs NLS.initializeMessages, which uses each field's own name as a key in the bundle named
 * by BUNDLE_NAME and stores the localized value in that field, so field names and property keys
 * must stay identical. The object-category names are also read by name through reflection in
 * PDMFilterObjectProvider.translate, which returns the key itself when no field of that name
 * exists or its value is empty.
 */
package com.ibm.datatools.compare.ui.extensions.messages;

import org.eclipse.osgi.util.NLS;

/**
 * Define a helper class that wrap ResourceBundle to provide messages that are
 * used in this plug-in
 */
public class NLSMessage extends NLS {
	/**
	 * Base name of the properties bundle. Locale variants follow the usual properties suffix
	 * naming, for example messages_de for German, and the base file supplies values for any keys
	 * that a variant lacks.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.compare.ui.extensions.messages.messages"; //$NON-NLS-1$
	
	// declare variables
	/**
	 * This section is for object categories
	 */
	public static String DATABASES;
	/**
	 * Object-category labels. PDMFilterObjectProvider.translate calls getDeclaredField with a key
	 * string, so a filter definition that names, for example, TABLES gets this field's localized
	 * text. A name with no matching field comes back unchanged after a stack trace is printed.
	 */
	public static String SCHEMAS;
	public static String FILEGROUPS;
	public static String PARTITION_GROUPS;
	public static String BUFFER_POOLS;
	public static String TABLE_SPACES;
	public static String PACKAGES;
	public static String WRAPPERS;
	public static String XML_SCHEMAS;
	public static String TABLES;
	public static String COLUMNS;
	public static String PRIMARY_KEYS;
	public static String FOREIGN_KEYS;
	public static String TRIGGERS;
	public static String INDEXES;
	public static String UNIQUE_CONSTRAINTS;
	public static String CHECK_CONSTRAINTS;
	public static String ALIASES;
	public static String STORED_PROCEDURES;
	public static String VIEWS;
	public static String SEQUENCES;
	public static String USER_DEFINED_FUNCTIONS;
	public static String FUNCTION_TABLES;
	public static String DISTINCT_USER_DEFINED_TYPES;
	public static String STRUCTURED_USER_DEFINED_TYPES;
	public static String ARRAY_USER_DEFINED_TYPES;
	public static String CURSOR_DATA_TYPES;
	public static String ARRAY_TYPES;
	public static String ROW_TYPES;
	public static String MQTS;
	public static String USERS;
	public static String GROUPS;
	public static String ROLES;
	public static String MODULES;
	public static String MODULE_CONDITIONS;
	public static String MODULE_FUNCTIONS;
	public static String MODULE_PROCEDURES;
	public static String MODULE_ARRAY_TYPES;
	public static String MODULE_ROW_TYPES;
	public static String MODULE_CURSOR_TYPES;
	public static String MODULE_DISTINCT_TYPES;
	public static String MODULE_VARIABLES;
	public static String HADOOP_TABLES;
	public static String HBASE_TABLES;
	public static String HADOOP_COLUMNS;
	public static String HBASE_COLUMNS;
	public static String REMOTE_SERVERS;
	public static String NICKNAMES;
	public static String DEPENDENCIES;
	public static String GLOBAL_VARIABLES;
	public static String ALIAS;
	public static String VCATS;
	public static String STORAGE_GROUPS;
	public static String JARS;
	public static String AUXILIARY_TABLES;
	public static String LOCATIONS;
	public static String MATERIALIZED_VIEWS;
	public static String USER_DEFINED_TYPES;
	public static String JOIN_INDEXES;
	public static String SYNONYMS;
	public static String EXTERNAL_TABLES;
	public static String DIRECTORIES;
	public static String TEMPORARY_TABLES;
	public static String DOMAIN;
	
	/**
	 * Labels and titles for the comparison filter wizard and preference page. If a field has no
	 * key of the same name in the bundle, NLS fills it with a placeholder text that reports the
	 * missing message.
	 */
	public static String COMPARISON_FILTER_PAGE_TITLE_PREFERENCE;
	public static String VENDOR_LIST_TITLE;
	public static String INCLUDE_ALL_RADIO_TEXT;
	public static String INCLUDE_PART_RADIO_TEXT;
	public static String FILTER_GROUP_TEXT;
	public static String SELECT_ALL_BUTTON_TEXT;
	public static String DESELECT_ALL_BUTTON_TEXT;
	public static String TARGET_SELECTION_FLAG_TITLE;
	public static String TARGET_SELECTION_PAGE_TITLE;
	public static String COMPARE_WITH_ANOTHER_WIZARD_TITLE;
	public static String COMPARISON_FILTER_PAGE_TITLE;
    public static String COMPARISON_FILTER_PAGE_DESCRIPTION;
    public static String PREFERENCE_LINK;
    //model type
    public static String PHYSICAL_DATA_MODEL;
    //message for compare with source action
    public static String CompareWithSourceAction_NO_CONNECTION_WITH_SAME_DB_TYPE;
    /**
     * Loaded in the same way as the rest: the mixed-case name is the exact key looked up in the
     * bundle, so the properties file must spell it the same way.
     */
    public static String CompareWithSourceAction_SELECTED_HAVE_NO_SOURCE;
    
    //Preference
    public static String PREF_COMPARE_SYNC_IGNORE_CAPTITALIZATION_DIFFERENCES_CHECKBOX_TEXT;
	/**
	 * Checkbox text and description pairs for the ignore-difference preferences. Each name,
	 * spelling included, is the key in the properties file, so renaming a field here without also
	 * renaming its key leaves the field holding the missing-message text.
	 */
	public static String PREF_COMPARE_SYNC_PREFERENCES_IGNORE_CAPITALIZATION_CHECKBOX_DESCRIPTION;
	public static String PREF_COMPARE_SYNC_IGNORE_WHITESPACE_DIFFERENCES_CHECKBOX_TEXT;
	public static String PREF_COMPARE_SYNC_PREFERENCES_IGNORE_WHITESPACES_CHECKBOX_DESCRIPTION;
	public static String PREF_COMPARE_SYNC_IGNORE_OBJECT_CAPTITALIZATION_CHECKBOX_TEXT;
	public static String PREF_COMPARE_SYNC_PREFERENCES_IIGNORE_OBJECT_CAPITALIZATION_CHECKBOX_DESCRIPTION;
	public static String PREF_COMPARE_SYNC_IGNORE_ENV_SPECIFIC_DIFFERENCES_CHECKBOX_TEXT;
	public static String PREF_COMPARE_SYNC_PREFERENCES_IGNORE_ENV_SPECIFIC_CHECKBOX_DESCRIPTION;
	
	//Custom Filter
	public static String CREATE_ITEM_FILTER_TEXT;
	/**
	 * Texts for creating, editing, importing and exporting custom filters, which the constants in
	 * CustomFilterConstants describe on disk.
	 */
	public static String EDIT_ITEM_FILTER_TEXT;
	public static String CUSTOM_FILTER_DIALOG_PAGE_TITLE;
	public static String CUSTOM_FILTER_DIALOG_NEW_FILTER_DESCRIPTION;
	public static String CUSTOM_FILTER_DIALOG_EDIT_FILTER_DESCRIPTION;
	public static String CUSTOM_FILTER_DIALOG_CRITERIA_TYPE;
	public static String CUSTOM_FILTER_DIALOG_FILTER_NAME;
	public static String CUSTOM_FILTER_DIALOG_FILTER_PARENT;
	public static String CUSTOM_FILTER_DIALOG_FILTER_DESCRIPTION;
	public static String CUSTOM_FILTER_DIALOG_FILTER_DESCRIPTION_DEFAULT;
	public static String CUSTOM_FILTER_DIALOG_FILTER_DBVENDOR_NOT_APPLICABLE;
	public static String CUSTOM_FILTER_DIALOG_OPEN_PREFERENCE;
	public static String CUSTOM_FILTER_DIALOG_OPEN_PREFERENCE_MULTIPLE_FILTER;
	public static String CUSTOM_FILTER_PREFERENCE_GROUPNAME;
	public static String CUSTOM_FILTER_TABLE_COLUMN_NAME;
	public static String CUSTOM_FILTER_TABLE_COLUMN_PARENT;
	public static String CUSTOM_FILTER_TABLE_COLUMN_DESCRIPTION;
	public static String CUSTOM_FILTER_PREFERENCE_BUTTON_EDIT;
	public static String CUSTOM_FILTER_PREFERENCE_BUTTON_REMOVE;
	public static String CUSTOM_FILTER_PREFERENCE_BUTTON_IMPORT;
	public static String CUSTOM_FILTER_PREFERENCE_BUTTON_EXPORT;
	public static String CUSTOM_FILTER_WIZARD_PAGE_TITLE;
	public static String CUSTOM_FILTER_WIZARD_PAGE_MESSAGE;
	public static String CUSTOM_FILTER_WIZARD_GROUP;
	/**
	 * Error and confirmation texts. Any that contain placeholders for values can be filled with
	 * NLS.bind, as Activator.formatMessage does.
	 */
	public static String CUSTOM_FILTER_ERROR;
	public static String CUSTOM_FILTER_PARSE_ERROR_MESSAGE;
	public static String CUSTOM_FILTER_PARSE_ERROR_DETAIL;
	public static String CUSTOM_FILTER_IMPORT_CONFIRM_DIALOG_TITLE;
	public static String CUSTOM_FILTER_IMPORT_CONFIRM_DIALOG_MESSAGE;
	public static String CUSTOM_FILTER_EXPORT_CONFIRM_OVERWRITE_TITLE;
	public static String CUSTOM_FILTER_EXPORT_CONFIRM_OVERWRITE_MESSAGE;
	public static String CUSTOM_FILTER_IMPORT_RESULT_TITLE;
	public static String CUSTOM_FILTER_IMPORT_RESULT_MESSAGE;
	public static String CUSTOM_FILTER_CREATE_MULTIPLE_FILTERS;
	public static String CUSTOM_FILTER_CREATE_MULTIPLE_FILTERS_RESULT;
	public static String CUSTOM_FILTER_IO_ERROR_TITLE;
	public static String CUSTOM_FILTER_IO_ERROR_MESSAGE;
	public static String CUSTOM_FILTER_FILE_NOT_FOUND_EXCEPTION_MESSAGE;
	
	//Index expression whitespace
	public static String PREF_COMPARE_SYNC_IGNORE_IDX_EXP_WHITESPACE_DIFFERENCES_CHECKBOX_TEXT;
	/**
	 * Further checkbox text and description pairs, loaded like the preference texts above.
	 */
	public static String PREF_COMPARE_SYNC_PREFERENCES_IGNORE_IDX_EXP_WHITESPACES_CHECKBOX_DESCRIPTION;

	//Index expression quotes
	public static String PREF_COMPARE_SYNC_IGNORE_IDX_EXP_QUOTES_DIFFERENCES_CHECKBOX_TEXT;
	public static String PREF_COMPARE_SYNC_PREFERENCES_IGNORE_IDX_EXP_QUOTES_CHECKBOX_DESCRIPTION;
	
	public static String PREF_COMPARE_SYNC_IGNORE_DB_PARTITION_MODE_DIFFERENCES_CHECKBOX_TEXT;
	public static String PREF_COMPARE_SYNC_PREFERENCES_IGNORE_DB_PARTITION_MODE_CHECKBOX_DESCRIPTION;
	
    //Compare preference
    public static String COMPARE_PREF_OBJECT_TYPE_FILTER_NAME;
	/**
	 * Name and description pairs for the object-type filter and the custom filter in the compare
	 * preferences.
	 */
	public static String COMPARE_PREF_OBJECT_TYPE_FILTER_DESCRIPTION;
	public static String COMPARE_PREF_CUSTOM_FILTER_NAME;
	public static String COMPARE_PREF_CUSTOM_FILTER_DESCRIPTION;
	//Performance
	public static String CompareWithSourceWizard_CREATING_SNAPSHOT;
	
	//Performance Preference
	public static String COMPARE_PERFORMANCE_PREF_COMPARE_WITH_ORIGINAL_SOURCE;
	/**
	 * Labels and notes for the classic and snapshot choices of the performance preference.
	 */
	public static String COMPARE_PERFORMANCE_PREF_CLASSIC_MODE;
	public static String COMPARE_PERFORMANCE_PREF_SNAPSHOT_MODE;
	public static String COMPARE_PERFORMANCE_PREF_CLASSIC_NOTE;
	public static String COMPARE_PERFORMANCE_PREF_SNAPSHOT_NOTE;
	

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, NLSMessage.class);
	}

	/**
	 * Private, so the class is used only through its static fields. NLS assigns those fields by
	 * reflection, so they must stay public, static and non-final.
	 */
	private NLSMessage() {
	}
}
