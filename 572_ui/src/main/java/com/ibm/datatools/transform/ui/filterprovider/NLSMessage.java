/*
 * Holds the localized strings for the LDM-to-PDM filter provider and comparison pages, loaded from
 * the "messages" bundle in this package. The static initializer runs once, on first use of the
 * class, and Eclipse NLS then assigns each public static String field the bundle value whose key
 * equals the field name. Field names therefore act as bundle keys, and
 * LDM2PDMFilterObjectProvider.translate also looks them up by name through reflection. Renaming a
 * field breaks both the properties lookup and any caller that passes the old name as text.
 */
package com.ibm.datatools.transform.ui.filterprovider;

import org.eclipse.osgi.util.NLS;

public class NLSMessage extends NLS {
    /**
     * A resource base name resolved on the class path, so the properties file and its locale
     * variants sit beside this class.
     */
    private static final String BUNDLE_NAME = "com.ibm.datatools.transform.ui.filterprovider.messages"; //$NON-NLS-1$

    /**
     * The object category labels start here; each name must match a key in the properties file for
     * its value to be filled in.
     */
    public static String DATABASES;

    public static String SCHEMAS;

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
    
    /**
     * The fields from here on hold page titles, button texts and other labels for the comparison
     * filter and target selection user interface.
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
    
    /**
     * The LDM2PDMFilterObjectProvider constructor uses this as its model type; reading the field
     * triggers class initialization, so the value is loaded before that use.
     */
    public static String LDM_2_PDM_MODEL_NAME;
    
    static {
        // Must run before any field is read; Java guarantees this by running static initializers
        // on first access to the class.
        NLS.initializeMessages(BUNDLE_NAME, NLSMessage.class);
    }

    /**
     * Only the static fields are used, so no instances are created.
     */
    private NLSMessage() {
    }
}
