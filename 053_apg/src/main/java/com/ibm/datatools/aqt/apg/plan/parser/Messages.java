/*
 * Loads the localized parser message texts from the messages bundle into the public static String
 * fields when the class initializes.
 */
package com.ibm.datatools.aqt.apg.plan.parser;

import org.eclipse.osgi.util.NLS;

/**
 * Parser messages.
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.aqt.apg.plan.parser.messages"; //$NON-NLS-1$

	private Messages() {
	}

	public static String PlanParser2_SCHEMA_TABLE_ARCHIVED;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
