/*
 * Holds localized UI strings in public static fields, which NLS fills from the named properties
 * bundle on class load by matching each key to a field name.
 */
package com.ibm.datatools.core.db2.zseries.ui.util.resources;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
    private static final String BUNDLE_NAME = "com.ibm.datatools.core.db2.zseries.ui.util.i10n.messages"; //$NON-NLS-1$

    static {
        // initialize resource bundles
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
    }

    /**
     * NLS gives a field whose key is missing from the bundle a placeholder message rather than
     * null.
     */
    public static String CoreIndexProperties_COMPRESS;
    public static String ACTIVE_STRING;
    public static String CoreIndexProperties_SET_COMPRESS;
 
}
