/*
 * Supplies localized message strings for the DAS executor package, which Eclipse NLS loads from
 * the messages bundle into the static fields below when the class is first initialized.
 */
package com.ibm.datatools.das.db2.luw.internal.i18n;

import org.eclipse.osgi.util.NLS;

public class IAManager extends NLS 
{
	private static final String BUNDLE_NAME = "com.ibm.datatools.das.db2.luw.internal.i18n.messages"; //$NON-NLS-1$

	public static String copyright()
	{
	  return "Licensed Materials - Property of Example Corp. 5724-X85 \u00ef\u00bf\u00bd Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
	
	/**
	 * NLS fills each field from the bundle key with the same name, so fields must stay public
	 * static and non-final.
	 */
	public static String 					DASRemoteExecutor_NoInitErrorMsg;
	public static String                    DASRemoteExecutor_DASErrorMessage;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, IAManager.class);
	}

}
