/*
 * Supplies localized UI strings through Eclipse NLS. The static initializer loads the wasUI
 * properties bundle once, when the class first loads, and copies each key's value into the public
 * static String field of the same name. Callers then read the fields directly.
 */
package com.ibm.datatools.was.ui.util;

import org.eclipse.osgi.util.NLS;

public final class ResourceLoader extends NLS {
    /**
     * This is the base name of the properties file, resolved on the class path for the current
     * locale.
     */
    private static final String BUNDLE_NAME = "com.ibm.datatools.was.ui.l10n.wasUI"; //$NON-NLS-1$

    // prevent instantiation
    private ResourceLoader() {}

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, ResourceLoader.class);
    }
    
    /**
     * Each field name must match a bundle key exactly. A field with no matching key gets an NLS
     * missing-message placeholder instead of text.
     */
    public static String CUI_NEWCW_DATABASE_LBL_UI_;

    public static String CUI_NEWCW_HOST_LBL_UI_;

    public static String CUI_NEWCW_PORT_LBL_UI_;

    public static String CUI_NEWCW_USERNAME_LBL_UI_;

    public static String CUI_NEWCW_PASSWORD_LBL_UI_;

    public static String CUI_NEWCW_SAVE_PASSWORD_LBL_UI_;

    public static String CUI_NEWCW_CONNECTIONURL_LBL_UI_;

    public static String CUI_NEWCW_VALIDATE_DATABASE_REQ_UI_;

    public static String CUI_NEWCW_VALIDATE_HOST_REQ_UI_;

    public static String CUI_NEWCW_VALIDATE_PORT_REQ_UI_;

    public static String CUI_NEWCW_VALIDATE_USERID_REQ_UI_;

    public static String CUI_NEWCW_VALIDATE_PASSWORD_REQ_UI_;

    public static String CUI_NEWCW_TRUE_SUMMARY_DATA_TEXT_;

    public static String CUI_NEWCW_FALSE_SUMMARY_DATA_TEXT_;

    public static String CUI_NEWCW_DATABASE_SUMMARY_DATA_TEXT_;

    public static String CUI_NEWCW_HOST_SUMMARY_DATA_TEXT_;
    
    public static String CUI_NEWCW_PORT_SUMMARY_DATA_TEXT_;

    public static String CUI_NEWCW_USERNAME_SUMMARY_DATA_TEXT_;

    public static String CUI_NEWCW_SAVE_PASSWORD_SUMMARY_DATA_TEXT_;

    public static String CUI_NEWCW_URL_SUMMARY_DATA_TEXT_;

}
