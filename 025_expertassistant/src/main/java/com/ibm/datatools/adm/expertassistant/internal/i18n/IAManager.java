/*
 * Loads localized message strings from a properties bundle into this class's public static String
 * fields using Eclipse NLS, which runs once when the class is first initialized.
 */
package com.ibm.datatools.adm.expertassistant.internal.i18n;

import org.eclipse.osgi.util.NLS;

public class IAManager extends NLS
{
	private static final String BUNDLE_NAME =  "com.ibm.datatools.adm.expertassistant.internal.i18n.messages"; //$NON-NLS-1$

	public static String copyright()
	{
    	return "Licensed Materials - Property of ExampleCo 5724-L29 " //$NON-NLS-1$
    	+ "\ufffd" + " Copyright ExampleCo 2011. All Rights Reserved. " //$NON-NLS-1$ //$NON-NLS-2$
    	+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " //$NON-NLS-1$
    	+ "GSA ADP Schedule Contract with ExampleCo."; //$NON-NLS-1$
	}
	/**
	 * NLS fills each field from the bundle key with the same name, so renaming a field requires
	 * renaming its key.
	 */
	public static String NOT_APPLICABLE_MESSAGE;
	public static String CONNECT_CONNECTION_PROFILE;
	public static String DISCONNECT_CONNECTION_PROFILE;
	public static String DELETE_CONNECTION_PROFILE;
	public static String DELETE_CONNECTION_PROFILE_ERROR_TITLE;
	public static String DELETE_CONNECTION_PROFILE_ERROR_MESSAGE;

	static
   {
       // Binds the bundle to these fields by reflection.
       NLS.initializeMessages(BUNDLE_NAME, IAManager.class);
   }

}
