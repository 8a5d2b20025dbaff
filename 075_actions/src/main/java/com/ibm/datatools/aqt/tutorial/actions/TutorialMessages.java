/*
 * Holds the localized strings for the tutorial actions. The static initializer has NLS fill each
 * public static String field from the properties bundle named by BUNDLE_NAME, matching keys to
 * field names. A field added here therefore needs a key of the same name in that bundle.
 */
package com.ibm.datatools.aqt.tutorial.actions;

import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

public class TutorialMessages
    extends NLS
{

    private static final String BUNDLE_NAME = "com.ibm.datatools.aqt.tutorial.actions.messages"; //$NON-NLS-1$

    /**
     * This bundle is also loaded when the class is initialized, so a missing bundle makes class
     * initialization fail.
     */
    private static final ResourceBundle RESOURCE_BUNDLE =
        ResourceBundle.getBundle( BUNDLE_NAME );

    private TutorialMessages() {
    }

    public static String INVALID_SCHEMA_NAME;
    public static String SQL_ERROR;
    public static String EXECUTING_SQL;
    public static String ERROR;
    public static String ENSURE_DIAGRAM_IS_OPEN;
    public static String CREATE_TEST_SCHEMA;
    public static String SELECT_CONNECTION;
    public static String SELECT_SCHEMA;
    public static String SCHEMA_ALREADY_EXISTS;
    public static String SCHEMA_NAME;
    public static String SPECIFY_SCHEMA;
    public static String SPECIFY_SCHEMA_NAME;
    public static String FINISH_TO_CREATE_SCHEMA;
    public static String CREATED_SCHEMA;
    public static String DROPED_SCHEMA;
    public static String SCHEMA_CREATED;
    public static String SCHEMA_DROPED;

    static {
        NLS.initializeMessages( BUNDLE_NAME, TutorialMessages.class );
    }

}
