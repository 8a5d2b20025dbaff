/*
 * Loads the single DDL_Statements string through Eclipse NLS, from the same properties bundle as
 * IAManager, when the class is first loaded; the field name is the bundle key.
 */
package com.ibm.datatools.om.ui;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	
	private static final String BUNDLE_NAME = "com.ibm.datatools.om.ui.messages";


    public static String DDL_Statements;

	
	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-L29 \u00a9 Copyright IBM Corp.  2008. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
}
