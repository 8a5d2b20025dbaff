/*
 * Localized strings for the text formatters. The static initializer loads the bundle, and NLS
 * fills each public static String field from the entry whose key matches the field name.
 */
package com.ibm.datatools.aqt.text;

import org.eclipse.osgi.util.NLS;

public class Msg extends NLS {
	/**
	 * Base name of the properties bundle; the field names must match its keys.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.aqt.text.msg"; //$NON-NLS-1$
	public static String B;
	public static String KB;
	public static String MB;
	public static String GB;
	public static String TB;
	public static String PB;
	public static String EB;

	public static String ZB;

	public static String YB;
	public static String ByteFormat_value_unit_0;

	public static String xxx_ms;
	public static String x_xx_s;
	public static String xx_x_s;

	public static String x_xx_xx;
	public static String N_A;
	public static String X_OF_Y;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Msg.class);
	}

	private Msg() {
	}
}
