package com.ibm.datatools.informix.storage.ui.util;

import org.eclipse.osgi.util.NLS;

/**
 * Localized strings of the Informix storage property pages, filled by NLS from the bundle when the
 * class loads; each public static field receives the message whose key equals its name.
 */
public final class ResourceLoader extends NLS
{
    private static final String BUNDLE_NAME = "com.ibm.datatools.informix.storage.ui.util.storage"; //$NON-NLS-1$

    public static String FRAGMENTATION_DISTRIBUTION_SCHEME;
    public static String FRAGMENTATION_DBSPACE_LABEL;
    public static String FRAGMENTATION_POSITION_LABEL;
    public static String FRAGMENTATION_REMAINDER_LABEL;
    public static String FRAGMENTATION_EXPRESSION_LABEL;

    static {
        NLS.initializeMessages(BUNDLE_NAME, ResourceLoader.class);
    }

    private ResourceLoader() {
    }
}
