/*
 * NLS fills both public fields from the messages bundle of this package when the class loads.
 */
package com.ibm.datatools.adm.explorer.db2.luw.connection.rxa;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
	private static final String BUNDLE_NAME = "com.ibm.datatools.adm.explorer.db2.luw.connection.rxa.messages"; //$NON-NLS-1$

	public static String RXA_PROVIDER_NAME;

	public static String DAS_NO_ANSWER;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
