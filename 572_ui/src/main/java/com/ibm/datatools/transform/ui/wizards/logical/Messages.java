/*
 * Loads the filter page's localized strings: NLS fills each public static field from the bundle
 * key with the same name when the class first loads.
 */
package com.ibm.datatools.transform.ui.wizards.logical;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.ibm.datatools.transform.ui.wizards.logical.messages"; //$NON-NLS-1$

    public static String COMPARISON_FILTER_PAGE_TITLE;

    public static String COMPARISON_FILTER_PAGE_DESCRIPTION;

    public static String INCLUDE_ALL_RADIO_TEXT;

    public static String INCLUDE_PART_RADIO_TEXT;

    public static String FILTER_GROUP_TEXT;

    public static String SELECT_ALL_BUTTON_TEXT;

    public static String DESELECT_ALL_BUTTON_TEXT;

    public static String PREFERENCE_LINK;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
    }
}
