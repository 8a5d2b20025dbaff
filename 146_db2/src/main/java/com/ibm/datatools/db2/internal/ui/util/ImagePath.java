package com.ibm.datatools.db2.internal.ui.util;

/**
 * This class contains only static final business objects for DB2 UI images
 *
 */
public class ImagePath {

    /**
     * Root URL
     */
    public static final String DB2_UI_STORAGE_URL = "platform:/plugin/com.ibm.datatools.db2.ui/icons/"; //$NON-NLS-1$

    /**
     * Each image name is relative to DB2_UI_STORAGE_URL.
     */
    public static final String TEMPORAL_TABLE = "temporaltable.gif"; //$NON-NLS-1$

    public static final String ROW_PERMISSION = "rowPermission.gif"; //$NON-NLS-1$
    
    public static final String COLUMN_MASK = "columnMask.gif"; //$NON-NLS-1$
    
    public static final String TEMPORARY_TABLE = "temporaryTable.gif"; //$NON-NLS-1$
}
