package com.ibm.datatools.internal.compare;

import org.eclipse.osgi.util.NLS;

/**
 * Labels of the compare items that stand for no single feature.
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.internal.compare.messages"; //$NON-NLS-1$

	public static String COLUMN_ORDER;
	public static String POSITION;
	public static String INDEX_MEMBERS;
	public static String PRIVILEGES;
	public static String RECEIVED_PRIVILEGES;
	public static String DATABASE_MIGRATION;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
