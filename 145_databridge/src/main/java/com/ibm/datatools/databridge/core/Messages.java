package com.ibm.datatools.databridge.core;

import org.eclipse.osgi.util.NLS;

/**
 * Each public static field is filled from the key of the same name in the messages bundle;
 * renaming a field breaks that lookup.
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.databridge.core.messages"; //$NON-NLS-1$

	/* Message showing that the address of server in Server tab */
	public static String db_de_hv_Port;

	/* Message showing that the server is not in started state in Server tab */
	public static String db_de_hv_SvrNotStarted;

	/* Message showing the brief introduction in Preference page */
	public static String db_de_it_DSDBIntro;

	/* Message showing 'Start the server automatically when the tool starts up' in Preference page */
	public static String db_de_lb_AtStartSvr;

	/* Message showing the tooltip to describe the Preference item */
	public static String db_de_lb_AtStartSvrTooltip;
	
	/**
	 * These fields are looked up by name just like the fields above, so each one needs a matching
	 * key in the bundle.
	 */
	public static String CDJDB0002E;
	public static String CDJDB0003E;
	public static String CDJDB0004E;
	
	public static String CDJDB0001I;
	public static String CDJDB0002I;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
