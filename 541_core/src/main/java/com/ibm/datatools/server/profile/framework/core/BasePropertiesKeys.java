package com.ibm.datatools.server.profile.framework.core;

/**
 * This class defines all the keys used for the base properties file
 **/
public class BasePropertiesKeys {
	
    // The prefix to uniquify all the keys
    public static final String KEY_PREFIX = "com.ibm.datatools.server.profile.framework.core.";  //$NON-NLS-1$

    // The naming and versioning of products
    public static final String PRODUCT_DISPLAY_NAME = KEY_PREFIX + "productDisplayName"; //$NON-NLS-1$
    /**
     * Each key carries KEY_PREFIX, so it cannot clash with keys of other bundles in a shared
     * properties file.
     */
    public static final String VERSION_DISPLAY_NAME = KEY_PREFIX + "versionDisplayName"; //$NON-NLS-1$
}
