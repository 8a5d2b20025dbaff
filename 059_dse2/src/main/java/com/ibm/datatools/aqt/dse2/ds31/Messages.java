/*
 * Holds localized start and stop labels, filled from the messages bundle by the static initializer
 * on first use; the private constructor blocks instantiation.
 */
package com.ibm.datatools.aqt.dse2.ds31;

import org.eclipse.osgi.util.NLS;

/**
 * Externalized names
 */
public class Messages extends NLS
{
    private static final String BUNDLE_NAME = "com.ibm.datatools.aqt.dse2.ds31.messages";//$NON-NLS-1$

    public static String Start_Acceleration;

    public static String Stop_Acceleration;

    static
    {
        // load message values from bundle file
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages()
    {
    }
}
