package com.ibm.datatools.sqltools.data.internal.i18n;

import org.eclipse.osgi.util.NLS;

import com.ibm.datatools.sqltools.data.Copyright;

/**
 * Message bundle of this plug-in.
 * 
 *
 */
public class IAManager extends NLS {
	// constants

	// The messages bundle.
    private static final String BUNDLE_NAME = "com.ibm.datatools.sqltools.data.internal.i18n.messages"; //$NON-NLS-1$

    // -- Runtime Exception messages --
    public static String TABLEDATAIMPL_ERROR;
    /**
     * Each field is filled from the key of the same name in the bundle when the class loads; a
     * missing key leaves a placeholder message.
     */
    public static String TABLEDATAIMPL_MULTIPLETABLESCLAUSE;
    public static String TABLEDATAIMPL_NOTASELECTSTATEMENT;
    public static String TABLEDATAIMPL_QUERYPARSEERROR;
    public static String TABLEDATAIMPL_TOOMANYSTATEMENTS;
    public static String TABLEDATAIMPL_NOMATCHINGROWFOUND;
    
    // Initialize the resource bundle RM attached to this NLS class.
    static {
    	// Must run in the static initializer so the fields are set before any message is read.
    	NLS.initializeMessages(BUNDLE_NAME, IAManager.class);
    }

	public static String copyright() {
		return Copyright.IBM_COPYRIGHT;
	}
}
