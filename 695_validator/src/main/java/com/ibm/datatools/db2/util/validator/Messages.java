/*
 * NLS fills each public static field with the text under the same key in the bundle named by
 * BUNDLE_NAME when the class loads.
 */
package com.ibm.datatools.db2.util.validator;

import org.eclipse.osgi.util.NLS;

/** The validators' texts (messages.properties next to this class). */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.db2.util.validator.messages"; //$NON-NLS-1$

	public static String DATA_PARTITIONED_TABLE;
	public static String UNSUPPORTED_COLUMN_TYPE;
	public static String TABLE_WITH_TRIGGERS;
	/**
	 * The query table texts are bound with the query table's name as {0} and the source table's
	 * name as {1}.
	 */
	public static String MQT_READS_ROW_TABLE;
	public static String MQT_READS_COLUMN_TABLE;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
