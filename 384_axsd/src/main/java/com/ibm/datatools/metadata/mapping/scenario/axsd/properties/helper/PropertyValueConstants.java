/*
 * Fixed lists of allowed string values for the DB2XDB properties; the abstract class is only read
 * through its static arrays.
 */
package com.ibm.datatools.metadata.mapping.scenario.axsd.properties.helper;

/**
 * Constants
 */
public abstract class PropertyValueConstants {

    public static final String[] DB2XDB_NORMALIZATION_VALUES = new String[] { "original", "whitespaceStrip", "canonical" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    public static final String[] DB2XDB_CONTENT_HANDLING_VALUES = new String[] { "stringValue", "text", "serializeSubtree" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    /**
     * Text and numeric forms both count, so "true" and "1" mean true, and the FALSE list mirrors
     * this with "false" and "0".
     */
    public static final String[] DB2XDB_TRUNCATE_VALUES_TRUE = new String[] { "true", "1" }; //$NON-NLS-1$ //$NON-NLS-2$
    public static final String[] DB2XDB_TRUNCATE_VALUES_FALSE = new String[] { "false", "0" }; //$NON-NLS-1$ //$NON-NLS-2$

}
