package com.ibm.datatools.db2.l10n;

import org.eclipse.osgi.util.NLS;

/** The DB2 model's shared texts (messages.properties next to this class). */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.db2.l10n.messages"; //$NON-NLS-1$

	public static String VALIDATION_COLUMN_TABLE_TO_ROW_TABLE;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
