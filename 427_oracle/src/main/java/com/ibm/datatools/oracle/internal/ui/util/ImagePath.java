/*
 * Icon location constants: two plug-in icon folder prefixes that end in a slash, and file names
 * that ImageDescription appends directly to one of them to form a full URL.
 */
package com.ibm.datatools.oracle.internal.ui.util;

public class ImagePath {
    static public final String ORACLE_UI_ICONS_FOLDER_URL = "platform:/plugin/com.ibm.datatools.oracle.ui/icons/";  //$NON-NLS-1$
    static public final String CORE_UI_ICONS_FOLDER_URL = "platform:/plugin/com.ibm.datatools.core.ui/icons/";  //$NON-NLS-1$    
    static public final String PACKAGE = "package.gif";
    static public final String MATERIALIZED_VIEW = "mqt.gif";
    static public final String TEMPORARY_TABLE = "temporaryTable.gif";
}
