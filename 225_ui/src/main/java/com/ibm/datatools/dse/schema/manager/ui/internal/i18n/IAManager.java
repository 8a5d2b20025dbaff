package com.ibm.datatools.dse.schema.manager.ui.internal.i18n;

import org.eclipse.osgi.util.NLS;

/**
 * NLS fills each public static String field from the key of the same name in the bundle, so a
 * field rename needs the matching key rename.
 */
public class IAManager extends NLS {

    
    /**
     * Resolved as the messages properties file of this package, with locale variants picked by
     * NLS.
     */
    private static final String BUNDLE_NAME = "com.ibm.datatools.dse.schema.manager.ui.internal.i18n.messages";//$NON-NLS-1$

    /**
     * @return copyright.
     */
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2009. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }

    /**
     * "default" name prefix for a flat folder
     */
    public static String FlatFolder_create;

    /* *************  Start Dialogs  **************** */
    /**
     * Error String constant
     */
    public static String SELECT_TABLE_ERROR;
    /**
     * Dialog title
     */
    public static String SELECT_TABLE_TITLE;
    /**
     * Error String constant
     */
    public static String SELECT_SCHEMA_ERROR;
    /**
     * Dialog title string
     */
    public static String SELECT_SCHEMA_TITLE;
    /* ************  End Dialogs ******************* */

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, IAManager.class);
    }

}
