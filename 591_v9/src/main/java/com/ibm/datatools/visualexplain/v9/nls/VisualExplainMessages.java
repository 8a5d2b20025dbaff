/*
 * Loads localized Visual Explain message strings into public static fields through Eclipse NLS
 * when the class is first initialized.
 */
package com.ibm.datatools.visualexplain.v9.nls;

import org.eclipse.osgi.util.NLS;

public final class VisualExplainMessages extends NLS {

	private static final String BUNDLE_NAME = "com.ibm.datatools.visualexplain.v9.nls.VisualExplainMessages"; //NLS Common.$NON-NLS$ this is a file name

	public static String VE_TITLE;
	public static String VE_NOT_INSTALLED;
	public static String VE_EXCEPTION;
	public static String VE_VERSION_CONFLICT;

	public static String VE_LUW_CREATE_ALIAS_FAILED;
	public static String VE_LUW_CREATE_NODE_FAILED;
	public static String VE_LUW_CLEANUP_NODE_FAILED;
	public static String VE_LUW_INVALID_STATEMENT;

	static {
		// Fills each public static String field with the bundle value whose key equals the field's
		// name.
		NLS.initializeMessages(BUNDLE_NAME, VisualExplainMessages.class);
	}

	/**
	 * Never instantiated; callers read the static fields directly.
	 */
	private VisualExplainMessages() {
	}
}
