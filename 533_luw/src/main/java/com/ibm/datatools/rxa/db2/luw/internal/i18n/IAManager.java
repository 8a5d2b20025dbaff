/*
 * Loads localized message strings for the remote executor. The static initializer has NLS fill
 * each public static String field from the properties bundle named by BUNDLE_NAME, matching keys
 * to field names.
 */
package com.ibm.datatools.rxa.db2.luw.internal.i18n;

import org.eclipse.osgi.util.NLS;

public class IAManager extends NLS {

	/**
	 * Base name of the properties file; a field without a matching key gets placeholder text from
	 * NLS instead of staying null.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.rxa.db2.luw.internal.i18n.messages"; //$NON-NLS-1$

	public static String copyright() {
        return "Licensed Materials - Property of Acme Labs 5724-X85 \u00ef\u00bf\u00bd Copyright Acme Labs 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Labs"; //$NON-NLS-1$
    }
	
	public static String RXARemoteExecutor_InvalidInstanceMsg;
	public static String RXARemoteExecutor_UnsupportedInstanceMsg;
	public static String RXARemoteExecutor_CommRuntimeErrorMsg;
	public static String RXARemoteExecutor_CommErrorMsg;
	public static String RXARemoteExecutor_NoInitErrorMsg;
	public static String RXARemoteExecutor_RuntimeErrorMsg_1;
	public static String RXARemoteExecutor_RuntimeErrorMsg_2;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, IAManager.class);
	}
}
