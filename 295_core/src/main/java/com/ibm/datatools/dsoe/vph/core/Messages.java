/*
 * Localized strings: at class load each public static String field is filled from the messages
 * bundle with the value of the key that has the same name.
 */
package com.ibm.datatools.dsoe.vph.core;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
	private static final String BUNDLE_NAME = "com.ibm.datatools.dsoe.vph.core.messages"; //$NON-NLS-1$

	public static String JOIN_GRAPH_TYPE_NAME;
	
	public static String JOIN_SEQUENCE_GRAPH_TYPE_NAME;
	
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages()
	{
	}
}
