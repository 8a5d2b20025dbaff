/*
 * Holds the localized strings for the compare and sync preference pages that import, export and
 * filter settings. The NLS.initializeMessages call in the static block fills each public static
 * String field at class load. It does this by matching the field name to a key in the properties
 * bundle named by BUNDLE_NAME.
 */
package com.ibm.datatools.compare.internal.ui.preferences.filters;

import org.eclipse.osgi.util.NLS;

public class FilterMessages extends NLS {
    /**
     * Base name of the properties bundle; a field whose name has no matching key in that bundle is
     * not given its message text.
     */
    private static final String BUNDLE_NAME = "com.ibm.datatools.compare.internal.ui.preferences.filters.messages"; //$NON-NLS
    
    /**
     * Each field name must equal a bundle key exactly, so renaming a field means renaming its key
     * too.
     */
    public static String COMPARE_SYNC_PREF_COMMON_FILE_LABEL;
    public static String COMPARE_SYNC_PREF_COMMON_BROWSE;
    public static String COMPARE_SYNC_PREF_COMMON_TARGET_INVALID;
    
    public static String COMPARE_SYNC_PREF_IMPORT_ALL;
    public static String COMPARE_SYNC_PREF_IMPORT;
    public static String COMPARE_SYNC_PREF_IMPORT_MESSAGE;
    public static String COMPARE_SYNC_PREF_IMPORT_CANNOT_READ_MESSAGE;
    public static String COMPARE_SYNC_PREF_IMPORT_SOURCE_EMPTY;
    public static String COMPARE_SYNC_PREF_IMPORT_OVERRITE_CONFIRM_MESSAGE;
    
    public static String COMPARE_SYNC_PREF_EXPORT_ALL;
    public static String COMPARE_SYNC_PREF_EXPORT;
    public static String COMPARE_SYNC_PREF_EXPORT_MESSAGE;
    public static String COMPARE_SYNC_PREF_EXPORT_OVERWRITE;
    public static String COMPARE_SYNC_PREF_EXPORT_OVERWRITE_CONFIRM;
    public static String COMPARE_SYNC_PREF_EXPORT_CREATE_DIRECTORY;
    public static String COMPARE_SYNC_PREF_EXPORT_FILE_NOT_ACCESSIBLE_EXCEPTION_MESSAGE;
    
    public static String COMPARE_SYNC_PREF_FILTER_DIFFERENCE_FILTER_NAME;
    public static String COMPARE_SYNC_PREF_FILTER_DIFFERENCE_FILTER_DESCRIPTION;
    public static String COMPARE_SYNC_PREF_FILTER_EXCEPTION_TITLE;
    public static String COMPARE_SYNC_PREF_FILTER_EXCEPTION_MESSAGE;
    public static String COMPARE_SYNC_PREF_FILTER_FILE_NOT_FOUND_EXCEPTION_MESSAGE;
    
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, FilterMessages.class);
    }

    /**
     * Private so the class is never instantiated; callers only read its static fields.
     */
    private FilterMessages() {}

}
