/*
 * Holds the localized error texts used by the custom property provider; the static initializer has
 * NLS fill each public static String field from the bundle entry with the same name, so field
 * names must match the bundle keys.
 */
package com.ibm.datatools.ole.customproperty.ui.internal.i18n;

import org.eclipse.osgi.util.NLS;

public class IAManager extends NLS {
         public static String CustomProperty_error_no_connection;
         public static String CustomProperty_error_too_many_values;
         
	/**
	 * Base name of the properties bundle, resolved as a messages file in this package.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.ole.customproperty.ui.internal.i18n.messages"; //$NON-NLS-1$
	
	static { 
		// initialize resource bundle 
		NLS.initializeMessages(BUNDLE_NAME, IAManager.class); 
		} 

	public static String copyright() { return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; } //$NON-NLS-1$
}
